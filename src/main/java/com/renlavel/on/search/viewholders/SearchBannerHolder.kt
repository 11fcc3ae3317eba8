/*
 * Shows one search-home banner image and opens its landing URL in a web view when the image is
 * tapped. The Creator inflates the layout, and bindView accepts only a
 * SearchMain.Banner.BannerItem, which it stores in mBannerData before setBanner loads the image
 * through Glide. The click listener is registered once in init and reads mBannerData at tap time,
 * so it always acts on the most recently bound item. A tap before any bind, or on an item with no
 * landingUrl, does nothing. Otherwise it logs a Firebase select-content event and then navigates.
 */
package com.renlavel.on.search.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhSearchBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx

class SearchBannerHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return SearchBannerHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_search_banner, parent, false)
            )
        }
    }

    private val mBinding = VhSearchBannerBinding.bind(itemView)
    /**
     * Null until the first successful bind, and overwritten on each later bind because the holder
     * is recycled across rows.
     */
    private var mBannerData: SearchMain.Banner.BannerItem? = null

    init {
        mBinding.ivSearchBanner.setOnClickListener {
            // A null landingUrl skips both the analytics event and the navigation.
            mBannerData?.landingUrl?.let { landingUrl ->
                sendSearchBannerGA("검색홈_배너")
                Mover.move(
                    Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                        webUrl = landingUrl
                    }
                )
            }
        }
    }

    /**
     * altImg becomes the event's content status, while the content type and name are fixed.
     */
    private fun sendSearchBannerGA(altImg: String) {
        with(LotteScreenFA.Builder()) {
            this.setContextForBuilder(itemView.context)
            this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            this.setContentType("scm_banner")
            this.setContentName("scm_banner_select")
            this.setContentStatus(altImg)
            this.build()
        }.sendFirebaseEvent()
    }

    /**
     * Any other data type returns false and leaves mBannerData and the shown image unchanged.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return when (data) {
            is SearchMain.Banner.BannerItem -> {
                mBannerData = data
                setBanner()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onClick(v: View) {}

    private fun setBanner() {
        // This pixel radius rounds the loaded bitmap. The placeholder gets its corners separately
        // from the 10dp radius set on the drawable.
        val cornerRadius =
            itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        // Rounded gray box shown while the banner loads or when it fails
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.cornerRadius = convertDpToPx(itemView.context, 10.0f)
        shapeDrawable.setColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.lightgray5
            )
        )
        // The intrinsic height is 72dp converted to pixels.
        shapeDrawable.setSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            convertDpToPx(itemView.context, 72.0f).toInt()
        )

        // The same drawable serves as both placeholder and error image, so a slow load and a
        // failed load look the same.
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(shapeDrawable)
                    .error(shapeDrawable)
            )
            .load(mBannerData?.imageUrl)
            .transform(RoundedCorners(cornerRadius))
            .into(mBinding.ivSearchBanner)

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
