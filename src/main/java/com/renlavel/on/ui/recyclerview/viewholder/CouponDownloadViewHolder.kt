/*
 * Renders a coupon module row in a list by inflating one child layout per coupon into a container,
 * each with discount or normal text, text colors, a banner and, for a single coupon, its own
 * download button. With several coupons, a shared download-all layout is shown instead. Both
 * buttons go through downloadCoupon, which asks the view model when logged in and opens the login
 * landing otherwise, then updates the matching button and sends a select-promotion event. The
 * entity field set in bind is read by every click handler and impression helper, so bind must run
 * before taps do anything. Factory2 inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.CouponCombBinding
import app.ui.binding.CouponCombBinding2
import app.list.loadImageUrl
import app.list.setAccessibilityDescription
import extensions.setRoundedBackground
import link.LinkType
import app.inject.presenter.CouponDownloadViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import transform.RoundedCornersTransform
import params.ViewHolderParams

/**
 * Params serve as the ViewModelProvider factory; with null params viewModel is null, loginState
 * evaluates false, and every tap opens the login landing instead of downloading.
 */
class CouponDownloadViewHolder(
    itemView: View,
    params: ViewHolderParams?,
    private val binding: CouponCombBinding
) : ViewModelOwnerViewHolder(itemView) {

    /**
     * Most recently bound item, null until bind gets a CompositeDataListEntity; click handlers
     * return early while it is null.
     */
    private var entity: CompositeDataListEntity? = null
    /**
     * Scoped to this holder's own viewModelStore, so each holder instance gets its own view model.
     */
    private val viewModel: CouponDownloadViewModel? =
        params?.let { ViewModelProvider(viewModelStore, it)[CouponDownloadViewModel::class.java] }

    // Login state is read on each use
    private val loginState get() = viewModel?.userSession?.sessionState?.isLogin ?: false

    /**
     * True only for two or more coupons; a null list counts as 0, so a null or one-item list gives
     * false.
     */
    private fun hasMultipleCoupons(entity: CompositeDataListEntity): Boolean =
        (entity.compositeDataList?.size ?: 0) > 1

    init {
        binding.moreBtnIcon.setAccessibilityDescription()
        // Registered once per holder rather than per bind, so it always acts on the current
        // entity; it passes no success callback, so its result reaches the UI only through
        // updateAllButtonState when there are several coupons.
        binding.couponDownloadLayout.setOnClickListener {
            downloadCoupon()
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Returns false for a wrong type, a null list or an empty list; entity is stored before
        // the list checks.
        val cpnListEntity = item as? CompositeDataListEntity ?: return false
        entity = cpnListEntity
        val compositeDataList = cpnListEntity.compositeDataList ?: return false
        if (compositeDataList.isEmpty()) {
            return false
        }

        binding.couponDownloadLayout.visibility =
            if (entity?.let { hasMultipleCoupons(it) } == true) View.VISIBLE else View.GONE
        // Holders are recycled, so rows from the previous item must be removed or they would pile
        // up under the new ones.
        binding.container.removeAllViews()

        entity?.compositeDataList?.forEachIndexed { index, couponItem ->
            val couponBinding = CouponCombBinding2.inflate(
                LayoutInflater.from(itemView.context), null, false
            )
            // Only an exact "#FFFFFF", in any letter case, counts as white; "#fff" or "#FFFFFFFF"
            // fall to the black variants.
            val isWhite = couponItem.getTextTxtColorValue().equals("#FFFFFF", ignoreCase = true)

            val density = Resources.getSystem().displayMetrics.density
            // First row gets no top gap, later rows get 8dp converted with the system density,
            // e.g. density 3.0 gives 24px.
            val topPadding = if (index == 0) 0 else (8 * density).toInt()
            couponBinding.root.setPadding(0, topPadding, 0, 0)

            couponBinding.apply {
                // couponText shows only for multiple coupons and couponSingleContainer only for a
                // single one, so exactly one is visible per row.
                couponText.visibility = if (entity?.let { hasMultipleCoupons(it) } == true) View.VISIBLE else View.GONE
                couponSingleContainer.visibility = if (entity?.let { !hasMultipleCoupons(it) } == true) View.VISIBLE else View.GONE

                couponSingleContainer.setOnClickListener {
                    // The callback updates this row's button, but downloadCoupon calls it only
                    // when the entity holds a single coupon.
                    downloadCoupon(success = { isDownloaded ->
                        updateCouponButton(couponBinding, isDownloaded, isWhite)
                    })
                }

                // A non-empty discount string selects the discount layout; otherwise the normal
                // title/description layout is used.
                if (couponItem.getCouponDiscount().isNotEmpty()) {
                    bindDiscountView(couponBinding, couponItem)
                } else {
                    bindNormalView(couponBinding, couponItem)
                }

                if (entity?.let { hasMultipleCoupons(it) } == false) {
                    // Single-coupon case: the button starts from the first coupon's stored
                    // downloaded flag.
                    updateCouponButton(
                        couponBinding,
                        entity?.compositeDataList?.firstOrNull()?.getCouponDownloaded() ?: false,
                        isWhite
                    )
                    couponSingleText.setTextColor(if (isWhite) Color.WHITE else Color.BLACK)
                } else {
                    couponText.setTextColor(if (isWhite) Color.WHITE else Color.BLACK)
                }

                separatorImage.setBackgroundColor(if (isWhite) Color.WHITE else Color.BLACK)

                val imgUrl = couponItem.imageUrl
                // Banner precedence: image URL, then the remarks text parsed as a color, then
                // light gray, all with 4dp rounded corners.
                if (imgUrl.isNotEmpty()) {
                    bannerImage.loadImageUrl(
                        imgUrl,
                        transformations = listOf(RoundedCornersTransform((4 * density).toInt()))
                    )
                } else if (couponItem.getTextRmksCnts().isNotEmpty()) {
                    // Color.parseColor throws on unrecognised strings, so a bad value falls back
                    // to the light gray background.
                    runCatching {
                        val color = Color.parseColor(couponItem.getTextRmksCnts())
                        bannerImage.setRoundedBackground(color, (4 * density).toInt())
                    }.onFailure {
                        bannerImage.setRoundedBackground(
                            ContextCompat.getColor(bannerImage.context, R.color.lightgray5), (4 * density).toInt())
                    }
                } else {
                    bannerImage.setRoundedBackground(
                        ContextCompat.getColor(bannerImage.context, R.color.lightgray5), (4 * density).toInt())
                }
                bannerImage.contentDescription = couponItem.getImageAltCnts()
            }
            binding.container.addView(couponBinding.root)
        }

        // The download-all state is taken from the first coupon's flag only.
        updateAllButtonState(entity?.compositeDataList?.firstOrNull()?.getCouponDownloaded() == true)
        // A new tracker is set up on every bind; the coupon one is skipped once the first coupon
        // is downloaded.
        sendModuleImpression()
        sendCouponImpression()

        return true
    }

    /**
     * Empty or unparsable colors fall back to black, e.g. "#FF0000" gives red and "zz" gives
     * black.
     */
    private fun setTextColorSafe(tv: TextView, color: String) {
        if (color.isNotEmpty()) {
            runCatching { tv.setTextColor(Color.parseColor(color)) }
                .onFailure { tv.setTextColor(Color.BLACK) }
        } else {
            tv.setTextColor(Color.BLACK)
        }
    }

    private fun bindDiscountView(cpnBinding: CouponCombBinding2, data: CompositeData) {
        cpnBinding.normalContainer.visibility = View.GONE
        cpnBinding.discountContainer.visibility = View.VISIBLE

        cpnBinding.apply {
            discountTitleText.text = data.couponTag
            setTextColorSafe(discountTitleText, data.getTextTxtColorValue())

            discountCouponText.text = data.couponDesc
            setTextColorSafe(discountCouponText, data.getTextTxtColorValue())

            discountPercentText.text = data.getCouponDiscount()
            setTextColorSafe(discountPercentText, data.getTextTxtColorValue())
        }
    }

    private fun bindNormalView(cpnBinding: CouponCombBinding2, data: CompositeData) {
        cpnBinding.normalContainer.visibility = View.VISIBLE
        cpnBinding.discountContainer.visibility = View.GONE

        cpnBinding.apply {
            titleText.text = data.couponTag
            setTextColorSafe(titleText, data.getTextTxtColorValue())

            descText.text = data.couponDesc
            setTextColorSafe(descText, data.getTextTxtColorValue())
        }
    }

    /**
     * isDownloaded picks the completed or download label and icon; isWhite picks the white or
     * black variant of both.
     */
    private fun updateCouponButton(
        cpnBinding: CouponCombBinding2,
        isDownloaded: Boolean,
        isWhite: Boolean
    ) {
        cpnBinding.apply {
            if (isDownloaded) {
                couponSingleText.apply {
                    text = itemView.context.getString(R.string.coupon_comb_03_completed)
                    setTextColor(if (isWhite) Color.WHITE else Color.BLACK)
                }
                couponSingleImage.setImageResource(
                    if (isWhite) R.drawable.common_icon_coupon_download_completed_white
                    else R.drawable.common_icon_coupon_download_completed_black
                )
            } else {
                couponSingleText.apply {
                    text = itemView.context.getString(R.string.coupon_comb_03_download)
                    setTextColor(if (isWhite) Color.WHITE else Color.BLACK)
                }
                couponSingleImage.setImageResource(
                    if (isWhite) R.drawable.common_icon_coupon_download_white
                    else R.drawable.common_icon_coupon_download_black
                )
            }
        }
    }

    /**
     * Downloaded: selected layout, completed-all text in gray, all compound drawables cleared.
     * Otherwise: unselected, white text with the download icon in the right slot.
     */
    private fun updateAllButtonState(isDownloaded: Boolean) {
        binding.apply {
            if (isDownloaded) {
                couponDownloadLayout.isSelected = true
                moreBtnIcon.apply {
                    setText(R.string.coupon_comb_03_completed_all)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.lightgray17))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                couponDownloadLayout.isSelected = false
                moreBtnIcon.apply {
                    setText(R.string.coupon_comb_03_download_all)
                    setTextColor(Color.WHITE)
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.common_icon_coupon_download_white, 0
                    )
                }
            }
        }
    }

    private fun downloadCoupon(success: ((Boolean) -> Unit)? = null) {
        // Returns when there is no entity, no coupon, or the first coupon is already downloaded,
        // so taps after a success send no second request; only the first coupon's couponNo is
        // used.
        val e = entity ?: return
        val couponItem = e.compositeDataList?.firstOrNull() ?: return
        if (couponItem.getCouponDownloaded()) return

        val couponNo = couponItem.couponNo
        if (loginState) {
            viewModel?.downloadGroupCouponDetail(itemView.context, couponNo) { couponIdResult, _ ->
                val isDownloaded = !couponIdResult.isNullOrEmpty()
                couponItem.setCouponDownloaded(isDownloaded)
                if (entity?.let { hasMultipleCoupons(it) } == true) {
                    updateAllButtonState(isDownloaded)
                } else {
                    success?.invoke(isDownloaded)
                }
            }
        } else {
            // No session: opens the login web view landing; the analytics event below is still
            // sent in both branches.
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
        }

        // Select-promotion event with the module JSON and the first coupon group's content JSON.
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(couponItem.cpnGrp?.firstOrNull()?.moduleContentAnalysisJsonData)
            build()
        }.sendFirebaseEvent()
    }

    private fun sendModuleImpression() {
        val e = entity ?: return
        // Skipped when the entity disables impressions; the tracker watches the whole row with a
        // view-promotion event.
        if (!e.enableImpression) return
        ImpressionTracker().apply {
            initImpression2(binding.root, itemName = e.moduleId, theHolderName = CouponDownloadViewHolder::class.java.simpleName)
            screenFa = LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(e.moduleAnalysisJsonData)
                setShowModuleImpression(e.showModuleImpression)
                build()
            }
            setupAttachListener()
        }
    }

    /**
     * Watches only the download-all layout and passes false for showModuleImpression, where the
     * module tracker passes the entity's flag.
     */
    private fun sendCouponImpression() {
        val cpnListEntity = entity ?: return
        if (!cpnListEntity.enableImpression || cpnListEntity.compositeDataList?.firstOrNull()?.getCouponDownloaded() == true) return
        ImpressionTracker().apply {
            initImpression2(
                binding.couponDownloadLayout,
                itemName = cpnListEntity.moduleId,
                theHolderName = CouponDownloadViewHolder::class.java.simpleName
            )
            screenFa = LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(cpnListEntity.moduleAnalysisJsonData)
                setContentJsonObj(cpnListEntity.compositeDataList?.firstOrNull()?.cpnGrp?.firstOrNull()?.moduleContentAnalysisJsonData)
                setShowModuleImpression(false)
                build()
            }
            setupAttachListener()
        }
    }

    class Factory2 : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // Inflated against the parent for layout params but not attached, since the list
            // attaches holder views itself.
            val binding = CouponCombBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CouponDownloadViewHolder(binding.root, params, binding)
        }
    }
}
