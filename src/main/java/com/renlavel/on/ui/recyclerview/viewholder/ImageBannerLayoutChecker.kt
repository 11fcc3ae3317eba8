package com.renlavel.on.ui.recyclerview.viewholder

/** Tells the image banner layouts that show a single banner from those that page through many. */
object ImageBannerLayoutChecker {
    fun isSingleBannerType(layoutType: String): Boolean =
        when (layoutType) {
            "big_image_one",
            "big_image_one_no_radius",
            "big_image_text_one",
            "mid_image_one",
            "mid_image_one_no_radius",
            "small_image_one_no_radius" -> true

            else -> false
        }
}
