package com.renlavel.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the server hands the app for the current session (for example "versionCode", the newest
 * app version), read by name.
 */
public class LoginSession {

	private final Map<String, String> values = new HashMap<String, String>();

	public String getValue(String key) {
		return values.get(key);
	}

	public void setValue(String key, String value) {
		values.put(key, value);
	}
}
