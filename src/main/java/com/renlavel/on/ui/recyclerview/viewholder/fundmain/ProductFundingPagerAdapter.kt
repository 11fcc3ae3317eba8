/*
 * Builds the slide pages of a funding carousel. For each page it inflates a binding and derives a
 * funding state from the item's start date, end date and remaining days. That state then drives
 * the progress bar, the remaining-day label and the text colours. A tap sends a select-promotion
 * analytics event and then opens product detail through Mover. goDetail depends on mContext, which
 * is only set once a page has been instantiated.
 */
package com.renlavel.on.ui.recyclerview.viewholder.fundmain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.ViewProductFundingMainBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.viewholder.ItemState as FundingState
import com.renlavel.on.retrofit.model.ProductFundingDisItem
import com.renlavel.on.util.getPriceText
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.util.getSpannedBoldText
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProductFundingPagerAdapter(dataSet: List<ProductFundingDisItem>?, moduleId: String?) :
    SlidePagerAdapter<ProductFundingDisItem>(dataSet) {

    /**
     * Set in instantiateView from each new page and overwritten by every later page. goDetail
     * reads it, so calling goDetail before any page exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private val defaultImage = R.color.defaultImageColor
    /**
     * Passed as the promotion id of every click event this adapter sends.
     */
    private val moduleID: String? = moduleId

    /**
     * The click listener captures this page's position, so each tap reports and opens the item the
     * page was built from.
     */
    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val body = ViewProductFundingMainBinding.inflate(inflater, viewGroup, false)

        mContext = body.root.context
        setData(body.root.context, body, position)
        body.llbody.setOnClickListener {
            val pdDetail = dataSet?.get(position)?.pdList

            // The creative slot is one-based over the list size: position 2 in a list of 5 gives
            // "3/5".
            LotteScreenFA.Builder()
                .setContextForBuilder(mContext)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(moduleID)
                .setCreativeName(pdDetail?.pdNo)
                .setCreativeSlot((position + 1).toString() + "/" + (dataSet?.size ?: 1))
                .setPdNo(pdDetail?.pdNo)
                .setPdNm(pdDetail?.title)
                .setSpdNo(pdDetail?.spdNo)
                .setSitmNo(pdDetail?.sitmNo)
                .build()
                .sendFirebaseEvent()

            // A missing item or field is sent as an empty string rather than null, because
            // goDetail takes non-null strings.
            goDetail(
                dataSet?.getOrNull(position)?.sitmNo ?: "",
                dataSet?.getOrNull(position)?.spdNo ?: "",
                dataSet?.getOrNull(position)?.pdList?.pdNo ?: "",
                dataSet?.getOrNull(position)?.pdList?.slTypCd ?: ""
            )
        }
        return body.root
    }

    /**
     * The funding state is computed first because the progress, day-label and product-info setters
     * all branch on it.
     */
    private fun setData(context: Context, view: ViewProductFundingMainBinding, position: Int) {
        val pdFundItem = dataSet?.getOrNull(position)
        val fundingState: FundingState = initFundingState(
            pdFundItem?.dealStrtDt, pdFundItem?.dealEndDt, pdFundItem?.restDd
        )
        // Prefers the product's wide image and falls back to the item's own image URL when that is
        // null.
        val imageUrl: String? = pdFundItem?.pdList?.wdthImgUrl ?: pdFundItem?.imgUrl
        val price: String? = pdFundItem?.pdList?.price
        val title: String? = pdFundItem?.pdList?.title
        val brand: String? = pdFundItem?.pdList?.brand
        val progress: String? = pdFundItem?.progress
        val dDay: String? = pdFundItem?.restDd

        setItemImage(context, view, imageUrl)
        setProgressBar(view, fundingState, progress)
        setFundingRemainingDay(view, fundingState, dDay)
        setProductInfo(view, fundingState, price, brand, title)
    }

    private fun initFundingState(
        fundingStartDate: String?,
        fundingEndDate: String?,
        remainingDays: String?
    ): FundingState {
        val curDate = DateTime.now()
        // Start and end must be 14-digit strings: four-digit year, then two digits each for month,
        // day, hour, minute and second. One that does not parse gives STATE_ERROR.
        val strDate = DateTimeFormat.forPattern("yyyyMMddHHmmss")
        // Both dates must parse before remainingDays is checked, so an item with restDd "1" but a
        // bad date still gets STATE_ERROR.
        val open = tryOrNull { DateTime.parse(fundingStartDate, strDate) } ?: return FundingState.STATE_ERROR
        val closed = tryOrNull { DateTime.parse(fundingEndDate, strDate) } ?: return FundingState.STATE_ERROR

        // Order matters: restDd "1" wins even when the start date is still in the future. If the
        // start equals now exactly and the end is later, no branch matches and the result is
        // STATE_ERROR.
        return when {
            "1" == remainingDays -> {
                FundingState.STATE_TODAY_DUE_DATE
            }

            open.compareTo(curDate) > 0 -> {
                FundingState.STATE_NOT_OPEN
            }
            // open
            open.compareTo(curDate) < 0 && closed.compareTo(curDate) > 0 -> {
                FundingState.STATE_OPEN
            }
            // ended
            closed.compareTo(curDate) <= 0 -> {
                FundingState.STATE_END
            }

            else -> {
                FundingState.STATE_ERROR
            }
        }
    }

    private fun setItemImage(context: Context, binding: ViewProductFundingMainBinding, imageUrl: String?) {
        // Width and height come from the same call, so the image is loaded as a square scaled to
        // screen width.
        val width = getSizeRelativeScreenWidth(context, 120f)
        val height = getSizeRelativeScreenWidth(context, 120f)
        val roundingPx = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(imageUrl)
            .override(width.toInt(), height.toInt())
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(roundingPx))
            .into(binding.imgItem)
    }

    private fun setProgressBar(
        binding: ViewProductFundingMainBinding,
        fundingState: FundingState,
        fundingProgress: String?
    ) {
        // A not-yet-open item hides the whole progress row. An ended item still shows its percent
        // text, greyed out, over an empty bar.
        if (fundingState == FundingState.STATE_NOT_OPEN) {
            binding.progressBarContainer.visibility = View.GONE
        } else {
            binding.progressBarContainer.visibility = View.VISIBLE
            binding.tvItemPercent.text = fundingProgress
            if (fundingState == FundingState.STATE_END) {
                binding.tvItemPercent.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.gray2
                    )
                )
                binding.tvItemPercentC.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.gray2
                    )
                )
                // Zero regardless of the reported progress, so an ended item never shows a filled
                // bar.
                binding.progressBar.progress = 0
            } else {
                binding.tvItemPercent.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.black1
                    )
                )
                binding.tvItemPercentC.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.black1
                    )
                )
                // A decimal progress such as "75.5" is cut to 75; null or other text gives an empty bar.
                binding.progressBar.progress = (fundingProgress?.toDoubleOrNull()?.toInt() ?: 0)
            }
        }
    }

    private fun setFundingRemainingDay(
        binding: ViewProductFundingMainBinding,
        fundingState: FundingState,
        fundingRemainingDays: String?
    ) {
        // STATE_END and STATE_ERROR fall to the else branch and clear the label, so text from an
        // earlier binding of this view does not remain.
        when (fundingState) {
            FundingState.STATE_NOT_OPEN -> {
                binding.tvItemLeftDay.text =
                    binding.root.context.getString(R.string.product_funding_scheduled_to_open)
            }

            FundingState.STATE_OPEN -> {
                // A null remaining-day value is formatted into the string as empty text.
                binding.tvItemLeftDay.text = binding.root.context.getString(
                    R.string.product_day_left,
                    fundingRemainingDays ?: ""
                )
            }

            FundingState.STATE_TODAY_DUE_DATE -> {
                binding.tvItemLeftDay.text =
                    binding.root.context.getString(R.string.product_funding_due_date_today)
            }

            else -> {
                binding.tvItemLeftDay.text = ""
            }
        }
    }

    private fun setProductInfo(
        binding: ViewProductFundingMainBinding,
        fundingState: FundingState,
        price: String?,
        brand: String?,
        title: String?
    ) {
        // A null price is passed as an empty string.
        binding.tvItemPrice.text = getPriceText(price ?: "", "원", 11, true)
        // With brand "Acme" and title "Chair" the name is "Acme Chair". An empty or null brand
        // leaves the title alone, and an empty string when the title is null too.
        val brandName = if (!brand.isNullOrEmpty()) {
            "$brand $title"
        } else {
            title ?: ""
        }

        // Both branches set the same bolded name text; only the colour differs between ended and
        // other items.
        if (fundingState == FundingState.STATE_END) {
            binding.tvItemPrice.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.gray3
                )
            )
            binding.tvItemName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.gray3
                )
            )
            // The brand portion is given to getSpannedBoldText as the part to embolden within the
            // full name.
            binding.tvItemName.text = getSpannedBoldText(brandName, brand ?: "")
        } else {
            binding.tvItemPrice.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.black1
                )
            )
            binding.tvItemName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.black1
                )
            )
            binding.tvItemName.text = getSpannedBoldText(brandName, brand ?: "")
        }
    }

    /**
     * Navigation goes through Mover with product-detail landing. The four ids are copied onto the
     * params and a transition animation is requested before moving.
     */
    fun goDetail(sitmNo: String, spdNo: String, pdNo: String, slTypCd: String) {
        val param =
            Mover.Params(
                mContext,
                LandingType.PRODUCT_DETAIL
            )
        param.sitmNo = sitmNo
        param.spdNo = spdNo
        param.pdNo = pdNo
        param.slTypCd = slTypCd
        param.transitionAnimation = true
        Mover.move(param)
    }
}
