/*
 * Shows a message in a content view whose background and side margins come from a NoDataItem. The
 * factory inflates the binding and builds the holder from its root view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.NoDataViewHolderBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class NoDataViewHolder(
    itemView: View,
    private val binding: NoDataViewHolderBinding
) : BaseViewHolder(itemView) {

    override fun bindItem(vo: Any?, position: Int): Boolean {
        // Any other value is refused with false, so the caller knows nothing was bound.
        if (vo !is NoDataItem) {
            return false
        }
        binding.content.apply {
            setBackgroundResource(vo.backgroundColor)
            // The content's layout params must be MarginLayoutParams, or this cast throws.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Insets are in dp and are converted with the system density, then truncated; for
            // example, 20 at density 3 gives 60 px.
            params.marginStart = (vo.insetStart * Resources.getSystem().displayMetrics.density).toInt()
            params.marginEnd = (vo.insetEnd * Resources.getSystem().displayMetrics.density).toInt()
            setLayoutParams(params)
        }
        binding.tvMessage.setText(vo.message)

        return true
    }

    class NoDataViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, info: ViewHolderParams?): BaseViewHolder {
            val binding = NoDataViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NoDataViewHolder(binding.root, binding)
        }
    }
}
