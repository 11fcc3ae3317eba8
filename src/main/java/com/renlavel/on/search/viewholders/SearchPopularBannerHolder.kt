/*
 * bindView takes the non-null items of a SearchMain.Banner and hands them to a new
 * BannerPagerAdapter on the LoopViewPager. Each page is a full-size ImageView built in code. Glide
 * loads it with a default drawable, and a tap opens the item's landingUrl in a web view. The
 * holder itself has no click or long-press behaviour.
 */
package com.renlavel.on.search.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * The banners of the popular keyword page, one page each; a tap opens the banner's landing page.
 * Without banner items the row is not shown.
 */
class SearchPopularBannerHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchPopularBannerHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_search_popular_banner, parent, false),
            )
    }

    private val viewPager: LoopViewPager = itemView.findViewById(R.id.viewPager)

    /**
     * Returns false when data is not a Banner, or when its item list is null or holds only nulls.
     * Each bind sets a fresh adapter, replacing the pages of the banner bound before.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        val banners = (data as? SearchMain.Banner)?.itemList?.filterNotNull()
        if (banners.isNullOrEmpty()) return false
        viewPager.adapter = BannerPagerAdapter(banners, itemView.context)
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /**
     * Keeps the holder's context for building pages. The page is a plain ImageView, so the
     * inflater passed to instantiateView is not used.
     */
    private class BannerPagerAdapter(
        dataSet: List<SearchMain.Banner.BannerItem>,
        private val context: Context,
    ) : SlidePagerAdapter<SearchMain.Banner.BannerItem>(dataSet) {

        /**
         * getOrNull turns a position outside the list into a null banner. That page loads a null
         * url and its click does nothing.
         */
        override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
            val banner = dataSet?.getOrNull(position)
            return ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The same default drawable stands in while the image loads and when loading
                // fails.
                GlideApp.with(context)
                    .load(banner?.imageUrl)
                    .placeholder(R.drawable.drawable_module_default_image_10dp)
                    .error(R.drawable.drawable_module_default_image_10dp)
                    .into(this)
                // A banner with no landing url still gets a listener; the listener does nothing.
                setOnClickListener {
                    val url = banner?.landingUrl
                    if (!url.isNullOrEmpty()) {
                        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
                    }
                }
            }
        }
    }
}
