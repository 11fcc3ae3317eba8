/*
 * Builds one page of a swipeable pager for each fitting reservation, filling a freshly inflated
 * item layout from the DataO4Omodule09 at the page's position. The product image is loaded with
 * Glide, the store name, status, product, place and date fill text views, and getFittingState
 * turns the status code into a label. Tapping the image or the detail row opens the reservation
 * detail page in a web view through Mover. When a phone number exists, it is kept in the call
 * row's tag and dialed on tap.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.ViewFittingReservationItemBinding
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule09
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

class FittingReservationAdapter(dataSet: List<DataO4Omodule09>?) : SlidePagerAdapter<DataO4Omodule09>(dataSet) {

    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // getOrNull gives null for an out-of-range position, so every field below falls back to an
        // empty string instead of throwing.
        val viewItem = dataSet?.getOrNull(position)
        val binding = ViewFittingReservationItemBinding.inflate(inflater, viewGroup, false)
        val containerView = binding.root
        // Dials the phone number stored in the clicked view's tag
        val callClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.let {
                    val strUrl = v.tag as? String
                    Logger.d("@@=======$position====strUrl==========$strUrl")
                    strUrl?.let {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$strUrl"))
                        containerView.context.startActivity(intent)
                    }
                }
            }
        }
        // The corner radius comes in pixels from a dimension resource, so the rounding scales with
        // screen density.
        val radius = binding.root.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        GlideApp.with(binding.root.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(viewItem?.pdImgRteNm ?: "")
            .transform(RoundedCorners(radius))
            .centerCrop()
            .into(binding.ivFrImg)

        // 매장이름 = 점포명_결과필드 없으면 제휴이름 붙여쓰기
        binding.tvFrMallNm.text = viewItem?.trNm ?: " ${viewItem?.lrtrNm ?: ""}"
        // When trNm is null, the line above yields a leading space before lrtrNm, and trimming
        // removes it: lrtrNm "ABC" gives " ABC", then "ABC". An empty but non-null trNm is shown
        // as is.
        binding.tvFrMallNm.text = binding.tvFrMallNm.text.trim()

        val state = getFittingState(viewItem?.rsvPrgsStatCd)
        // For example, code "RSV_CMPT" with message "m" shows "[예약완료] m". An unknown or missing
        // code shows "[] m".
        binding.tvFrReservationStatus.text = "[$state] ${viewItem?.rsvPrgsMsg ?: ""}"
        // [상품명] = 브랜드 스타일명
        binding.tvFrProductNm.text = "${viewItem?.brdNm ?: ""} ${viewItem?.spdNm ?: ""}"
        binding.tvFrLocation.text = "${viewItem?.fttgPlcNm ?: ""}"
        // Each call inflates a new binding, so the place view never needs to be set back to
        // visible.
        if (viewItem?.fttgPlcNm.isNullOrEmpty()) binding.tvFrLocation.visibility = View.GONE
        binding.tvFrReservationDate.text = viewItem?.rsvDttm ?: ""
        binding.llFrSeeDetailLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                Mover.move(
                    Mover.Params(
                        v.context,
                        LandingType.WEBVIEW
                    ).apply {
                        // The item is looked up again from dataSet at click time, and a missing
                        // number still opens the page with an empty fttgRsvNo.
                        val strUrl = dataSet?.getOrNull(position)?.fttgRsvNo ?: ""
                        webUrl= DomainInfo.getWebDomain()+"/m/order/velrito/fittingReservationDetail?fttgRsvNo="+strUrl
                    }
                )
            }
        })

        binding.vDivider.visibility = View.VISIBLE
        binding.rlCallLayout.visibility = View.VISIBLE
        // The store phone is used first, falling back to lrtrTelNo when it is null or empty.
        var telNo = viewItem?.telNo
        if(telNo.isNullOrEmpty()){
            telNo = viewItem?.lrtrTelNo
        }

        if (telNo.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the call area's space, so the layout does not shift
            // between pages with and without a number.
            binding.vDivider.visibility = View.INVISIBLE
            binding.rlCallLayout.visibility = View.INVISIBLE
        } else {
            // The tag carries the number that callClickListener reads back and passes to the
            // dialer.
            binding.rlCallLayout.tag = telNo
            binding.rlCallLayout.setOnClickListener(callClickListener)
        }
            // The image opens the same detail page as the detail row.
            binding.ivFrImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Mover.move(
                        Mover.Params(
                            v.context,
                            LandingType.WEBVIEW
                        ).apply {
                            val strUrl = dataSet?.getOrNull(position)?.fttgRsvNo ?: ""
                            webUrl=DomainInfo.getWebDomain()+"/m/order/velrito/fittingReservationDetail?fttgRsvNo="+strUrl
                        }
                    )
                }
            })

        return binding.root
    }

    /**
     * Returns an empty string for a null or empty code and for any code not listed.
     */
    fun getFittingState(strFittingState: String?): String {
        if (strFittingState.isNullOrEmpty()) return ""
        var strCodeState = ""
        when (strFittingState) {
            "RSV_WT" -> strCodeState = "예약대기"
            "RSV_CMPT" -> strCodeState = "예약완료"
            "RSV_DALW" -> strCodeState = "예약불가"
            "RSV_CNCL" -> strCodeState = "예약취소"
            "FTTG_CMPT" -> strCodeState = "피팅완료"
        }
        return strCodeState
    }
}
