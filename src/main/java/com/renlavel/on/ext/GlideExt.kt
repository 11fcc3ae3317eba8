package com.renlavel.on.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import image.ImageScale

/**
 * Loads the image server's thumbnail of [url] at [sizeText] (such as "300x300"): DIMS_RESIZE asks
 * for "url/dims/resize/size", DIMS_RESIZE_FILL for "url/dims/resizef/size". A null type loads the
 * original; a null or empty url loads nothing (the error image shows).
 */
fun RequestManager.loadThumbnail(url: String?, thumbnailType: ThumbnailType?, sizeText: String): RequestBuilder<Drawable> {
    val source = when {
        url.isNullOrEmpty() -> null
        thumbnailType == ThumbnailType.DIMS_RESIZE -> "$url/dims/resize/$sizeText"
        thumbnailType == ThumbnailType.DIMS_RESIZE_FILL -> "$url/dims/resizef/$sizeText"
        else -> url
    }
    return load(source)
}

/** Places the image as [scale] says: cropped to fill the view, or whole (null keeps the request as it is). */
fun <T> RequestBuilder<T>.scale(scale: ImageScale?): RequestBuilder<T> = when (scale) {
    ImageScale.CENTER_CROP -> centerCrop()
    ImageScale.FIT, ImageScale.FIT_CENTER -> fitCenter()
    null -> this
}
