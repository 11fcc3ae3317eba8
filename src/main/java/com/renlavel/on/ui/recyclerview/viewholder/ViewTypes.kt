/*
 * Classifies view type strings: the same six image types are true in isImageViewType and false in
 * isAllowedViewType.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context

object ViewTypes {
    fun isImageViewType(viewType: String): Boolean =
        when (viewType) {
            "big_image_one",
            "big_image_one_no_radius",
            "mid_image_one",
            "mid_image_one_no_radius",
            "small_image_one_no_radius",
            "big_image_text_one" -> true

            else -> false
        }

    fun isAllowedViewType(context: Context, viewType: String): Boolean {
        // A restricted Context disallows every type before the list is checked; any unlisted type
        // is allowed.
        if (context.isRestricted()) return false
        return when (viewType) {
            "big_image_one",
            "big_image_one_no_radius",
            "mid_image_one",
            "mid_image_one_no_radius",
            "small_image_one_no_radius",
            "big_image_text_one" -> false

            else -> true
        }
    }
}
