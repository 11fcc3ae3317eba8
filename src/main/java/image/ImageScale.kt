package image

/** How a product image is placed in its view: cropped to fill it, or shown whole. */
enum class ImageScale {
    CENTER_CROP,
    FIT,
    FIT_CENTER
}
