/*
 * Binds a store-page row from an O4ODataEntity whose dataAny is an O4Omodule07Dt. bindView takes
 * the banner list of the first store in that data and hands it to the nested SlidePagerAdapter on
 * the LoopViewPager. Each page the adapter builds is an ImageView filled by Glide, and a tap on a
 * page goes through Mover to the web view. The map link's listener is set once in init, so it does
 * not depend on what was bound.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.injection.ViewModelFactory
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.lotteplus.retrofit.model.BannerO4Omodule07
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule07Dt
import com.renlavel.on.lotteplus.ui.MapViewDetailActivity
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The affiliate event module (module 07): the event banners of the nearest store, and a button
 * that opens the stores on the map (MapViewDetailActivity). Without stores or banners the module
 * is not shown.
 */
class AffiliateEventInfoMapViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val viewPager: LoopViewPager = itemView.findViewById(R.id.viewPager)
    private val mapMore: TextView = itemView.findViewById(R.id.tvMapHere)

    init {
        // This is attached once per holder rather than in bindView, so rebinding adds no
        // listeners. It starts the map screen with a bare Intent carrying no extras, whatever row
        // was bound.
        mapMore.setOnClickListener { v ->
            v.context.startActivity(Intent(v.context, MapViewDetailActivity::class.java))
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Each safe cast gives null on a mismatch. Data of another type, a null dataAny and a null
        // store list all reach the empty check below instead of throwing.
        val stores = ((data as? O4ODataEntity)?.dataAny as? O4Omodule07Dt)?.data
        // Only the first store is looked at. With stores A (no banners) and B (3 banners), banners
        // is null and bindView returns false, even though B has banners.
        val banners = stores?.firstOrNull()?.bannerList
        if (banners.isNullOrEmpty()) return false
        // A fresh adapter on every bind keeps a recycled holder from showing the previous row's
        // banners.
        viewPager.adapter = AffiliateInfoPagerAdapter(banners, itemView.context)
        return true
    }

    /**
     * Taps are handled by the map link and by each banner page, not by the row itself.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    /** The banners of one store, one page each; a tap opens the banner's page in the web view. */
    class AffiliateInfoPagerAdapter(
        dataSet: List<BannerO4Omodule07>?,
        private val context: Context,
    ) : SlidePagerAdapter<BannerO4Omodule07>(dataSet) {

        override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
            // getOrNull keeps a position outside the list from throwing; the page is then built
            // with a null banner.
            val banner = dataSet?.getOrNull(position)
            return ImageView(context).apply {
                // MATCH_PARENT on both axes makes each image fill its page, and CENTER_CROP crops
                // it instead of letterboxing it.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                GlideApp.with(context)
                    .load(banner?.imgRteNm)
                    .placeholder(R.drawable.drawable_module_default_image_10dp)
                    .error(R.drawable.drawable_module_default_image_10dp)
                    .into(this)
                setOnClickListener {
                    val url = banner?.lnkUrl
                    // A null or empty lnkUrl makes the tap do nothing.
                    if (!url.isNullOrEmpty()) {
                        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
                    }
                }
            }
        }
    }

    class Creator @Inject constructor() : HolderCreator {
        /**
         * The view is inflated with attachToRoot false, so the RecyclerView adds the row itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            AffiliateEventInfoMapViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_affiliate_event_info_map, parent, false),
            )
    }
}
