/*
 * Binds a store-page row from a ModuleInfo whose items are ModuleItemInfo. bindView keeps only the
 * items of that type, sets ModuleImagePagerAdapter on the binding's pager and then links the page
 * indicator to that pager. Each page is an ImageView whose image and link each come from one of
 * two ModuleItemInfo fields, the first used when it is non-empty.
 * NonStoreAffiliateEventInfoViewHolder reuses this adapter, so changing it changes that row too.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhO4oImageBannerBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The image banner module of a store page: one page per item of the module, with the page
 * indicator under it. Without items the module is not shown.
 */
class ImageBannerO4OViewHolder(private val binding: VhO4oImageBannerBinding) : BaseViewHolder(binding.root) {

    override fun bindView(data: Any?, position: Int): Boolean {
        // filterIsInstance drops nulls and items of any other type. For example, items [item,
        // null, item] give two pages.
        val banners = (data as? ModuleInfo<*>)?.items?.filterIsInstance<ModuleItemInfo>()
        if (banners.isNullOrEmpty()) return false
        // A fresh adapter on every bind keeps a recycled holder from showing the previous row's
        // pages.
        binding.imageBannerViewPager.adapter = ModuleImagePagerAdapter(banners, itemView.context)
        // Set up after the adapter: with fewer than two pages the indicator hides itself.
        binding.pageIndicator.setupWithViewPager(binding.imageBannerViewPager)
        return true
    }

    /**
     * Taps are handled by each page's own listener, not by the row.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /** One image page per module item; a tap opens the item's link in the web view. */
    class ModuleImagePagerAdapter(
        dataSet: List<ModuleItemInfo>?,
        private val context: Context,
    ) : SlidePagerAdapter<ModuleItemInfo>(dataSet) {

        override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
            val banner = dataSet?.getOrNull(position)
            return ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The item's alt text becomes the description read by screen readers; it is null
                // when banner is null.
                contentDescription = banner?.imgAltCnts
                // The image source is imageUrl if it is non-empty, else imgUrl. With imageUrl ""
                // and imgUrl "a.png", the page loads "a.png".
                GlideApp.with(context)
                    .load(banner?.imageUrl.takeUnless { it.isNullOrEmpty() } ?: banner?.imgUrl)
                    .placeholder(R.drawable.drawable_module_default_image_10dp)
                    .error(R.drawable.drawable_module_default_image_10dp)
                    .into(this)
                setOnClickListener {
                    // The link uses the same fallback: imageBannerLinkUrl if it is non-empty, else
                    // linkUrl. When both are null or empty, the tap does nothing.
                    val url = banner?.imageBannerLinkUrl.takeUnless { it.isNullOrEmpty() } ?: banner?.linkUrl
                    if (!url.isNullOrEmpty()) {
                        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
                    }
                }
            }
        }
    }

    class Creator @Inject constructor() : HolderCreator {
        /**
         * The binding is inflated with attachToRoot false, so the RecyclerView adds the row
         * itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ImageBannerO4OViewHolder(
                VhO4oImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
    }
}
