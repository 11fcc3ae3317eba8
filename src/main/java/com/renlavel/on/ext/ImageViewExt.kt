/*
 * Extensions on ImageView that load images through the app's Glide API. Each loader uses one
 * resource as both placeholder and error image, then adds its own scaling, corner rounding, tint
 * or visibility change. Two further helpers tint the view by color resource and scale the current
 * drawable so it fills the view's width.
 */
package com.renlavel.on.ext

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.util.CustomTransformation
import app.util2.ImageLoader
import image.ImageScaleType

fun ImageView.loadImage(url: String, defaultImageResId: Int = R.color.defaultImageColor) {
    if (context != null) {
        GlideApp.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImageResId)
                    .error(defaultImageResId)
            )
            .load(url)
            .centerCrop()
            .into(this)
    }
}

/** Loads url scaled by type, with its own loading and failure images (see ImageLoader.loadImage). */
fun ImageView.loadImage(url: String?, type: ImageScaleType, placeholder: Int?, error: Int?) =
    ImageLoader.loadImage(this, url, type, placeholder, error)

/**
 * Unlike loadImage, placeholder and error are set on the request itself rather than through
 * applyDefaultRequestOptions, and the request manager comes from the context rather than the view.
 */
fun ImageView.loadImageNotOption(imageUrl: String, defaultImageResId: Int = R.color.defaultImageColor) {
    context?.let {
        GlideApp.with(it)
            .load(imageUrl)
            .placeholder(defaultImageResId)
            .error(defaultImageResId)
            .centerCrop()
            .into(this)
    }
}

fun ImageView.loadImageWithImageScaling(
    url: String,
    defaultImageResId: Int = R.color.defaultImageColor,
    imageScaleFunction: (RequestOptions) -> Unit = { requestOptions: RequestOptions ->
        requestOptions.centerCrop()
    },
) {
    if (context != null) {
        val requestOptions = RequestOptions()
            .placeholder(defaultImageResId)
            .error(defaultImageResId)
            .apply {
                // The caller's function changes these options in place and its return value is
                // ignored. It must therefore call a mutating method such as centerCrop() or
                // fitCenter() on the object it receives.
                imageScaleFunction.invoke(this)
        }

        GlideApp.with(this)
            .applyDefaultRequestOptions(requestOptions)
            .load(url)
            .into(this)
    }
}

fun ImageView.loadImageRoundedCorners(
    url: String,
    radius: Int,
    transformations: Transformation<Bitmap> = FitCenter(),
    defaultImageResId: Int =R.color.defaultImageColor,
    @ColorRes colorFilter: Int? = null,
) {
    if (context != null) {
        GlideApp.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImageResId)
                    .error(defaultImageResId)
            )
            .load(url)
            .transform(transformations, RoundedCorners(radius))
            .into(this)
    }
    // The tint stays on the view, so it also covers the placeholder and error drawables.
    colorFilter?.run {
        setColorFilterById(this)
    }
}

fun ImageView.loadImageCustomRoundedCorners(
    url: String,
    transformations: Transformation<Bitmap> = FitCenter(),
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0,
    defaultImageResId: Int = R.color.defaultImageColor,
    @ColorRes colorFilter: Int? = null,
) {
    if (context != null) {
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImageResId)
                    .error(defaultImageResId)
            )
            .load(url)
            .transform(
                transformations,
                CustomTransformation(
                    context,
                    topLeft,
                    topRight,
                    bottomLeft,
                    bottomRight
                )
            )
            .into(this)
    }
    colorFilter?.run {
        setColorFilterById(this)
    }
}

fun ImageView.loadAdultImage(
    defaultImageResId: Int = R.color.defaultImageColor
) {
    if (context != null) {
        GlideApp.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImageResId)
                    .error(defaultImageResId)
            )
            .load(R.drawable.product_img_adult)
            .centerCrop()
            .into(this)
    }
}

fun ImageView.loadImageWithVisibility(
    url: String?,
) {
    if (context != null) {
        // A null or empty url hides the view without starting a load or clearing it, so an earlier
        // image can stay set while invisible.
        if (url.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            GlideApp.with(this)
                .load(url)
                .into(this)
            visibility = View.VISIBLE
        }
    }
}

fun ImageView.setColorFilterById(@ColorRes colorId: Int) {
    setColorFilter(ContextCompat.getColor(context, colorId))
}

/**
 * Scales uniformly so that the drawable's intrinsic width fills the width inside the padding, and
 * the height follows the same ratio. For example, a 1080 px view with no padding and a 540 px
 * drawable gives a ratio of 2.0. The matrix has no translation, so the image is anchored at the
 * top-left. Before layout the width is 0, which gives a scale of 0.
 */
fun ImageView.setScaleFitX() {
    val drawable = drawable ?: return
    val desiredWidth = drawable.intrinsicWidth
    val currentWidth = width - this.paddingLeft - this.paddingRight
    val widthRatio = currentWidth.toFloat() / desiredWidth

    scaleType = ImageView.ScaleType.MATRIX

    imageMatrix = Matrix().apply {
        setScale(widthRatio, widthRatio)
    }
}
