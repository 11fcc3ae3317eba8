package com.renlavel;

import com.renlavel.on.BuildConfig;

import mall.config.DomainConfig;

/**
 * Build-wide switches and addresses of the web-shell screens: logging follows the debug build, and
 * the base URL is the main web domain of the current server environment (DomainConfig).
 */
public final class AppConfig {

	/** Scheme of the app's own links (widget buttons, referrer return URLs). */
	public static final String URI_SCHEME = "lotteshopping";

	private AppConfig() {
	}

	public static boolean isDebug() {
		return BuildConfig.DEBUG;
	}

	public static boolean isLogEnabled() {
		return BuildConfig.DEBUG;
	}

	/** T store (ONE store) market build: the web pages get "tstore_yn=Y". */
	public static boolean isTStoreBuild() {
		return BuildConfig.isOneStoreMarket;
	}

	public static String getBaseUrl() {
		return DomainConfig.INSTANCE.getResolvedMainDomain();
	}

	public static String getUriPrefix() {
		return URI_SCHEME + "://";
	}
}
