/*
 * Shows a coupon module as a horizontal strip of coupon cards and lets the user download coupons
 * from it. The outer holder sets up the horizontal list once, and then for each bind swaps in the
 * new module, gives it to the inner adapter and scrolls to the first coupon that can still be used
 * or downloaded. Each card shows a status balloon, a discount text, a download button and colours
 * that depend on its `DownloadState`. A tap on a downloadable card goes to the optional
 * `CouponDownloadViewModel`. When the result is "Y", the coupon becomes `USABLE` and its card is
 * redrawn.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.CouponTitleResponse
import app.ui.binding.CouponTitleItemBinding
import app.ui.binding.HorizontalRecyclerBinding
import app.decoration.LeadingSpacingDecoration
import com.renlavel.on.ext.loadImage
import app.list.smoothScrollToPositionInCenter
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import kotlin.math.roundToInt
import app.util.formatNumber
import app.inject.presenter.CouponDownloadViewModel

class CouponListViewHolder(
    itemView: View,
    params: ViewHolderParams?,
    private val binding: HorizontalRecyclerBinding
) : ViewModelOwnerViewHolder(itemView) {

    private val adapter = CouponAdapter()
    /**
     * Null when no params are passed; all download taps are then silently ignored. Otherwise this
     * holder is the store owner and `params` is the factory, so the ViewModel lives as long as
     * this holder.
     */
    private val viewModel: CouponDownloadViewModel? = params?.let { param ->
        ViewModelProvider(this, param)
            .get(CouponDownloadViewModel::class.java)
    }

    init {
        binding.horizontalRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Converts dp to px using system density rather than the view's context; at density
            // 3.0 this gives 30 px for the 10dp end spacing and 18 px for each 6dp value.
            val endDP = (10 * Resources.getSystem().displayMetrics.density).roundToInt()

            // 항목 간격 조정
            addItemDecoration(LeadingSpacingDecoration(
                endDP,
                (6 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (6 * Resources.getSystem().displayMetrics.density).roundToInt()))
            // The qualified `this@` is required: inside `apply`, a plain `adapter` would resolve
            // to the RecyclerView's own property, so the assignment would not pick up this
            // holder's field.
            this.adapter = this@CouponListViewHolder.adapter
        }

    }

    /**
     * Returns false for any data that is not a `CouponModule`, leaving the views untouched;
     * otherwise it sets the subtitle, rebinds the whole strip and scrolls.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        val item = data as? CouponModule ?: return false
        setSubtitle(item.moduleId)
        adapter.setCurrentModule(item)

        binding.horizontalRecyclerView.apply {
            // Example: statuses [USED, UNAVAILABLE, DOWNLOADABLE] give index 2, so the first
            // actionable card is centred; if no card qualifies, it scrolls to 0.
            smoothScrollToPositionInCenter(findFirstUsableIndex(item.coupons), true)
        }
        return true
    }

    inner class CouponAdapter : RecyclerView.Adapter<CouponAdapter.CouponItemViewHolder>() {
        /**
         * Read by the cards and by the download callback; only `setCurrentModule` replaces it, and
         * that also redraws every card.
         */
        var currentModule: CouponModule? = null
            private set

        inner class CouponItemViewHolder(val itemBinding: CouponTitleItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * Returns before touching any view when the coupon has no status; otherwise each
             * optional field below is applied only when present.
             */
            fun bind(couponEntity: CouponEntity, position: Int) {
                val couponData = couponEntity.couponData
                val couponStatus = couponEntity.couponStatus ?: return
                // Checks the status captured at this bind, so a card must be rebound after a state
                // change before taps act differently; the download is skipped without a coupon
                // number, but the click log is still sent.
                itemBinding.buttonLayout.setOnClickListener { v ->
                    if (couponStatus == DownloadState.DOWNLOADABLE) {
                        couponData.cpnNo?.let { downloadCoupon(it, position) }
                        sendPromotionClickLog(v, couponData)
                    }
                }

                // A missing `sortNum` is treated as 0, so a downloadable card then reads as round
                // 1.
                setStatusText(couponStatus, couponData.sortNum ?: 0)
                setDiscountText(couponData.couponTitle?.text?.trim(), couponData.dcRt, couponData.minPdAmt, couponStatus)
                couponData.downloadBtnName?.text?.let { applyDownloadButton(it, couponStatus) }
                couponData.logoImage?.bgClrVal?.let { applyBackground(it, couponStatus) }
                couponData.logoImage?.imgFullUrl?.let { loadLogo(it) }
            }

            /**
             * Builds a select-promotion analytics event from the current module's analysis JSON
             * and the button's content JSON, either of which may be null.
             */
            private fun sendPromotionClickLog(v:View, couponData: CouponTitleResponse.CouponData) {
                LotteScreenFA.Builder().apply {
                    this.contextForBuilder = v.context
                    this.eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    this.moduleJsonObj = currentModule?.moduleAnalysisJsonData
                    this.contentJsonObj = couponData.downloadBtnName?.moduleContentAnalysisJsonData
                }.build().sendFirebaseEvent()
            }

            /**
             * `USED`, `USABLE` and `DOWNLOADABLE` share the rounded filled shape; only
             * `UNAVAILABLE` switches to the dotted outline.
             */
            private fun applyBackground(bgClrVal: String, couponStatus: DownloadState) {
                when (couponStatus) {
                    DownloadState.USED,
                    DownloadState.USABLE,
                    DownloadState.DOWNLOADABLE -> {
                        itemBinding.couponLayout.setBackgroundResource(R.drawable.shape_rectangle_radius_5)
                        (itemBinding.couponLayout.background?.mutate() as? GradientDrawable)?.let { drawable ->
                            val color = if (couponStatus == DownloadState.DOWNLOADABLE || couponStatus == DownloadState.USABLE) {
                                // `Color.parseColor` accepts forms such as #RRGGBB and throws
                                // IllegalArgumentException for a string it cannot parse.
                                Color.parseColor(bgClrVal)
                            } else {
                                ContextCompat.getColor(itemView.context, R.color.gray4)
                            }
                            drawable.setColor(color)
                            // The balloon is tinted with the same colour as the card, so both
                            // match.
                            itemBinding.balloonText.backgroundTintList = ColorStateList.valueOf(color)
                        }
                    }

                    // No fill colour is set here; the dotted drawable keeps its own colours and
                    // only the balloon is tinted navy.
                    DownloadState.UNAVAILABLE -> {
                        itemBinding.couponLayout.setBackgroundResource(R.drawable.shape_dotted_line_radius_5)
                        itemBinding.balloonText.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.context, R.color.navy1)
                        )
                    }
                }
            }

            /**
             * Sets the label, text colour and trailing icon for the status. The layout is selected
             * for `DOWNLOADABLE` and `UNAVAILABLE` and deselected for `USED` and `USABLE`.
             */
            private fun applyDownloadButton(btnName: String, status: DownloadState) {
                itemBinding.downloadButtonText.text = btnName
                when (status) {
                    DownloadState.USED, DownloadState.USABLE -> {
                        itemBinding.downloadButtonText.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.white1
                            )
                        )
                        itemBinding.downloadButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.common_icon_coupon_download_white,
                            0
                        )
                        itemBinding.buttonLayout.isSelected = false

                    }

                    DownloadState.DOWNLOADABLE -> {
                        itemBinding.downloadButtonText.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black1
                            )
                        )
                        itemBinding.downloadButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.common_icon_coupon_download_black,
                            0
                        )
                        itemBinding.buttonLayout.isSelected = true
                    }

                    DownloadState.UNAVAILABLE -> {
                        itemBinding.downloadButtonText.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.lightgray12
                            )
                        )
                        itemBinding.downloadButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.common_icon_coupon_download_gray,
                            0
                        )
                        itemBinding.buttonLayout.isSelected = true
                    }
                }
            }

            /**
             * Example with `sortNum` 2: a `DOWNLOADABLE` card shows round 3, while an
             * `UNAVAILABLE` card names round 2 as the one to use first; `USED` and `USABLE` ignore
             * the number.
             */
            private fun setStatusText(status: DownloadState, sortNum: Int) {
                val statusText = when (status) {
                    DownloadState.USED -> "사용완료"
                    DownloadState.USABLE -> "받기완료"
                    DownloadState.DOWNLOADABLE -> "${sortNum + 1}차 쿠폰"
                    DownloadState.UNAVAILABLE -> "${sortNum}차 쿠폰 사용 후 발급 가능"
                }
                itemBinding.balloonText.setText(statusText)
            }

            private fun setDiscountText(couponTitle: String?, dcRt: Int?, minPdAmt: Int?, status: DownloadState) {
                // If the title is missing or blank, or the rate or minimum amount is missing, both
                // texts keep whatever they showed before.
                if (couponTitle.isNullOrEmpty() ||dcRt == null|| minPdAmt == null) return
                // Example: title "Sale", `dcRt` 10 gives "Sale 10%"; the minimum amount goes
                // through `formatNumber` before the suffix is added.
                itemBinding.mainText.text = "$couponTitle $dcRt%"
                itemBinding.subText.text = "${formatNumber(minPdAmt)}원 이상 구매 시"

                // Only `USED` greys out the discount text; every other state uses the normal dark
                // colour.
                when (status) {
                    DownloadState.USED -> {
                        itemBinding.mainText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
                        itemBinding.subText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
                    }

                    else -> {
                        itemBinding.mainText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black4))
                        itemBinding.subText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black4))
                    }
                }
            }

            private fun loadLogo(logoUrl: String) {
                itemBinding.logoImage.loadImage(logoUrl)
            }
        }

        override fun onBindViewHolder(holder: CouponItemViewHolder, position: Int) {
            // Positions past the end of the list, or a null module, bind nothing.
            currentModule?.coupons?.getOrNull(position)?.let { holder.bind(it, position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemViewHolder {
            val coupon = CouponTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponItemViewHolder(coupon)
        }

        /**
         * Zero when there is no module or it has no coupon list.
         */
        override fun getItemCount() = currentModule?.coupons?.size ?: 0

        @SuppressLint("NotifyDataSetChanged")
        fun setCurrentModule(module: CouponModule?) {
            currentModule = module
            // Rebinds every card, because the new module may differ in both size and content.
            notifyDataSetChanged()
        }

        /**
         * 쿠폰 다운로드
         *
         * cpnNo = 쿠폰번호
         */

        private fun downloadCoupon(cpnNo: String, position: Int) {
            // Captured so the callback can tell whether the strip has been rebound to another
            // module while the request was pending.
            val module = currentModule
            viewModel?.let { viewModel ->
                viewModel.downloadCoupon(
                    cpnNo,
                    this@CouponListViewHolder.itemView.context,
                    position
                ) { response, index ->
                    if (module === currentModule) {
                        changeState(response, index)
                    } else if (response == "Y") {
                        module?.coupons?.getOrNull(index)?.couponStatus = DownloadState.USABLE
                    }
                }
            }
        }

        /**
         * Only a "Y" response changes anything: the coupon at `index` becomes `USABLE` and only
         * that card is redrawn, which moves it to the filled colour and the received balloon text.
         */
        private fun changeState(response: String, index: Int) {
            if (response == "Y") {
                currentModule?.coupons?.get(index)?.couponStatus = DownloadState.USABLE
                notifyItemChanged(index)
            }

        }
    }

    /**
     * Returns the first `USABLE` or `DOWNLOADABLE` index, and 0 for an empty list or one with none
     * of these statuses.
     */
    private fun findFirstUsableIndex(coupons: List<CouponEntity>): Int {
        for ((index, coupon) in coupons.withIndex()) {
            if (coupon.couponStatus == DownloadState.USABLE || coupon.couponStatus == DownloadState.DOWNLOADABLE
            ) return index
        }
        return 0
    }

    /**
     * Inflates the horizontal-list layout and passes its root and binding to a new holder, along
     * with the params that decide whether downloads are possible.
     */
    class CouponViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = HorizontalRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponListViewHolder(binding.root, params, binding)
        }
    }
}
