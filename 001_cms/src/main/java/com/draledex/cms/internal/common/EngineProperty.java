/*
 * Loads the engine settings once, when the class is first used, from /conf/Engine.properties under
 * the EZPDF_CMS_HOME home path, and returns them by key after StringUtil.trim. If the file cannot
 * be located or read, class initialization fails with an EJBException.
 */
package com.draledex.cms.internal.common;

import hcm.lib.exception.LDException;
import hcm.lib.misc.StringUtil;
import hcm.lib.misc.properties.HomeFetcher;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.ejb.EJBException;

public class EngineProperty {

	private static Properties _properties = new Properties();

	static {
		try {
			String _propertyFN = HomeFetcher.makeAbsolutePath("EZPDF_CMS_HOME", "/conf/Engine.properties");
			_properties.load(new FileInputStream(_propertyFN));
		} catch (IOException ex) {
			System.err.println("\n\nERROR... in loading ezPDF CMS Engine Configuration XML.\n\n");
			throw new EJBException("fails to load ezPDF CMS Configuration XML.", ex);
		} catch (LDException ex) {
			System.err.println("\n\nERROR... in locating ezPDF CMS Engine Configuration XML.\n\n");
			throw new EJBException("fails to load ezPDF CMS Configuration XML.", ex);
		}
	}

	public static String getProperty(String key) {
		// The cast assumes every stored value is a String. A key that is absent passes null to
		// StringUtil.trim.
		return StringUtil.trim((String) _properties.get(key));
	}

}
