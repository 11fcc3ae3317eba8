/*
 * Wraps a nullable CompositeData as a module-holder entity whose equality and hash depend only on
 * that data, so two wrappers of equal data compare equal and a wrapper of null data hashes to 0.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

class PromotionImageBannerEntity(val compositeData: CompositeData?) : ModuleHolderEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PromotionImageBannerEntity) {
            return false
        }

        if (compositeData != other.compositeData) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return compositeData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Promotion15ImageBannerEntity(compositeData=$compositeData)"
    }
}
