/*
 * Shows funding products as pages of a pager, one inflated view per item. createItemView inflates
 * the layout, stores its Context in the shared context field, and calls bindItem. bindItem works
 * out an ItemState from the item's deal dates and restDd, then passes that state to the image,
 * progress, status and price binders, which style the view for it. A tap on a page sends a
 * Firebase promotion-select event and then opens product detail through Mover. openProductDetail
 * reads the context field, so it needs a createItemView call to have run first.
 */
package funding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import transform.RoundedCornersTransform
import link.LinkType
import app.list.load
import app.ui.binding.VhProductFundingBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DFunding01Response
import com.renlavel.on.ui.recyclerview.viewholder.ItemState
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ui.pager.ListPagerAdapter

class FundingAdapter(items: List<DFunding01Response.Result>?, val moduleId: String?) : ListPagerAdapter<DFunding01Response.Result>(items) {
    /**
     * Dates are expected in yyyyMMddHHmmss form. A restDate of "1" takes priority over the date
     * comparison, and over a start or end that does not parse, which gives STATE_ERROR. An end at or
     * before now gives STATE_END; a start exactly equal to now, with a later end, falls through to
     * STATE_ERROR.
     */
    fun getFundingState(startDate: String?, endDate: String?, restDate: String?): ItemState {
        if (restDate == "1") return ItemState.STATE_TODAY_DUE_DATE
        // now is read once, so every comparison below checks against the same instant.
        val now = DateTime.now()
        // When parsing yields null, the Elvis return exits before any comparison is made, so one
        // bad date is enough to give STATE_ERROR.
        val starDay = tryOrNull { DateTime.parse(startDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) } ?: return ItemState.STATE_ERROR
        val endDay = tryOrNull { DateTime.parse(endDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) } ?: return ItemState.STATE_ERROR

        return if (starDay > now) ItemState.STATE_NOT_OPEN // 펀딩 시작일이 현재보다 이후일 때
        else if (starDay < now && endDay > now) ItemState.STATE_OPEN // 펀딩 시작일이 현재보다 이전이고, 펀딩 종료일이 현재보다 이후일 때
        else if (endDay <= now) ItemState.STATE_END
        else ItemState.STATE_ERROR // 모든 조건 성립 안될 경우 에러
    }

