/*
 * Parcelable description of a video to play, with preview image, list URL, title, live-broadcast
 * flags and an analysis JSON string; only isAutoPlay and isLiveBroadcastProductFullScreen are
 * mutable.
 */
package com.renlavel.on.videoplayer

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoPlayData(
    val videoUrl: String? = null,
    var isAutoPlay: Boolean = false,
    val previewImageUrl: String? = null,
    val forceShowPreviewImage: Boolean = false,
    val videoListUrl: String? = null,
    val videoTitle: String? = null,
    val isLiveBroadcastProduct: Boolean = false,
    var isLiveBroadcastProductFullScreen: Boolean = false,
    val moduleAnalysisJsonDataString: String? = null
) : Parcelable
