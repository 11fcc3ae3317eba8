package image

/** How a loaded image is fitted into its view: FILL crops to cover it, FIT shows all of it. */
enum class ImageScaleType {
    FILL,
    FIT,
}
