package com.beltevik.sdk.common.util;

import com.beltevik.sdk.common.internal.util.UrlConfig;

import java.io.File;

import proguard.KeepPublic;

/**
 * Utility methods for viewer components.
 *
 */
@KeepPublic
public class ViewerUtils {

    /**
     * Gets the thumbnail URL given a full viewer URL or an id.
     *
     * @param url the viewer URL or id
     * @return the thumbnail URL, or the input if it is null or empty
     */
    public static String getThumbnailURL(String url) {

        // Null or empty input is returned unchanged, without the base URL.
        if (url != null && !url.isEmpty()) {
            if (url.contains("short.example/") || url.contains("viewer.example/")) {
                String[] parts = url.split(File.separator);
                url = parts[parts.length - 1];
            }
            url = UrlConfig.getBaseUrl() + "thumb/" + url;
        }
        return url;
    }
}
