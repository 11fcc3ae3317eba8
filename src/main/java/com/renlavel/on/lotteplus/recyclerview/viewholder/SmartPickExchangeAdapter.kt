/*
 * Shows the pages of a sliding pager of smart-pick exchange items, one inflated item view per
 * position, with data drawn from the list handed to the superclass. Each page shows the product
 * image, store, status, product name and date. Each click handler looks up its item by the
 * captured position when it fires and opens a web popup or the product detail screen through
 * Mover. A missing item or field falls back to empty text or an empty query value.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewSmartPickExchangeItemBinding
import com.renlavel.on.lotteplus.retrofit.model.DataListO4Omodule10
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig

class SmartPickExchangeAdapter(dataSet: List<DataListO4Omodule10>?) : SlidePagerAdapter<DataListO4Omodule10>(dataSet) {
    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ViewSmartPickExchangeItemBinding.inflate(inflater, viewGroup, false)
        val mListener = View.OnClickListener {
            // Missing values become empty parameters: rnklSpplcNo "A1" with a null pkupPlcTypCd
            // gives "rnklSpplcNo=A1&pkupPlcTypCd=".
            val paramUrl = "rnklSpplcNo=${dataSet?.getOrNull(position)?.rnklSpplcNo ?: ""}&pkupPlcTypCd=${dataSet?.getOrNull(position)?.pkupPlcTypCd ?: ""}"
            val url = WebConfig.URL_LOTTE_PLUS + "/smartPick/popup?type=pickup&$paramUrl"
            // If the clicked view has no context, the listener returns without navigating.
            Mover.move(Mover.Params(it?.context ?: return@OnClickListener, LandingType.WEBVIEW).apply { webUrl = url })
        }
        // Opens the exchange ticket only once a ticket number has been issued
        val mTicketListener = View.OnClickListener {
            val spicBxchNo = dataSet?.getOrNull(position)?.spicBxchNo ?: ""
            val url = WebConfig.URL_LOTTE_PLUS + "/smartPick/popup?type=ticket&spicBxchNo=" + spicBxchNo
            if (spicBxchNo.isNotEmpty()) {
                Mover.move(Mover.Params(it?.context ?: return@OnClickListener, LandingType.WEBVIEW).apply { webUrl = url })
            }
        }
        binding.apply {
            // The corner radius is in pixels because RoundedCorners takes pixels, not dp.
            val radius = binding.root.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            // With a null data set the page is returned with no content bound and no click
            // listeners set.
            dataSet?.let {
                val temp = it.getOrNull(position)
                // The default image is both the placeholder while loading and the fallback on
                // error, including when the image URL is null.
                GlideApp.with(binding.root.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                    )
                    .load(temp?.product?.imgFullUrl)
                    .transform(RoundedCorners(radius))
                    .centerCrop()
                    .into(ivFrImg)
                tvFrMallNm.text = temp?.store?.strNm ?: ""
                tvFrReservationStatus.text = temp?.odPrgsStepText ?: ""
                // A missing brand or product name leaves an empty part, so a null brand gives a
                // leading space.
                tvFrProductNm.text = "${temp?.product?.brdNm ?: ""} ${temp?.product?.spdNm ?: ""}"
                tvFrReservationDate.text = temp?.dspDate ?: ""
                llPickupLocationLayout.setOnClickListener(mListener)
                rlSeeMoreLayout.setOnClickListener(mTicketListener)
                // Black is the default colour, and the block below switches it to gray when no
                // ticket number exists yet.
                tvExchange.setTextColor(setColor(root.context,R.color.black1))
                ivFrImg.setOnClickListener {
                    Mover.move(Mover.Params(it.context, LandingType.PRDDETAIL).setPdNo(temp?.product?.pdNo))
                }
                val sequence = (dataSet?.getOrNull(position)
                    ?.spicBxchNo ?: "")
                // An empty ticket number shows the "being prepared" label in gray, matching the
                // ticket listener, which ignores clicks in that case.
                val text = if (sequence.isEmpty()) {
                    tvExchange.setTextColor(setColor(root.context, R.color.gray2))
                    "교환권 준비 중"
                } else {
                    "교환권 보기"
                }
                tvExchange.text = text
            }
        }
        return binding.root
    }

    fun setColor(context: Context, nResID: Int): Int {
        // From API 23 the themed getColor overload is called with no theme; below that
        // ContextCompat resolves the colour.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.resources.getColor(nResID, null)
        else ContextCompat.getColor(context, nResID)
    }
}
