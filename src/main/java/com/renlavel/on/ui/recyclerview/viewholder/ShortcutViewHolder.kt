/*
 * Shows a fixed shortcut layout. The factory inflates vh_shortcut without attaching it to the
 * parent. onBindItem accepts every item, including null, and reports success without reading it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.R

class ShortcutViewHolder(itemView: View) : BaseViewHolder(itemView) {


    override fun onBindItem(item: Any?, position: Int): Boolean {
        return true
    }


    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_shortcut, parent, false)

            return ShortcutViewHolder(view)
        }
    }
}
