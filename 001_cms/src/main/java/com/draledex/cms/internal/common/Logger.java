/*
 * Forwards every log call to LogUtil, and each call passes the path of /conf/Log.xml under the
 * EZPDF_CMS_HOME home path. The static block resolves and loads that path once, when the class
 * initializes. Static methods take the category name on each call. Instances made by getLogger or
 * by the constructor store one category name and make the same LogUtil calls with it. If the
 * configuration cannot be located, class initialization fails with a RuntimeException, so no
 * logging method can run.
 */
package com.draledex.cms.internal.common;

import hcm.lib.exception.LDException;
import hcm.lib.misc.LogUtil;
import hcm.lib.misc.properties.HomeFetcher;

import java.text.MessageFormat;

public class Logger {

	/**
	 * Only the static block sets this field. It is passed as the first argument of every LogUtil
	 * call below.
	 */
	private static String confXmlFile = null;

	/** logs the category for the Engine package */
	public static String LOG_RANGE_ENGINE = "com.ezpdf.edv.engine.ejb";

	/** logs the category for the Client package */
	public static String LOG_RANGE_CLIENT = "com.ezpdf.edv.client";

	static {
		try {
			confXmlFile = HomeFetcher.makeAbsolutePath("EZPDF_CMS_HOME", "/conf/Log.xml");
			LogUtil.loadConfigurationXml(confXmlFile);
		} catch (LDException ex) {
			System.err.println("\n\nERROR... in loading Log Configuration XML.\n\n");
			throw new RuntimeException("Fails to loading Log Configuration XML.", ex);
		}
	}

	/**
	 * MessageFormat fills {0}, {1} and so on from args. For example, format("Loaded {0}", new
	 * Object[]{"ns"}) gives "Loaded ns". A single quote in the pattern starts quoted text, so
	 * write two quotes to print one.
	 */
	public static String format(String patterun, Object[] args) {
		return MessageFormat.format(patterun, args);
	}

	public static boolean isDebugEnabled(String logName) {
		return LogUtil.isDebugEnabled(confXmlFile, logName);
	}

	public static boolean isInfoEnabled(String logName) {
		return LogUtil.isInfoEnabled(confXmlFile, logName);
	}

	public static boolean isWarnEnabled(String logName) {
		return LogUtil.isWarnEnabled(confXmlFile, logName);
	}

	public static boolean isErrorEnabled(String logName) {
		return LogUtil.isErrorEnabled(confXmlFile, logName);
	}

	public static boolean isFatalEnabled(String logName) {
		return LogUtil.isFatalEnabled(confXmlFile, logName);
	}

	public static void debug(String logName, Object msg) {
		LogUtil.debug(confXmlFile, logName, msg);
	}

	public static void debug(String logName, Object msg, Throwable throwable) {
		LogUtil.debug(confXmlFile, logName, msg, throwable);
	}

	public static void info(String logName, Object msg) {
		LogUtil.info(confXmlFile, logName, msg);
	}

	public static void info(String logName, Object msg, Throwable throwable) {
		LogUtil.info(confXmlFile, logName, msg, throwable);
	}

	public static void warn(String logName, Object msg) {
		LogUtil.warn(confXmlFile, logName, msg);
	}

	public static void warn(String logName, Object msg, Throwable throwable) {
		LogUtil.warn(confXmlFile, logName, msg, throwable);
	}

	public static void error(String logName, Object msg) {
		LogUtil.error(confXmlFile, logName, msg);
	}

	public static void error(String logName, Object msg, Throwable throwable) {
		LogUtil.error(confXmlFile, logName, msg, throwable);
	}

	public static void fatal(String logName, Object msg) {
		LogUtil.fatal(confXmlFile, logName, msg);
	}

	public static void fatal(String logName, Object msg, Throwable throwable) {
		LogUtil.fatal(confXmlFile, logName, msg, throwable);
	}

	/**
	 * Takes the library's LDException with no separate message and hands it to the matching
	 * LogUtil overload.
	 */
	public static void fatal(String logName, LDException exc) {
		LogUtil.fatal(confXmlFile, logName, exc);
	}

	/**
	 * Builds a new Logger on each call and caches nothing, so two calls with the same name return
	 * distinct objects that log the same way.
	 */
	public static Logger getLogger(String logName) {
		return new Logger(logName);
	}

	/**
	 * Category name used by every instance method. The constructor keeps it as given, even when it
	 * is null.
	 */
	private String logName = null;

	public Logger(String logName) {
		this.logName = logName;
	}

	/**
	 * These checks match the static ones but use the stored category instead of a parameter.
	 */
	public boolean isDebugEnabled() {
		return LogUtil.isDebugEnabled(confXmlFile, logName);
	}

	public boolean isInfoEnabled() {
		return LogUtil.isInfoEnabled(confXmlFile, logName);
	}

	public boolean isWarnEnabled() {
		return LogUtil.isWarnEnabled(confXmlFile, logName);
	}

	public boolean isErrorEnabled() {
		return LogUtil.isErrorEnabled(confXmlFile, logName);
	}

	public boolean isFatalEnabled() {
		return LogUtil.isFatalEnabled(confXmlFile, logName);
	}

	/**
	 * Instance messages are typed String, while the static forms accept any Object.
	 */
	public void debug(String msg) {
		LogUtil.debug(confXmlFile, logName, msg);
	}

	public void debug(String msg, Throwable throwable) {
		LogUtil.debug(confXmlFile, logName, msg, throwable);
	}

	public void info(String msg) {
		LogUtil.info(confXmlFile, logName, msg);
	}

	public void info(String msg, Throwable throwable) {
		LogUtil.info(confXmlFile, logName, msg, throwable);
	}

	public void warn(String msg) {
		LogUtil.warn(confXmlFile, logName, msg);
	}

	public void warn(String msg, Throwable throwable) {
		LogUtil.warn(confXmlFile, logName, msg, throwable);
	}

	public void error(String msg) {
		LogUtil.error(confXmlFile, logName, msg);
	}

	public void error(String msg, Throwable throwable) {
		LogUtil.error(confXmlFile, logName, msg, throwable);
	}

	public void fatal(String msg) {
		LogUtil.fatal(confXmlFile, logName, msg);
	}

	public void fatal(String msg, Throwable throwable) {
		LogUtil.fatal(confXmlFile, logName, msg, throwable);
	}

	public void fatal(LDException exc) {
		LogUtil.fatal(confXmlFile, logName, exc);
	}

}
