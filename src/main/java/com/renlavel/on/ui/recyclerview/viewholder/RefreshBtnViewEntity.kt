/*
 * Holds the texts, link, list position and click callback of a refresh-button module and compares
 * them by value through hand-written equals, hashCode and toString. These three methods cover the
 * constructor properties only, so the mutable neighbor indices never affect equality.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject

class RefreshBtnViewEntity(
    val titleText: String? = null,
    val boldText: String? = null,
    val linkUrl: String? = null,
    val index: Int = 0,
    val totalSize: Int = 0,
    val refreshBtnClickCallback: ((linkUrl: String?) -> Unit)? = null,
    val moduleContentAnalysisJsonData: JsonObject? = null,
) : ModuleHolderEntity() {
    /**
     * Set after construction and left out of equals and hashCode, so changing these doesn't alter
     * an entity's equality or hash.
     */
    var prevIndex: Int? = null
    var nextIndex: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshBtnViewEntity) return false

        if (titleText != other.titleText) return false
        if (boldText != other.boldText) return false
        if (linkUrl != other.linkUrl) return false
        if (index != other.index) return false
        if (totalSize != other.totalSize) return false
        // A lambda has no value equality, so two entities holding separately created callbacks
        // compare unequal.
        if (refreshBtnClickCallback != other.refreshBtnClickCallback) return false
        if (moduleContentAnalysisJsonData != other.moduleContentAnalysisJsonData) return false
        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, and a null field adds 0, so equal
     * entities always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = titleText?.hashCode() ?: 0
        result = 31 * result + (boldText?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + totalSize
        result = 31 * result + (refreshBtnClickCallback?.hashCode() ?: 0)
        result = 31 * result + (moduleContentAnalysisJsonData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefreshBtnViewEntity(titleText=$titleText, boldText=$boldText, linkUrl=$linkUrl, index=$index, totalSize=$totalSize, refreshBtnClickCallback=$refreshBtnClickCallback, moduleContentAnalysisJsonData=$moduleContentAnalysisJsonData)"
    }
}
