/*
 * Key lookups over the Properties that WTSDK.init loads from the config asset.
 */
package com.wt.sdk;

import java.util.Properties;

/**
 * The settings of assets/developer_config.properties.
 */
public class SDKParams extends Properties {

	public String getString(String key) {
		return getProperty(key);
	}

	public int getInt(String key) {
		// A missing key reads as "0", and trim drops spaces around a value. Text that is not a
		// whole number makes parseInt throw NumberFormatException.
		return Integer.parseInt(getProperty(key, "0").trim());
	}
}
