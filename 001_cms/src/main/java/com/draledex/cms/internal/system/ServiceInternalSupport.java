/*
 * Base lifecycle for services. Subclasses override the empty hooks createService, initiateService,
 * startService, stopService and destroyService. The internal methods wrap each hook with state
 * changes, timing and debug or fatal logging. The state field is an index into the states table
 * read by getStateString, and the wrappers move it: create sets 6, initiate goes 10 then 9, start
 * goes 2 then 3 (or 4 on failure), stop goes 1 then 0 (or 4 on failure), and destroy ends at 5.
 * The public create, initiate and start rethrow hook failures, while stop and destroy log them and
 * return.
 */
package com.draledex.cms.internal.system;

import com.draledex.cms.internal.common.Logger;

public class ServiceInternalSupport implements ServiceInternal {

	/**
	 * Set by each constructor. The no-argument form uses the runtime class name, so a subclass
	 * reports its own class.
	 */
	protected String name;

	// index into states
	private int state = 6;

	private boolean isInternalLifecycleExposed = false;

	public ServiceInternalSupport() {
		name = this.getClass().getName();
		Logger.debug(Logger.LOG_RANGE_ENGINE, "Constructing");
	}

	public ServiceInternalSupport(String name) {
		this.name = name;
		Logger.debug(Logger.LOG_RANGE_ENGINE, "Constructing");
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}

	public String getStateString() {
		// The states table must have an entry for every value state can take. State 10, for
		// example, needs at least 11 entries, or this line throws ArrayIndexOutOfBoundsException.
		return states[state];
	}

	public void create() throws Exception {
		internalCreate();
	}

	public void initiate() throws Exception {
		internalInitiate();
	}

	public void start() throws Exception {
		internalStart();
	}

	/**
	 * Catches Throwable, so nothing from internalStop reaches the caller, and it is logged only at
	 * debug level.
	 */
	public void stop() {
		try {
			internalStop();
		} catch(Throwable t) {
			Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Error in stop ").append(internalDescription()).toString(), t);
		}
	}

	public void destroy() {
		try {
			internalDestroy();
		} catch(Throwable t) {
			Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Error in destroy ").append(internalDescription()).toString(), t);
		}
	}

	protected String internalDescription() {
		return this.getName();
	}

	/**
	 * Names are matched case-sensitively, and null or an unknown name raises
	 * IllegalArgumentException. This path calls internalStop and internalDestroy directly, without
	 * the extra catch that stop and destroy add.
	 */
	public void internalLifecycle(String method) throws Exception {
		if (method == null) {
			throw new IllegalArgumentException("Null method name");
		} else if (method.equals("create")) {
			internalCreate();
		} else if (method.equals("start")) {
			internalStart();
		} else if (method.equals("stop")) {
			internalStop();
		} else if (method.equals("destroy")) {
			internalDestroy();
		} else if (method.equals("initiate")) {
			internalInitiate();
		} else {
			throw new IllegalArgumentException(new StringBuilder("Unknown lifecyle method ").append(method).toString());
		}
	}

