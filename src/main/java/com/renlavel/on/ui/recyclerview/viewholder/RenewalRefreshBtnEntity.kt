/*
 * A refresh-button module entity that carries a callback, a title and a subtitle. Only its module
 * decides equality and hashing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.DpShopModule
import app.model.ModuleHolderEntity

// 새로고침 버튼 entity
class RenewalRefreshBtnEntity(
    val module: DpShopModule,
) : ModuleHolderEntity() {

    var callback: ((Any?) -> Unit)? = null

    var title: String? = null
    var subtitle: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenewalRefreshBtnEntity) return false

        // Callback, title and subtitle are left out of the comparison, so two entities with the
        // same module count as equal even when those fields differ.
        if (this.module != other.module) return false

        return true
    }

    override fun hashCode(): Int {
        return module.hashCode()
    }

    override fun toString(): String {
        return "RenewalRefreshBtnEntity(module=$module)"
    }
}
