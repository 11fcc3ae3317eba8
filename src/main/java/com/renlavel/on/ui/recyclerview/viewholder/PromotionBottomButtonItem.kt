/*
 * Holds the data for one promotion bottom button: a string resource label, an optional drawable
 * icon, the mall number, an enabled flag and the tap callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class PromotionBottomButtonItem(
    @param:StringRes val text: Int,
    @param:DrawableRes val icon: Int?,
    val mallNo: String,
    val isButtonEnabled: Boolean = true,
    /** Runs when the button is tapped. */
    val action: () -> Unit,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var hasCornerRadius: Boolean = false
}