	/**
	 * States 9, 8, 2 and 3 count as initiated. A service at 10 (initiating), 0 (stopped), 4
	 * (failed), 5 (destroyed) or 6 reports false.
	 */
	public boolean isInitiated() {
		if (state == 9
			|| state == 8
			|| state == 2
			|| state == 3) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isStarted() {
		// Only 3 and 8 count as started; 2, while start is running, does not.
		if (state == 8 || state == 3) {
			return true;
		} else {
			return false;
		}
	}

	protected void internalCreate() throws Exception {
		long now = System.currentTimeMillis();
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Creating ").append(internalDescription()).toString());
		try {
			createService();
			// Sets 6, the same value a new instance starts with. If createService throws, the
			// state is left unchanged.
			state = 6;
		} catch(Exception e) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, new StringBuilder("Creaation failed ").append(internalDescription()).toString(), e);
			throw e;
		}
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Created ").append(internalDescription()).append(" in ").append(cvtLongTime2String(System.currentTimeMillis() - now)).toString());
	}

	protected void internalInitiate() throws Exception {
		long now = System.currentTimeMillis();
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Initiating ").append(internalDescription()).toString());
		try {
			// Marks initiation as running. If initiateService throws, the state stays at 10, so
			// isInitiated stays false.
			state = 10;
			initiateService();
			state = 9;
		} catch(Exception e) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, new StringBuilder("Initiation failed ").append(internalDescription()).toString(), e);
			throw e;
		}
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Initiated ").append(internalDescription()).append(" in ").append(cvtLongTime2String(System.currentTimeMillis() - now)).toString());
	}

	/**
	 * Starts the service unless it is already starting or started.
	 */
	public void internalStart() throws Exception {
		// Returning early on 2 or 3 makes a repeated start, or a start called from inside
		// startService, do nothing.
		if (state == 2 || state == 3) {
			return;
		}
		state = 2;
		long now = System.currentTimeMillis();
		try {
			startService();
		} catch(Exception e) {
			state = 4;
			now = System.currentTimeMillis();
			Logger.fatal(Logger.LOG_RANGE_ENGINE, new StringBuilder("Starting failed ").append(internalDescription()).toString(), e);
			throw e;
		}
		state = 3;
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Started ").append(internalDescription()).append(" in ").append(cvtLongTime2String(System.currentTimeMillis() - now)).toString());
	}

	/**
	 * Stops the service only if it is started.
	 */
	public void internalStop() {
		// Any state other than 3 returns without calling stopService.
		if (state != 3) {
			return;
		}
		state = 1;
		long now = System.currentTimeMillis();
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Stopping ").append(internalDescription()).toString());
		try {
			stopService();
		} catch(Throwable e) {
			// A failed stopService leaves state 4 and returns normally, so internalDestroy goes on
			// to destroyService.
			state = 4;
			now = System.currentTimeMillis();
			Logger.fatal(Logger.LOG_RANGE_ENGINE, new StringBuilder("Stopping failed ").append(internalDescription()).toString(), e);
			return;
		}
		state = 0;
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Stopped ").append(internalDescription()).append(" in ").append(cvtLongTime2String(System.currentTimeMillis() - now)).toString());
	}

	/**
	 * Stops the service if needed and destroys it, unless it is already destroyed.
	 */
	public void internalDestroy() {
		if (state == 5) {
			return;
		}
		// Calls stop unless the state is 0. stop does nothing unless the state is 3, so from 9 the
		// code goes straight to destroyService.
		if (state != 0) {
			stop();
		}
		long now = System.currentTimeMillis();
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Destroying ").append(internalDescription()).toString());

		try {
			destroyService();
		} catch(Throwable t) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, new StringBuilder("Destroying failed ").append(internalDescription()).toString(), t);
		}

		// Set even when destroyService threw, so a later destroy returns at once.
		state = 5;
		Logger.debug(Logger.LOG_RANGE_ENGINE, new StringBuilder("Destroyed ").append(internalDescription()).append(" in ").append(cvtLongTime2String(System.currentTimeMillis() - now)).toString());
	}

	/**
	 * Splits milliseconds into whole seconds and the remainder: 1234 gives "1s:234ms" and 45 gives
	 * "0s:45ms".
	 */
	private static String cvtLongTime2String(long time) {
		long second = time / 1000;
		long mil = time % 1000;
		return new StringBuilder(String.valueOf(second)).append("s:").append(String.valueOf(mil)).append("ms").toString();
	}

	protected void createService() throws Exception {
	}

	protected void initiateService() throws Exception {
	}

	protected void startService() throws Exception {
	}

	protected void stopService() throws Exception {
	}

	protected void destroyService() throws Exception {
	}

}
