/*
 * Binds one funding product card in a recycler list and opens its product detail on a button tap.
 * bindItem accepts only a DFunding01Response.Result, stores its product in the shared product
 * field, and reduces the deal dates, status flag and remaining days to one FundingState. The bind
 * methods then read that state and the stored product to draw the image, progress bar, state
 * label, badge, price and title. The click handler reads the same product field, so it reflects
 * whatever item was bound last. The nested factory inflates the layout and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.ItemState as FundingState
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renlavel.on.databinding.VhProductFunding01Binding as ProductFundingBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DFunding01Response
import com.renlavel.on.retrofit.model.RawProductItem
import app.ui.decor.runSafely
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import viewutil.ViewPaddingUtils
import app.util.DeviceUtils
import app.util.SpanUtils

class FundingProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val context: Context = itemView.context
    var product: RawProductItem? = null
    private val imageWidth = 360

    private val binding = ProductFundingBinding.bind(itemView)
    private val placeholderColor = R.color.defaultImageColor

    init {
        // The 360 width passed here applies only on devices that are not 360dp wide.
        if (!DeviceUtils.isDp360Width()) {
            ViewPaddingUtils.applyHorizontalPadding(binding.rootContainer, context, imageWidth)
        }

        // The listener goes through the companion, which calls openProductDetail on this holder.
        binding.btnDetail.setOnClickListener { view -> handleClick(this, view) }
    }

    /**
     * Returns false for any other item type and leaves the views untouched. The state is resolved
     * once and passed to every bind call so they all agree.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is DFunding01Response.Result)
            return false
        val entity: DFunding01Response.Result = item

        product = entity.pd

        val state = resolveFundingState(
            entity.dealStrtDt,
            entity.dealEndDt,
            entity.fdStated,
            entity.restDd
        )

        bindImage(state)
        bindProgress(state, entity.progress)
        bindStateLabel(state, entity.restDd)
        bindBadge(state, entity.pd?.prirRnkg, entity.progress)
        bindPriceAndTitle(state)
        return true
    }

    /**
     * Sends a promotion selection event first, then opens the detail landing using the same
     * product identifiers. Any of them may be null if no product was bound.
     */
    fun openProductDetail() {
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId("seltDFunding01")
            setCreativeName(product?.pdNo)
            setCreativeSlot("1/1")
            setPdNo(product?.pdNo)
            setPdNm(product?.title)
            setSpdNo(product?.spdNo)
            setSitmNo(product?.sitmNo)
            build()
        }.sendFirebaseEvent()
        Mover.Params(itemView.context, LinkType.PRODUCT_DETAIL).also {
            it.setSitmNo(product?.sitmNo)
            it.setPdNo(product?.pdNo)
            it.setSpdNo(product?.spdNo)
            it.setSlTypCd(product?.slTypCd)
        }.also {
            val url = it.imageUrl
            // The shared-element source view is set only when the params already carry an image
            // URL.
            url?.let { url ->
                it.setSourceView(binding.ivProductImage)
                it.imageUrl = url
            }
            it.transitionAnimation = true
        }.let(Mover::openLanding)
    }

    // Derives the funding state from the deal period, the status flag and the remaining days.
    fun resolveFundingState(
        startDate: String?,
        endDate: String?,
        status: String?,
        dueDays: String?
    ): FundingState {
        val now = DateTime.now()
        // Both dates must match the 14-digit pattern. Because the results are nullable, a missing
        // or unparsed value becomes null here.
        val start = runSafely { DateTime.parse(startDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) }
        val end = runSafely { DateTime.parse(endDate, DateTimeFormat.forPattern("yyyyMMddHHmmss")) }

        return when {
            status == "END" || (end != null && end < now) -> FundingState.STATE_END
            dueDays == "1" -> FundingState.STATE_TODAY_DUE_DATE
            start == null || end == null -> FundingState.STATE_ERROR
            start > now -> FundingState.STATE_NOT_OPEN
            start < now && end > now -> FundingState.STATE_OPEN
            else -> FundingState.STATE_ERROR
        }
    }

    /**
     * A missing or unreadable ranking becomes 999, and a missing progress becomes 0. Both are cut
     * to their integer part.
     */
    fun bindBadge(state: FundingState?, ranking: String?, progress: String?) {
        val rank = runSafely { ranking?.toDouble()?.toInt() } ?: 999
        val achievement = progress?.toDoubleOrNull()?.toInt() ?: 0

        with(binding.tvKind) {
            // Reset to visible on every bind because the else branch below may have hidden this
            // recycled view.
            isVisible = true
            when {
                state == FundingState.STATE_END -> {
                    setBackgroundResource(R.drawable.shape_product_funding_kind_gray4)
                    text = context.getString(R.string.product_type_end)
                    setTextColor(ContextCompat.getColor(context, R.color.gray2))
                }

                // Reaching the goal wins over rank. Progress "120.5" becomes 120 and shows the
                // goal badge whatever the rank.
                achievement >= 100 -> {
                    setBackgroundResource(R.drawable.shape_product_funding_kind_order)
                    text = context.getString(R.string.product_type_goal)
                    setTextColor(ContextCompat.getColor(context, R.color.order))
                }
                rank < 10 -> {
                    setBackgroundResource(R.drawable.shape_product_funding_kind_navy1)
                    text = context.getString(R.string.product_type_new)
                    setTextColor(ContextCompat.getColor(context, R.color.navy1))
                }
                // Covers 10 through 98 only, so 99 goes to the next branch. The default of 999
                // falls to else and hides the badge.
                rank in 10 until 99 -> {
                    setBackgroundResource(R.drawable.shape_product_funding_kind_primary1)
                    text = context.getString(R.string.product_type_in)
                    setTextColor(ContextCompat.getColor(context, R.color.primary1))
                }
                rank == 99 -> {
                    setBackgroundResource(R.drawable.shape_product_funding_kind_004daf)
                    text = context.getString(R.string.product_type_almost)
                    setTextColor(Color.parseColor("#004daf"))
                }
                else -> visibility = View.GONE
            }
        }
    }

    /**
     * Only STATE_OPEN uses dueDays, formatting it into the string, so "3" yields the days-left
     * text with 3. STATE_ERROR and null show an empty label.
     */
    fun bindStateLabel(state: FundingState?, dueDays: String?) {
        binding.tvStateLabel.text = when (state) {
            FundingState.STATE_END -> context.getString(R.string.product_fund_end)
            FundingState.STATE_NOT_OPEN -> context.getString(R.string.product_funding_scheduled_to_open)
            FundingState.STATE_OPEN -> context.getString(R.string.product_day_left, dueDays ?: "")
            FundingState.STATE_TODAY_DUE_DATE -> context.getString(R.string.product_funding_due_date_today)
            else -> ""
        }
    }

    fun bindImage(state: FundingState?) {
        // Prefers the wide image URL and falls back to imgUrl, adding the resize path. For
        // example, imgUrl "x" with no wide URL gives "x/dims/resizef/750X450". With neither
        // present the URL is empty and the placeholder color shows.
        val imageUrl = if (product?.wdthImgUrl.isNullOrEmpty()) {
            (product?.imgUrl ?: "").takeIf { it.isNotEmpty() }?.plus("/dims/resizef/750X450")
        } else {
            (product?.wdthImgUrl ?: "").takeIf { it.isNotEmpty() }?.plus("/dims/resizef/750X450")
        } ?: ""

        with(binding.ivProductImage) {
            load(
                imageUrl = imageUrl,
                placeholder = placeholderColor,
                error = placeholderColor
            )
            setColorFilter(Color.parseColor("#0A000000"))
        }

        // Both branches set the dim overlay and end text so a recycled view never keeps the
        // previous item's ended look.
        if (state == FundingState.STATE_END) {
            binding.dimView.visibility = View.VISIBLE
            binding.endText.visibility = View.VISIBLE
        } else {
            binding.dimView.visibility = View.GONE
            binding.endText.visibility = View.GONE

        }
    }

    /**
     * Hidden before opening. Ended funding shows the rate text in gray with the bar reset to 0.
     */
    fun bindProgress(state: FundingState?, progress: String?) {
        if (state == FundingState.STATE_NOT_OPEN) {
            binding.layoutProgress.visibility = View.GONE
        } else {
            binding.layoutProgress.visibility = View.VISIBLE
            binding.tvProgressRate.text = progress
            if (state == FundingState.STATE_END) {
                binding.tvProgressRate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray2
                    )
                )
                binding.tvProgressPercent.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray2
                    )
                )
                binding.progressBar.progress = 0
            } else {
                binding.tvProgressRate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black1
                    )
                )
                binding.tvProgressPercent.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black1
                    )
                )
                // The bar takes the integer part of the progress, so "45.7" gives 45. Non-numeric
                // text gives 0 while the raw text still shows above.
                binding.progressBar.progress = progress?.toDoubleOrNull()?.toInt() ?: 0
            }
        }
    }


    fun bindPriceAndTitle(state: FundingState?) {
        binding.tvPrice.text = SpanUtils.formatPriceText(
            product?.price ?: "",
            "원",
            11,
            true
        )

        // When a brand exists, the title is prefixed with it. The full title and the brand alone
        // are then passed to SpanUtils.boldSpan.
        val fullTitle = if (product?.brand.isNullOrEmpty()) {
            product?.title ?: ""
        } else {
            "${product?.brand} ${product?.title}"
        }
        val brand = product?.brand ?: ""

        val color = if (state == FundingState.STATE_END) R.color.gray3 else R.color.black1
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, color))
        binding.tvBrand.setTextColor(ContextCompat.getColor(context, color))

        binding.tvBrand.text = SpanUtils.boldSpan(fullTitle, brand)
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView attaches holder views itself.
     */
    class FundingProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_product_funding_01, parent, false)
            return FundingProductViewHolder(itemView)
        }
    }

    companion object {
        /**
         * The view argument is not used. Every tap goes to openProductDetail.
         */
        private fun handleClick(holder: FundingProductViewHolder, view: View) {
            holder.openProductDetail()
        }
    }


}
