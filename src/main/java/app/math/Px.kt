package app.math

/** A pixel size already worked out as a Float, as a whole number of pixels (fraction dropped). */
val Float.px: Int
    get() = toInt()
