/*
 * A variant without its own layout; it binds only after setView supplies a binding.
 */
package com.renlavel.on.ui

import android.content.Context
import com.renlavel.on.databinding.VhProductListItemBinding

class ProductListItemWithViewStub(context: Context) : ProductListItem(context) {

    override fun setView(view: VhProductListItemBinding) {
        viewBinding = view
    }
}
