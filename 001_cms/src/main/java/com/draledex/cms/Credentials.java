/*
 * Empty marker interface; Repository.login accepts any instance as its credentials.
 */
package com.draledex.cms;

public interface Credentials {
}
