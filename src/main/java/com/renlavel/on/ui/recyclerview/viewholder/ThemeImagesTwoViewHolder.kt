/*
 * Binds a two-slot theme module. Each of two clickable layouts shows a Glide-loaded image, a title
 * and a hash-tag line taken from the entity's items. A tap on a slot sends a select-promotion
 * analytics event and then opens that item's link in a webview landing. The init block stores each
 * slot's index as its layout's tag, and the click listener reads that tag back. bindView keeps the
 * entity in dataSet so a later click can find the tapped item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhThemeImagesTwoBinding
import com.renlavel.on.ext.loadThumbnail
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType

class ThemeImagesTwoViewHolder(itemView: View, binding: VhThemeImagesTwoBinding) :
    BaseViewHolder(itemView) {
    /**
     * Null until the first successful bind, so a tap before then does nothing because moveToDetail
     * returns early.
     */
    private var dataSet: ThemeImagesTwoEntity? = null

    /**
     * These four lists are index-aligned, with index 0 for the first slot and 1 for the second.
     */
    private val layouts = listOf(binding.llFirst, binding.llSecond)
    private val imageViews = listOf(binding.ivFirst, binding.ivSecond)
    private val textViews = listOf(binding.tvFirst, binding.tvSecond)
    private val hashTextViews = listOf(binding.tvHashFirst, binding.tvHashSecond)

    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    init {
        val listener = View.OnClickListener { v ->
            v?.let {
                // The tag is the Int index set below, and toString().toInt() turns it back into an
                // index, so tag 1 means the second item.
                moveToDetail(it.tag.toString().toInt())
            }
        }

        layouts.forEachIndexed { idx, it ->
            it.tag = idx
            it.setOnClickListener(listener)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View) = false

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ThemeImagesTwoEntity) {
            return false
        }

        dataSet = data

        // Missing image or text fields fall back to empty strings. The second text entry goes to
        // the hash-tag view. If items is null, nothing is rebound and the views keep their earlier
        // content.
        data.items?.forEachIndexed { idx, it ->
            setItemImage(imageViews[idx], it?.img?.getOrNull(0)?.imgFullUrl ?: "")
            setItemText(textViews[idx],
                it?.txt?.getOrNull(0)?.txtCnts ?: "",
                hashTextViews[idx],
                it?.txt?.getOrNull(1)?.txtCnts ?: "")
        }

        return true
    }

    private fun setItemImage(imageView: ImageView, imageUrl: String) {
        // Requests a 300x300 resized thumbnail, centre-cropped, and shows the default drawable
        // both while loading and on failure.
        GlideApp.with(itemView.context)
            .loadThumbnail(imageUrl, ThumbnailType.DIMS_RESIZE, "300x300")
            .placeholder(defaultImage)
            .error(defaultImage)
            .centerCrop()
            .into(imageView)
    }

    private fun setItemText(textView: TextView, text: String, hashTagView: TextView, hashTag: String) {
        textView.text = text
        hashTagView.text = hashTag
    }

    private fun moveToDetail(idx: Int) {
        // Without a link URL for the tapped item, neither the analytics event nor the navigation
        // happens.
        val linkUrl = dataSet?.items?.getOrNull(idx)?.img?.getOrNull(0)?.lnkUrl ?: return

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(dataSet?.moduleId)
            setCreativeName(dataSet?.items?.getOrNull(idx)?.img?.getOrNull(0)?.imgAltCnts)
            // The slot is the 1-based position over the item count, so tapping the second of two
            // items gives "2/2".
            setCreativeSlot("${idx + 1}/${dataSet?.items?.size ?: 1}")
        }.build().sendFirebaseEvent()

        val mover = Mover.Params(itemView.context, LandingType.LINK_DETAIL_WEBVIEW).apply {
            setWebUrl(linkUrl)
        }
        Mover.move(mover)
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = VhThemeImagesTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ThemeImagesTwoViewHolder(binding.root, binding)

        }

    }
}
