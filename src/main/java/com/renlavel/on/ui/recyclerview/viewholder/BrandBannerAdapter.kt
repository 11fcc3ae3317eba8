/*
 * Pager adapter that shows one brand banner image per ImgData and opens its link on tap. Each page
 * is inflated in createItemView. Its image gets a fixed width and height, and its container stores
 * the page position as a tag. A tap reads that tag back, sends a select-promotion event with
 * promotionId and a "position/total" creative slot, then opens the item's lnkUrl as a web view
 * landing. updateItems replaces the list, and getItemPosition forces every page to be rebuilt.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImgData
import app.ui.binding.BrandBannerBinding
import app.list.load
import image.ImageScaleType
import link.LinkType
import ui.pager.ListPagerAdapter
import layout.setFixedHeight
import layout.setFixedWidth

class BrandBannerAdapter(items: List<ImgData>?) : ListPagerAdapter<ImgData>(items) {

    private val placeholderColor: Int = R.color.defaultImageColor

    /** The module id that a tap reports as its promotion; the holder sets it on each bind. */
    var promotionId: String? = null

    override fun createItemView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        position: Int
    ): View {
        val binding = BrandBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Inside with(binding.root), context is the root view's context. The root itself is
        // returned as the page view.
        with(binding.root) {
            val context = context
            bindBanner(context, binding, position)
            return this
        }
    }

    private fun onBannerClick(context: Context, view: View) {
        // The position comes from the tag set in bindBanner. A view with no tag does nothing.
        selectBanner(context, view.tag as Int?)
    }

    private fun selectBanner(context: Context, position: Int?) {
        position?.let { safePosition ->
            LotteScreenFA.Builder().setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(promotionId)
                .setCreativeSlot("${safePosition.inc()}/${items?.size ?: 1}")
                .build()
                .sendFirebaseEvent()

            Mover.Params(context, LinkType.WEBVIEW)
                .apply { setWebUrl(items?.getOrNull(safePosition)?.lnkUrl) }
                .let {
                    Mover.openLanding(it)
                }
        }
    }

    private fun bindBanner(context: Context, binding: BrandBannerBinding, position: Int) {
        // With a null item list, the URL is null and loadBannerImage loads an empty string.
        loadBannerImage(
            context = context,
            view = binding.ivBrandBanner,
            url = items?.get(position)?.imgFullUrl
        )
        // The position is stored on the view so that the shared click handler can tell which page
        // was tapped.
        binding.container.tag = position
        binding.container.setOnClickListener {
            onBannerClick(context, it)
        }
    }

    fun updateItems(items: List<ImgData>?) {
        setItems(items)
        // Combined with POSITION_NONE, this rebuilds all pages from the new list.
        notifyDataSetChanged()
    }

    /** Every page is made anew on notifyDataSetChanged, so none keeps an image of the old items. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    private fun loadBannerImage(context: Context, view: ImageView, url: String?) {
        // Width 268 and height 84 are applied through setFixedWidth and setFixedHeight on every
        // page.
        view.setFixedWidth(context, 268)
        view.setFixedHeight(context, 84)
        // A null URL is passed as an empty string, and placeholderColor is given for both color
        // arguments.
        view.load(url ?: "", ImageScaleType.FILL, placeholderColor, placeholderColor)
    }
}
