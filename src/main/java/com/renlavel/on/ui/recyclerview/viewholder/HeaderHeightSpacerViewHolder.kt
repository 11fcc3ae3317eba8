package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.RootViewBinding
import com.renlavel.R
import params.ViewHolderParams
import viewutil.ViewPaddingUtils

/**
 * ViewHolder for a header height spacer.
 *
 * The bound Int model sets the height of the spacer view.
 */
class HeaderHeightSpacerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding: RootViewBinding = RootViewBinding.bind(itemView)

    /**
     * Only an Int model is handled and passed unchanged to ViewPaddingUtils.setHeight. Any other
     * type returns false and leaves the current height.
     */
    override fun bindData(model: Any?, position: Int): Boolean {
        // The model represents the spacer height
        return when (model) {
            is Int -> {
                // Set the height of the spacer view
                ViewPaddingUtils.setHeight(binding.root, model)
                true
            }
            else -> false
        }
    }

    class HeaderHeightSpacerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            handlerParams: ViewHolderParams?
        ): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val itemView = layoutInflater.inflate(
                R.layout.vh_header_height_spacer,
                parent,
                false
            )

            return HeaderHeightSpacerViewHolder(itemView)
        }
    }
}
