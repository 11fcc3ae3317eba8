/*
 * A variant that inflates its own row layout into itself at construction, so bindView works
 * immediately.
 */
package com.renlavel.on.ui

import android.content.Context
import android.view.LayoutInflater
import com.renlavel.on.databinding.VhProductListItemBinding

class ProductListItemWithLayout(context: Context) : ProductListItem(context) {
    init {
        viewBinding = VhProductListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
