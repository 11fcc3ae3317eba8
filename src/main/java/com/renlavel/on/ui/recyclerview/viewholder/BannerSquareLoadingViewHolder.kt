/*
 * Shows a loading placeholder whose box shape follows a string key. The Factory inflates the
 * layout and wraps it in this holder. bind then sets the loading view's constraint ratio and
 * reports success.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.renlavel.R

import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.LoadingLayoutBinding
import params.ViewHolderParams

class BannerSquareLoadingViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    private val binding = LoadingLayoutBinding.bind(itemView)

    override fun bind(
        data: Any?,
        position: Int
    ): Boolean {
        // A null or non-String item returns false without touching the layout.
        val type = data as? String ?: return false
        val params = binding.layoutLoading.layoutParams as ConstraintLayout.LayoutParams
        // Only the exact key "banner_square_280" gets a 360:280 box; every other string gets a
        // square 1:1 box.
        params.dimensionRatio = if (type == "banner_square_280") "360:280" else "1:1"
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_banner_square_loading, parent, false)
            return BannerSquareLoadingViewHolder(view)
        }
    }
}
