/*
 * Holds a title, logo URL, move title and target mall number as a module entity. Two items with
 * the same four values count as equal and have the same hash.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

class CustomTitleItem2(
    val title: CharSequence?,
    val logoUrl: String?,
    val moveTitle: String?,
    val targetMallNo: String?,
) : ModuleHolderEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTitleItem2) return false
        // The title is compared with its own equals, so a styled CharSequence and a String with
        // the same text may not match.
        if (title != other.title) return false
        if (logoUrl != other.logoUrl) return false
        if (moveTitle != other.moveTitle) return false
        if (targetMallNo != other.targetMallNo) return false
        return true
    }

    /**
     * Uses the same four fields as equals, with 0 for null and 31 as the multiplier, so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (moveTitle?.hashCode() ?: 0)
        result = 31 * result + (targetMallNo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecoCustomTitleItem(title=$title, logoUrl=$logoUrl, moveTitle=$moveTitle, targetMallNo=$targetMallNo)"
    }
}
