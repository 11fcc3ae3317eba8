/*
 * Supplies one page per best-review item to a sliding pager, showing the product name, a rounded
 * image, the satisfaction rating, the review count and the review text. instantiateView fills each
 * page from the item's reviewData and wires its click listeners. Tapping the image or title stores
 * that page's position in index and calls goDetail, which sends a Firebase select-promotion event
 * tagged with moduleID and then moves to product detail. Tapping the review text opens the review
 * detail instead.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.ViewBestReviewBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.BestReviewItemEntity
import com.renlavel.on.retrofit.converter.entity.ReviewProductData
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.moveToReviewDetailUrl

class BestReviewPagerAdapter(dataSet: List<BestReviewItemEntity>?, private val moduleID: String?) :
    SlidePagerAdapter<BestReviewItemEntity>(dataSet) {

    /**
     * Overwritten by every instantiateView call and set to the tapped page's position on click;
     * goDetail reports it as a 1-based slot.
     */
    private var index = 0

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val viewBinding = ViewBestReviewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The radius is in pixels and is used by the RoundedCorners transform below.
        val itemCornerRadius = viewGroup.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        index  = position

        // A null dataSet or an out-of-range position returns the inflated layout with nothing
        // bound and no click listeners.
        dataSet?.getOrNull(position)?.apply {

            // Nulls become empty strings, so a missing trNm still leaves a leading space. trNm is
            // passed on so that getSpannedBoldText can style that part of the text.
            viewBinding.tvBestReviewName.text =
                StringBuilder()
                    .append(this.reviewData?.trNm ?: "")
                    .append(" ")
                    .append(this.reviewData?.pdInfo?.pdNm ?: "")
                    .toString()
                    .getSpannedBoldText(this.reviewData?.trNm ?: "")

            // Placeholder and error share one drawable. CenterCrop is listed before
            // RoundedCorners, so the corners are cut from the already cropped bitmap.
            GlideApp.with(viewGroup.context).applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.drawable_module_default_image_10dp)
                    .error(R.drawable.drawable_module_default_image_10dp)
            )
                .load(this.reviewData?.pdInfo?.imgJsn?.getOrNull(0)?.origImgFileNm)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(itemCornerRadius))
                .into(viewBinding.ivBestReviewImage)

            // This branch runs only when the text is non-null and empty. It returns early, so that
            // page gets no rating, no count and no click listeners. A null text skips this branch
            // and is handled further down.
            if(this.reviewData?.rvCnts?.isEmpty() == true) {
                viewBinding.llBestReviewRatingLayout.visibility = View.GONE                // 만족도 / 평점
                viewBinding.tvBestReviewContents.visibility = View.GONE                    // 리뷰 코멘트
                return viewBinding.root
            } else {
                viewBinding.llBestReviewRatingLayout.visibility = View.VISIBLE
            }

            // A null value shows as 0.0. Otherwise the value is formatted to one decimal, so 4
            // becomes "4.0".
            val rating = (this.reviewData?.pdStfdVal?.toFloat() ?: 0.0f)
            viewBinding.rbBestReviewRating.rating = this.reviewData?.pdStfdVal?.toFloat() ?: 0.0f
            viewBinding.tvBestReviewRatingText.text = java.lang.String.format("%.1f", rating)

            // The count falls back to 0 when rvCntsLen is null or tryOrNull yields null. For
            // example, 42 shows "42" and 1500 shows "999+".
            val count = (this.reviewData?.rvCntsLen?.tryOrNull { toInt() } ?: 0)
            if (count < 1) {
                viewBinding.tvBestReviewCount.visibility = View.GONE
                viewBinding.tvBestReviewCountText.visibility = View.GONE
            }
            else {
                with(viewBinding) {
                    tvBestReviewCount.visibility = View.VISIBLE
                    tvBestReviewCountText.visibility = View.VISIBLE
                    if (count > 999) {
                        tvBestReviewCount.text = "999+"
                    } else {
                        tvBestReviewCount.text = count.toString()
                    }
                }

            }

            // Only non-null text reaches this point, because empty text already returned above.
            this.reviewData?.rvCnts?.let {
                with(viewBinding.tvBestReviewContents) {
                    visibility = View.VISIBLE
                    text = it
                }
            } ?: run {
                viewBinding.tvBestReviewContents.visibility = View.GONE
            }

            val imgUrl = this.reviewData?.pdInfo?.imgJsn?.getOrNull(0)?.origImgFileNm

            // Both the image and the title overwrite index with this page's position before
            // calling goDetail, so the reported slot matches the page that was tapped.
            viewBinding.ivBestReviewImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@BestReviewPagerAdapter.index = position
                    goDetail(view, reviewData, imgUrl, viewBinding.ivBestReviewImage)
                }
            })
            viewBinding.tvBestReviewTitleLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@BestReviewPagerAdapter.index = position
                    goDetail(view, reviewData, imgUrl, viewBinding.ivBestReviewImage)
                }
            })

            // This listener opens the review detail by rvNo. It does not update index or send the
            // analytics event.
            viewBinding.tvBestReviewContents.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    view.context.run {
                        moveToReviewDetailUrl(this, reviewData?.rvNo)
                    }
                }
            })

        }

        return viewBinding.root
    }

    /**
     * Sends the select-promotion event first and then navigates to product detail using the same
     * pdNo, spdNo and sitmNo. The creative slot is built as index plus one, then a slash, then
     * count, so the first page reports "1/" followed by count.
     */
    private fun goDetail(view : View, bestReviewData : ReviewProductData?, imgUrl : String?, goodsImg : View) {
        LotteScreenFA.Builder().apply {
            this.setContextForBuilder(view.context)
            this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            this.setPromotionId(moduleID)
            this.setCreativeName(bestReviewData?.pdNo)
            this.setCreativeSlot("${index + 1}/$count")
            this.setPdNo(bestReviewData?.pdNo)
            this.setPdNm(bestReviewData?.pdInfo?.pdNm)
            this.setSpdNo(bestReviewData?.spdNo)
            this.setSitmNo(bestReviewData?.sitmNo)
        }.build().sendFirebaseEvent()

        Mover.move(
            Mover.Params(
                view.context,
                LandingType.PRODUCT_DETAIL).apply {
                this.pdNo = bestReviewData?.pdNo
                this.spdNo = bestReviewData?.spdNo
                this.sitmNo = bestReviewData?.sitmNo
                this.entryPoint =
                    (view.context.applicationContext as LotteOnApplication).serviceEntranceCode.entryPoint
                // The tapped image becomes the source view only when an image URL exists.
                // transitionAnimation is set to true either way.
                imgUrl?.let {
                    this.sourceView = goodsImg
                    this.imageUrl = it
                }
                this.transitionAnimation = true
            }
        )
    }
}
