/*
 * Sub-tab adapter whose holders each wrap a plain TextView created by createTabTextView and expose
 * it as tabTextView.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.ViewGroup
import android.widget.TextView

class TextTabAdapter(adapterType: SubTabAdapter2.AdapterType) : SubTabAdapter2(adapterType) {

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return TextTabViewHolder(createTabTextView(parent.context))
    }

    class TextTabViewHolder(textView: TextView): BaseTabViewHolder(textView) {
        override var tabTextView: TextView? = textView
    }

}
