/*
 * Binds the feed store module into a row: bindView takes the module's items, shows the first
 * item's title and inflates one image view per item into the horizontal row, each with its own tap
 * listener, so the holder's onClick and onLongClick do nothing. Creator inflates the shared
 * vh_module_item_row layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedStoreItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The feed store module: the title of its first item and a row of the items' images; a tap on an
 * image opens that item's link. Without items the module is not shown.
 */
class FeedStoreViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tvTitle)
    private val itemRow: LinearLayout = itemView.findViewById(R.id.llModuleItems)

    /**
     * Entries that are not ModuleItemInfo are dropped; a non-ModuleInfo value, null items or no
     * matching entry all return false before any view is touched.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        val items = (data as? ModuleInfo<*>)?.items?.filterIsInstance<ModuleItemInfo>()
        if (items.isNullOrEmpty()) return false
        title.text = items[0].mainTitle
        title.isVisible = items[0].mainTitle.isNotEmpty()
        // Old item views are cleared first; without this a recycled holder would append this
        // module's images after the previous ones.
        itemRow.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        items.forEach { item ->
            val itemBinding = VhFeedStoreItemBinding.inflate(inflater, itemRow, false)
            // imageUrl is used unless it is empty, then imgUrl; one placeholder covers both
            // loading and failure.
            GlideApp.with(itemView.context)
                .load(item.imageUrl.ifEmpty { item.imgUrl.orEmpty() })
                .placeholder(R.drawable.drawable_module_default_image_10dp)
                .error(R.drawable.drawable_module_default_image_10dp)
                .into(itemBinding.imgItem)
            // The link prefers imageBannerLinkUrl and falls back to linkUrl only when it is empty;
            // an empty result makes the tap do nothing.
            itemBinding.llItem.setOnClickListener { v ->
                val url = item.imageBannerLinkUrl.ifEmpty { item.linkUrl.orEmpty() }
                if (url.isNotEmpty()) {
                    Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply { webUrl = url })
                }
            }
            itemRow.addView(itemBinding.root)
        }
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            FeedStoreViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_module_item_row, parent, false),
            )
    }
}
