/*
 * Immutable video record whose four fields all default to null, so a caller may supply any subset
 * of them.
 */
package app.activity

import com.renlavel.on.retrofit.model.DpSet

data class VideoListData(
    val videoUrl: String? = null,
    val videoTitle: String? = null,
    val videoThumbnailUrl: String? = null,
    val videoList: DpSet? = null,
)
