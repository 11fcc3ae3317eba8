package com.renlavel.on.ui.recyclerview.viewItem

/**
 * How a product thumbnail is requested from the image server: DIMS_RESIZE scales the image to fit
 * the asked size, DIMS_RESIZE_FILL scales and crops it to fill that size.
 */
enum class ThumbnailType {
    DIMS_RESIZE,
    DIMS_RESIZE_FILL
}
