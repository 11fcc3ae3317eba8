/*
 * Returns true when the item is null or its full video URL is null or empty.
 */
package com.renlavel.on.ui.recyclerview.viewholder;

import com.renlavel.on.retrofit.model.CompositeData;

/**
 * 비디오 URL 존재 여부 확인기
 */
public abstract class VideoUrlChecker {
    public static final boolean isVideoUrlEmpty(CompositeData item) {
        CharSequence videoUrl = (item != null) ? item.getVdoFullUrl() : null;
        return videoUrl == null || videoUrl.length() == 0;
    }
}