    /**
     * This one color resource id serves as both the placeholder and the error image in bindImage.
     */
    @ColorRes
    private val defaultImageColor = R.color.defaultImageColor
    /**
     * Each createItemView call overwrites this, and openProductDetail reads it; reading it before
     * any view is created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, position: Int): View {
        val binding = VhProductFundingBinding.inflate(inflater, parent, false)
        // Taken from the inflated view, so later clicks on any page open the detail screen with
        // this Context.
        context = binding.root.context

        bindItem(context, binding, position)

        // Every tap does two things in order: it sends the analytics event, then it opens product
        // detail. The listener captures position, so each page keeps its own index.
        binding.clickArea.setOnClickListener { v ->
            val items = getItems()
            val pd = items?.get(position)?.pd

            //ga 클릭코드 전송
            LotteScreenFA.Builder()
                .setContextForBuilder(context)
                .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId(moduleId)
                .setCreativeName(pd?.pdNo)
                .setCreativeSlot((position + 1).toString() + "/" + (items?.size ?: 1))
                .setPdNo(pd?.pdNo)
                .setPdNm(pd?.title)
                .setSpdNo(pd?.spdNo)
                .setSitmNo(pd?.sitmNo)
                .build()
                .sendFirebaseEvent()

            // Any missing field is passed as an empty string rather than null, since
            // openProductDetail takes non-null Strings.
            openProductDetail(
                sitmNo = items?.getOrNull(position)?.sitmNo ?: "",
                spdNo = items?.getOrNull(position)?.spdNo ?: "",
                pdNo = items?.getOrNull(position)?.pd?.pdNo ?: "",
                slTypCd = items?.getOrNull(position)?.pd?.slTypCd ?: "",
            )
        }

        return binding.root
    }

    fun bindItem(context: Context, binding: VhProductFundingBinding, position: Int) {

        val items = getItems()
        val itemData = items?.getOrNull(position)
        // The state is computed once and shared by every binder below, so the progress, status and
        // price styling always match.
        val funding = getFundingState(itemData?.dealStrtDt, itemData?.dealEndDt, itemData?.restDd)

        val wdthImgUrl = itemData?.pd?.wdthImgUrl
        bindImage(context, binding, wdthImgUrl.orEmpty())

        val progress = itemData?.progress
        bindProgress(binding, funding, progress)

        val restDd = itemData?.restDd
        bindStatus(binding, funding, restDd)

        val price = itemData?.pd?.price
        val unit = itemData?.pd?.brand
        val title = itemData?.pd?.title
        // Here pd.brand is passed in as unit, and bindPrice uses it only for the brand-and-title
        // line.
        bindPrice(binding, funding, price, unit, title)
    }

    fun bindStatus(binding: VhProductFundingBinding, funding: ItemState, restDd: String?) {
        // Only the open, due-today and not-open states show text; the ended and error states leave
        // the status empty.
        when (funding) {
            ItemState.STATE_OPEN -> {
                // restDd is put into the days-left string; null becomes "".
                binding.statusText.text = binding.root.context.getString(R.string.product_day_left, restDd ?: "")
            }
            ItemState.STATE_TODAY_DUE_DATE -> {
                binding.statusText.text = binding.root.context.getString(R.string.product_funding_due_date_today)
            }
            ItemState.STATE_NOT_OPEN -> {
                binding.statusText.text = binding.root.context.getString(R.string.product_funding_scheduled_to_open)
            }
            else -> {
                binding.statusText.text = ""
            }
        }
    }

    fun bindImage(context: Context, binding: VhProductFundingBinding, wdthImgUrl: String?) {
        // The corner radius comes from a dimension resource as whole pixels and is passed to
        // RoundedCornersTransform.
        val roundedXY = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        binding.imgItem.load(
            wdthImgUrl.orEmpty(),
            placeholder = defaultImageColor,
            error = defaultImageColor,
            transformations = listOf(RoundedCornersTransform(roundedXY))
        )
    }

    fun bindPrice(binding: VhProductFundingBinding, funding: ItemState, price: String?, unit: String?, title: String?) {
        // The price always gets "원" as its unit, whatever the unit argument holds.
        binding.priceText.text = SpanUtils.formatPriceString(price.orEmpty(), unit = "원", padding = 11, isStrike = true)

        // With a brand of "Acme" and a title of "Kit", the line reads "Acme Kit"; an empty or null
        // brand leaves just the title, or "" if the title is null.
        val subPrice = when {
            !unit.isNullOrEmpty() -> "$unit $title"
            else -> title ?: ""
        }

        // Both branches set the same text; an ended funding differs only in its gray3 color,
        // against black1 otherwise.
        if (funding == ItemState.STATE_END) {
            binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray3))

            binding.subPriceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray3))
            binding.subPriceText.text = SpanUtils.formatSubPrice(subPrice, unit.orEmpty())
        } else {
            binding.priceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black1))

            binding.subPriceText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black1))
            binding.subPriceText.text = SpanUtils.formatSubPrice(subPrice, unit.orEmpty())
        }
    }

    fun bindProgress(binding: VhProductFundingBinding, funding: ItemState, progress: String?) {
        // A funding that has not opened hides the whole progress block; every other state shows
        // it.
        if (funding == ItemState.STATE_NOT_OPEN) {
            binding.progressLayout.visibility = View.GONE
        } else {
            binding.progressLayout.visibility = View.VISIBLE
            binding.progressText.text = progress
            if (funding == ItemState.STATE_END) {
                binding.progressText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray2))
                binding.progressLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray2))
                // An ended funding keeps its progress text but shows an empty bar.
                binding.progressBar.progress = 0
            } else {
                binding.progressText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black1))
                binding.progressLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black1))
                // A decimal progress such as "45.5" is cut to 45. A null or non-numeric value shows
                // an empty bar.
                binding.progressBar.progress = progress?.toDoubleOrNull()?.toInt() ?: 0
            }
        }
    }

    fun openProductDetail(sitmNo: String, spdNo: String, pdNo: String, slTypCd: String) {
        // Uses the context field set by the most recent createItemView.
        val params = Mover.Params(context, LinkType.PRODUCT_DETAIL)
        params.sitmNo = sitmNo
        params.spdNo = spdNo
        params.pdNo = pdNo
        params.slTypCd = slTypCd
        params.transitionAnimation = true
        Mover.openLanding(params)
    }

}
