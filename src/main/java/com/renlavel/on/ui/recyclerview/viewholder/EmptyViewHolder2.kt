/*
 * Inflates the empty product layout and, on bind, accepts only a ModuleHolderEntity, whose module
 * id is passed to setSubtitle. Any other data, including null, makes onBind return false and
 * leaves the view untouched.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.model.ModuleHolderEntity
import params.ViewHolderParams

class EmptyViewHolder2(itemView: View) : BaseViewHolder(itemView) {
    override fun onBind(data: Any?, pos: Int): Boolean {
        val item = data as? ModuleHolderEntity ?: return false
        setSubtitle(item.moduleId)
        return true
    }

    /**
     * The layout is inflated with attachToRoot false, as RecyclerView requires, because it
     * attaches item views itself.
     */
    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return EmptyViewHolder2(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_product_infinity_empty, parent, false)
            )
        }
    }
}
