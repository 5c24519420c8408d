/*
 * Keeps one shared manager that initiates and starts itself on the first call to getInstance. Its
 * initiation constructs, initiates, starts and registers the name space cache service, and then
 * the node type cache service. Services are held in a map keyed by name and are found again with
 * getService. getInstance logs any lifecycle failure as fatal and swallows it, so callers still
 * get the instance back, even when it is not initiated or started.
 */
package com.draledex.cms.internal.system;

import com.draledex.cms.internal.common.Logger;
import com.draledex.cms.rom.nodetype.NodeTypeCacheService;
import com.draledex.cms.storage.impl.ns.NameSapceCacheService;

import java.util.HashMap;

public class ServiceInternalManager extends ServiceInternalSupport {

	private static ServiceInternalManager singleton = new ServiceInternalManager("ServiceInternalManager");

	public static ServiceInternalManager getInstance() {
		try {
			if (!(singleton.isInitiated())) {
				synchronized (singleton) {
					singleton.initiate();
				}
			}
			// Reached only when initiation did not throw. internalStart returns at once if the
			// state is already 2 or 3.
			if (!(singleton.isStarted())) {
				singleton.start();
			}
		} catch(Exception ex) {
			Logger.fatal(Logger.LOG_RANGE_ENGINE, ex.getMessage(), ex);
		}
		return singleton;
	}

	public ServiceInternalManager(String name) {
		super(name);
	}

	private HashMap serviceMap = new HashMap();

	public void register(ServiceInternal service) {
		// A second service with the same name replaces the first one in the map.
		serviceMap.put(service.getName(), service);
	}

	public void unregister(ServiceInternal service) {
		// Removes by name, so it drops whatever service is stored under that name, even if it is a
		// different object.
		serviceMap.remove(service.getName());
	}

	public ServiceInternal getService(String name) {
		// Returns null for a name that was never registered.
		return (ServiceInternal)(serviceMap.get(name));
	}

	protected void createService() throws Exception {
	}

	/** Initiates, starts and registers the name space cache, then the node type cache. */
	protected void initiateService() throws Exception {
		NameSapceCacheService nscService = new NameSapceCacheService("NameSapceCacheService");
		nscService.initiate();
		nscService.start();
		this.register(nscService);
		// If the name space cache fails to initiate or start, the exception leaves before anything
		// is registered. A failure in the node type cache leaves the name space cache already
		// registered.
		NodeTypeCacheService ntcService = new NodeTypeCacheService("NodeTypeCacheService");
		ntcService.initiate();
		ntcService.start();
		this.register(ntcService);
	}

	protected void startService() throws Exception {
	}

	protected void stopService() throws Exception {
	}

	protected void destroyService() throws Exception {
	}

}
