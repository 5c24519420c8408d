package com.draledex.cms.storage.impl.ns;

import com.draledex.cms.internal.system.ServiceInternalSupport;

/**
 * Service slot for the name space cache; name spaces are read from storage on each call, so it
 * holds nothing.
 */
public class NameSapceCacheService extends ServiceInternalSupport {
	/**
	 * serviceName is handed to the support class, which keeps everything this service has.
	 */
	public NameSapceCacheService(String serviceName) { super(serviceName); }
}
