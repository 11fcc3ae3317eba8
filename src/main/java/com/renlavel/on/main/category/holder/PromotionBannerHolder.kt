/*
 * Binds a side-menu promotion banner row and picks between one fixed image and a swiping pager by
 * how many items the banner list holds. The single path hides the pager. The multi path builds a
 * fresh PromotionBannerAdapter on every bind and ties the indicator to the pager. The top-level
 * setItemImage and moveToDetail extensions are shared with PromotionBannerAdapter, so both paths
 * load images and open links the same way. Creator inflates the row layout for the recycler's
 * holder factory.
 */
package com.renlavel.on.main.category.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.ImageLoader
import com.renlavel.on.main.category.LotteNavigationView
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import link.LinkType
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuPromotionBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class PromotionBannerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSideMenuPromotionBannerBinding.bind(itemView)

    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? SideMenuModel.BannerModelList)?.let {entity ->
            if (entity.items.orEmpty().size == 1) {
                setSingleBanner(entity)
            } else {
                setMultipleBanner(entity)
            }
        }
        // Returns true even when data is not a SideMenuModel.BannerModelList, and then no view is touched.
        return true
    }

    private fun setSingleBanner(data: SideMenuModel.BannerModelList) {
        binding.promotionBannerPager.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so single and
        // multiple banners keep the same row height.
        binding.promotionBannerIndicator.visibility = View.INVISIBLE
        binding.ivPromotionBannerSingle.apply {
            visibility = View.VISIBLE
            setItemImage(data.items?.getOrNull(0)?.imageSrc)

            setOnClickListener {
                itemView.context.moveToDetail(data.items?.getOrNull(0)?.link, data.callBack)
            }
        }
    }

    private fun setMultipleBanner(data: SideMenuModel.BannerModelList) {
        binding.ivPromotionBannerSingle.visibility = View.GONE
        binding.promotionBannerPager.apply {
            visibility = View.VISIBLE
            setAdapter(PromotionBannerAdapter(data.items, data.callBack), true)
        }
        binding.promotionBannerIndicator.visibility = View.VISIBLE
        binding.promotionBannerIndicator.attachTo(binding.promotionBannerPager)
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View) = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false, so parent only supplies layout params and the returned view
            // is not yet attached.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_side_menu_promotion_banner, parent, false)
            return PromotionBannerHolder(view)
        }
    }
}

/** Shows a side-menu banner image. */
internal fun ImageView.setItemImage(imageUrl: String?) {
    ImageLoader.loadImage(imageUrl, this)
}

/**
 * Opens a side-menu banner's link in the web screen and closes the side menu through its event
 * callback; a banner without a link does nothing.
 */
internal fun Context.moveToDetail(link: String?, callBack: ((Any) -> Unit)?) {
    if (link.isNullOrEmpty()) return
    Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = link })
    // The close event is sent only after openLanding has been called. A null callBack opens the
    // page but leaves the menu open.
    callBack?.invoke(LotteNavigationView.SideMenuEvent.SIDE_MENU_CLOSE)
}
