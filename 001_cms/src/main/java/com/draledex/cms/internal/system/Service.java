/*
 * Declares the lifecycle steps; stop and destroy declare no checked exceptions.
 */
package com.draledex.cms.internal.system;

public interface Service {

	void create() throws Exception;

	void start() throws Exception;

	void stop();

	void destroy();

	void initiate() throws Exception;

}
