package com.renlavel.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL helpers of the web-shell screens. */
public final class UrlUtils {

	private UrlUtils() {
	}

	/** The value UTF-8 URL-encoded; null reads as "". */
	public static String encode(String value) {
		if (value == null) return "";
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
