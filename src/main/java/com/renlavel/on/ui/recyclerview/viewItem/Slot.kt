/*
 * Pairs a current position with a total; creativeSlot formats them as "2/5".
 */
package com.renlavel.on.ui.recyclerview.viewItem

import androidx.annotation.Keep

@Keep
data class Slot(
    val current: Int, val total: Int
) {
    val creativeSlot: String get() = "${current}/${total}"
}
