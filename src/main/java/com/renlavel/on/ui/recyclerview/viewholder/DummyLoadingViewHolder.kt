/*
 * Supplies a placeholder loading row. Its nested factory inflates a fixed layout without attaching
 * it to the parent, and binding ignores the item it is given.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class DummyLoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {
    class DummyLoadingViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return DummyLoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_common_dummy_loading_view, parent, false)
            )
        }
    }

    override fun bind(
        item: Any?,
        position: Int,
    ): Boolean {
        // Reports success for any item or position, including null, because there is no data to
        // show.
        return true
    }
}
