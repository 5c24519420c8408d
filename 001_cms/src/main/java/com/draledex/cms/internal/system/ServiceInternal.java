package com.draledex.cms.internal.system;

/**
 * A named service with a lifecycle state; the state is an index into states.
 */
public interface ServiceInternal extends Service {

	/**
	 * A state number is its index here, so new states go at the end.
	 */
	String[] states = { "Stopped", "Stopping", "Starting", "Started", "Failed", "Destroyed", "Created",
			"Unregistered", "Registered", "Initiated", "Initiating" };

	String getName();
}
