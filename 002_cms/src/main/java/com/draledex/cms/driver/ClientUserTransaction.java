/*
 * An empty class with no fields or methods.
 */
package com.draledex.cms.driver;

public class ClientUserTransaction {
}
