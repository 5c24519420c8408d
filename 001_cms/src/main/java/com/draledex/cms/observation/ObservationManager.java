/*
 * Observation manager interface; it declares no methods.
 */
package com.draledex.cms.observation;

public interface ObservationManager {
}
