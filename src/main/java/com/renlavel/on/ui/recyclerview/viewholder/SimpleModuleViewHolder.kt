package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder

/**
 * A module drawn plainly from its first item: the title, the sub title and the image; a tap opens
 * the item's link in the web view. The holders of modules that have no typed model build on this.
 * A module without items is not shown.
 */
abstract class SimpleModuleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tvTitle)
    private val subTitle: TextView = itemView.findViewById(R.id.tvSubTitle)
    private val image: ImageView = itemView.findViewById(R.id.ivBanner)
    private var linkUrl: String? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        val item = (data as? ModuleInfo<*>)?.items?.firstOrNull { it != null } as? ModuleItemInfo ?: return false
        title.text = item.mainTitle
        title.isVisible = item.mainTitle.isNotEmpty()
        subTitle.text = item.subTitle
        subTitle.isVisible = item.subTitle.isNotEmpty()
        val imageUrl = item.imageUrl.ifEmpty { item.imgUrl.orEmpty() }
        image.isVisible = imageUrl.isNotEmpty()
        if (imageUrl.isNotEmpty()) {
            GlideApp.with(itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.drawable_module_default_image_10dp)
                .error(R.drawable.drawable_module_default_image_10dp)
                .into(image)
        }
        linkUrl = item.imageBannerLinkUrl.ifEmpty { item.linkUrl.orEmpty() }
        return true
    }

    override fun onClick(v: View) {
        val url = linkUrl
        if (!url.isNullOrEmpty()) {
            Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply { webUrl = url })
        }
    }

    override fun onLongClick(v: View): Boolean = false

    companion object {
        fun inflate(parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_simple_module, parent, false)
    }
}
