/*
 * Renders one funding product card in a RecyclerView list and opens the product detail screen when
 * the card is tapped. bindView accepts only a ProductFundingDisItem, stores its product in entity,
 * and derives one FundingState from the start and end dates, the status flag and the remaining-day
 * count. That single state is passed to the setters for the image, progress bar, day label, flag
 * tag and name/price, so all parts of the card agree. goDetail reads the same entity to log a
 * select event and then navigate. Creator builds new holders from the card layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.ItemState as FundingState
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhProductFunding01Binding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.util.getPriceText
import com.renlavel.on.util.getSpannedBoldText

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import com.renlavel.on.retrofit.model.ProductFundingDisItem

class ProductFundingDisViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Inflates the card with attachToRoot false, because RecyclerView attaches holder views
     * itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?) : BaseViewHolder {
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_funding_01, parent, false)
            return ProductFundingDisViewHolder(layoutView)
        }
    }

    /**
     * Null until the first bindView, which replaces it on every bind; setProductImage,
     * setProductInfo and goDetail all read it. A tap before any bind sends nulls to analytics and
     * navigation.
     */
    private var entity: RawProductItem? = null
    private val context = itemView.context
    private val layoutViewWidth = 360
    private val defaultImage = R.color.defaultImageColor

    /**
     * The width adjustment runs once, when the holder is built, not on each bind; the whole
     * llFundingPrd area routes taps to goDetail.
     */
    private val binding = VhProductFunding01Binding.bind(itemView).apply {
        if (!isStandardWidth(context)) {
            rootContainer.setResponsiveWidth(context, layoutViewWidth)
        }
        llFundingPrd.setOnClickListener {
            goDetail()
        }
    }

    /**
     * Uses wdthImgUrl when it is non-empty, otherwise imgUrl, and appends the resize suffix only
     * when the chosen URL is non-empty, e.g. "a/b.jpg" becomes "a/b.jpg/dims/resizef/750X450". If
     * both URLs are empty, the result is an empty string.
     */
    private fun setProductImage(fundingState: FundingState) {
        val imageURL =
            if (entity?.wdthImgUrl.isNullOrEmpty()) "${(entity?.imgUrl ?: "")}${if (entity?.imgUrl.isNullOrEmpty()) "" else "/dims/resizef/750X450" }"
            else "${(entity?.wdthImgUrl ?: "")}${if (entity?.wdthImgUrl.isNullOrEmpty()) "" else "/dims/resizef/750X450" }"

        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage)
            )
            .load(imageURL)
            .listener(object :
                RequestListener<Drawable> {
                // Returning false here and in onResourceReady lets Glide continue its normal
                // handling, so the error and placeholder drawables still apply. Only the
                // background behind the image changes.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgItem.setBackgroundColor(Color.TRANSPARENT)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    binding.imgItem.setBackgroundColor(Color.parseColor("#0A000000"))
                    return false
                }
            })
            .fitCenter()
            .into(binding.imgItem)

        // Both branches set visibility explicitly, so a recycled view never keeps the END overlay
        // from an earlier item.
        if(fundingState == FundingState.STATE_END){
            binding.dimView.visibility = View.VISIBLE
            binding.textStateEnd.visibility = View.VISIBLE
        } else {
            binding.dimView.visibility = View.GONE
            binding.textStateEnd.visibility = View.GONE
        }
    }

    /**
     * The analytics event is sent before navigation. pdNo fills both the creative name and the
     * product number.
     */
    fun goDetail() {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId("seltDFunding01")
            .setCreativeName(entity?.pdNo)
            .setCreativeSlot("1/1")
            .setPdNo(entity?.pdNo)
            .setPdNm(entity?.title)
            .setSpdNo(entity?.spdNo)
            .setSitmNo(entity?.sitmNo)
            .build()
            .sendFirebaseEvent()

        Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL)
            .apply {
                sitmNo = entity?.sitmNo
                pdNo = entity?.pdNo
                spdNo = entity?.spdNo
                slTypCd = entity?.slTypCd

                // Here imageUrl is the Params property, not an entity field. Only when Params
                // already holds a URL is the image view registered as the source view for the
                // transition.
                imageUrl?.let { url ->
                    sourceView = this@ProductFundingDisViewHolder.binding.imgItem
                    imageUrl = url
                }
                transitionAnimation = true
            }
            .run {
                Mover.move(this)
            }
    }

    /**
     * Returns false and leaves the views untouched for any other data type. entity must be set
     * before the setters run, because setProductImage and setProductInfo read it rather than item.
     * A missing start or end date becomes an empty string, which fails to parse and yields
     * STATE_ERROR.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductFundingDisItem) {
            return false
        }
        val item = data
        entity = item.pdList
        val fundingState = initFundingState(item.dealStrtDt.orEmpty(), item.dealEndDt.orEmpty(), item.fdStated, item.restDd)

        setProductImage(fundingState)     //이미지

        setProgressBar(fundingState, item.progress)    //달성률
        setFundingRemainingDay(fundingState, item.restDd)     //펀딩 D-day
        setFundingFlag(fundingState, item.pdList?.prirRnkg, item.progress)    //target, 서브태그
        setProductInfo(fundingState)     //상품 정보

        return true
    }


    private fun setProductInfo(fundingState: FundingState) {
        binding.tvItemPrice.text = getPriceText(entity?.price?: "", "원", 11, true)

        // The name gets a brand prefix only when the brand is non-empty, e.g. brand "Acme" and
        // title "Lamp" give "Acme Lamp"; otherwise the title alone is used, or "" if it is null.
        val productName = if(!entity?.brand.isNullOrEmpty() && entity?.brand!!.isNotEmpty()){
            "${entity?.brand} ${entity?.title}"
        } else {
            entity?.title?: ""
        }

        // The two branches differ only in text color; the spanned name is built the same way in
        // both.
        if(fundingState == FundingState.STATE_END){
            binding.tvItemPrice.setTextColor(ContextCompat.getColor(context, R.color.gray3))
            binding.tvItemName.setTextColor(ContextCompat.getColor(context, R.color.gray3))
            binding.tvItemName.text = getSpannedBoldText(productName, entity?.brand ?: "")
        } else {
            binding.tvItemPrice.setTextColor(ContextCompat.getColor(context, R.color.black1))
            binding.tvItemName.setTextColor(ContextCompat.getColor(context, R.color.black1))
            binding.tvItemName.text = getSpannedBoldText(productName, entity?.brand ?: "")
        }
    }


    /**
     * The raw progress string is shown as text unchanged. The bar value parses it as a double and
     * truncates it, so "87.6" shows "87.6" with the bar at 87, and a non-numeric value sets the
     * bar to 0. An ended funding keeps its text but shows an empty bar.
     */
    private fun setProgressBar(fundingState: FundingState, fundingProgress: String?){
        if(fundingState == FundingState.STATE_NOT_OPEN){
            binding.progressBarContainer.visibility = View.GONE
        } else {
            binding.progressBarContainer.visibility = View.VISIBLE

            binding.tvItemPercent.text = fundingProgress

            if(fundingState == FundingState.STATE_END){
                binding.tvItemPercent.setTextColor(ContextCompat.getColor(context, R.color.gray2))
                binding.tvItemPercentC.setTextColor(ContextCompat.getColor(context, R.color.gray2))
                binding.progressBar.progress = 0
            } else {
                binding.tvItemPercent.setTextColor(ContextCompat.getColor(context, R.color.black1))
                binding.tvItemPercentC.setTextColor(ContextCompat.getColor(context, R.color.black1))
                binding.progressBar.progress = fundingProgress?.toDoubleOrNull()?.toInt()?:0
            }
        }
    }


    private fun setFundingRemainingDay(fundingState: FundingState, fundingRemainingDays: String?) {
        when(fundingState) {
            FundingState.STATE_ERROR -> {
                binding.tvItemLeftDay.text = ""
            }
            FundingState.STATE_OPEN -> {
                // Only the OPEN state uses the remaining-day count; a null count formats as an
                // empty string.
                binding.tvItemLeftDay.text = context.getString(R.string.product_day_left, fundingRemainingDays ?: "")
            }
            FundingState.STATE_TODAY_DUE_DATE -> {
                binding.tvItemLeftDay.text = context.getString(R.string.product_funding_due_date_today)
            }
            FundingState.STATE_NOT_OPEN -> {
                binding.tvItemLeftDay.text = context.getString(R.string.product_funding_scheduled_to_open)
            }
            FundingState.STATE_END -> {
                binding.tvItemLeftDay.text = context.getString(R.string.product_fund_end)
            }
        }
    }

    /**
     * Dates are parsed as 14-digit yyyyMMddHHmmss strings in the device's default time zone. The
     * branch order matters: the END flag or a past end date wins over everything, and a
     * remaining-day count of "1" is checked before the start date, so it shows "due today" even if
     * the start is still ahead. A start or end exactly equal to now matches no branch and gives
     * STATE_ERROR. A start or end that does not parse gives STATE_ERROR before any of this.
     */
    private fun initFundingState(fundingStartDate: String, fundingEndDate: String, state: String?, remainingDays: String?): FundingState {
        val now = DateTime.now()
        val startDay = tryOrNull { DateTime.parse(fundingStartDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) } ?: return FundingState.STATE_ERROR
        val endDay = tryOrNull { DateTime.parse(fundingEndDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) } ?: return FundingState.STATE_ERROR

        // The new local state shadows the parameter only after this declaration, so the state
        // tested on the next line is still the parameter. Example: flag null, start yesterday, end
        // tomorrow, remainingDays "3" gives STATE_OPEN.
        var state = when {
            state == "END" || endDay < now -> FundingState.STATE_END
            remainingDays == "1" -> FundingState.STATE_TODAY_DUE_DATE
            startDay > now -> FundingState.STATE_NOT_OPEN
            startDay < now && endDay > now -> FundingState.STATE_OPEN
            else -> FundingState.STATE_ERROR
        }

        return state
    }

    private fun setFundingFlag(fundingState: FundingState, priorRanking: String?, fundingProgress: String?) {
        // A null or non-numeric ranking becomes 999, which reaches the else branch and hides the
        // tag unless an earlier branch matches.
        var priority = tryOrNull { priorRanking?.toInt() } ?: 999
        // Parsed the same way as the progress bar, so "120.5" becomes 120.
        var progress = fundingProgress?.toDoubleOrNull()?.toInt()?: 0

        // Reset to visible on every bind, because the else branch below may have hidden it for a
        // previous item on this recycled view.
        binding.tvItemKind.visibility = View.VISIBLE

        // Branch order sets priority: ended, then goal reached, then the ranking bands. A progress
        // of 120 shows the goal tag even with ranking 5. Rankings below 10, including negative
        // ones, show new; 10 to 98 show in; exactly 99 shows almost.
        when {
            fundingState == FundingState.STATE_END -> {
                binding.tvItemKind.setBackgroundResource(R.drawable.shape_product_funding_kind_gray4)
                binding.tvItemKind.text = context.getString(R.string.product_type_end)
                binding.tvItemKind.setTextColor(ContextCompat.getColor(context, R.color.gray2))
            }

            progress >= 100 -> {
                binding.tvItemKind.setBackgroundResource(R.drawable.shape_product_funding_kind_order)
                binding.tvItemKind.text = context.getString(R.string.product_type_goal)
                binding.tvItemKind.setTextColor(ContextCompat.getColor(context, R.color.order))
            }

            priority < 10 ->  {//new
                binding.tvItemKind.setBackgroundResource(R.drawable.shape_product_funding_kind_navy1)
                binding.tvItemKind.text = context.getString(R.string.product_type_new)
                binding.tvItemKind.setTextColor(ContextCompat.getColor(context, R.color.navy1))
            }

            priority in 10..98 -> {//in
                binding.tvItemKind.setBackgroundResource(R.drawable.shape_product_funding_kind_primary1)
                binding.tvItemKind.text = context.getString(R.string.product_type_in)
                binding.tvItemKind.setTextColor(ContextCompat.getColor(context, R.color.primary1))
            }

            priority == 99 -> {
                binding.tvItemKind.setBackgroundResource(R.drawable.shape_product_funding_kind_004daf)
                binding.tvItemKind.text = context.getString(R.string.product_type_almost)
                binding.tvItemKind.setTextColor(Color.parseColor("#004daf"))
            }

            else -> {
                binding.tvItemKind.visibility = View.GONE
            }
        }
    }

    /**
     * Empty because taps are handled by the llFundingPrd listener set up with the binding.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean { return false }
}
