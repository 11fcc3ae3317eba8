/*
 * Shows a list of product coupons, each row with a tag, a description and a download button whose
 * look depends on whether the coupon is marked downloaded. The host passes the list, module id, a
 * drawable key, login state and a coupon-number-to-downloaded map through setData.
 * onBindViewHolder then hands each item and its position to CouponViewHolder.bind, which reads
 * those adapter fields to style the row. A button press either sends the coupon number and
 * position to the constructor's listener or opens the login landing, and then logs a
 * promotion-select event. After a download the host calls updateCoupons with a new status map so
 * that only that row is redrawn.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubVhCouponCombItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductCouponItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import link.LinkType

/**
 * The listener is called only for a logged-in user who presses a coupon not yet marked true in
 * couponStatus, and it receives the coupon number and the row position.
 */
class CouponAdapter(private val listener: (couponNumber: String, position: Int) -> Unit) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    private var dataSet: List<ProductCouponItem>? = null
    private var moduleId: String? = null
    private var totalSize: String? = null
    private var isLogin: Boolean = false
    /**
     * Maps a coupon number to its downloaded flag; a missing key counts as not downloaded, because
     * only an explicit true is checked.
     */
    private var couponStatus: HashMap<String, Boolean> = hashMapOf()

    inner class CouponViewHolder(view: View, val itemBinding: SubVhCouponCombItemBinding) : RecyclerView.ViewHolder(view) {
        var coupon: ProductCouponItem? = null
        var couponPosition = 0
        val couponContainer = itemBinding.couponContainer
        val titleView = itemBinding.tvCouponTitle
        val descView = itemBinding.tvCouponDesc
        val downloadButton = itemBinding.couponDownloader
        val statusView = itemBinding.tvCouponStatus

        init {
            downloadButton.setOnClickListener {
                if (isLogin) {
                    // A coupon already marked downloaded ends the click here, so neither the
                    // listener nor the click log runs.
                    if (couponStatus[coupon?.getCouponNo()] == true) {
                        return@setOnClickListener
                    }

                    listener(coupon?.getCouponNo().toString(), couponPosition)
                } else {
                    Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
                }
                // Reached after a first download attempt and after the login redirect, but never
                // for a coupon already marked downloaded.
                sendClickLog()
            }
        }

        private fun sendClickLog() {
            coupon?.let {
                LotteScreenFA.Builder().also { builder ->
                    builder.setContextForBuilder(itemView.context)
                    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    builder.setPromotionId(moduleId) // 전시 ID
                    builder.setCreativeName(it.getCouponTag()) // 프로모션 명
                    // The slot is 1-based: position 0 in a list of 5 gives Slot(1, 5), and a null
                    // list counts as size 1.
                    builder.setCreativeSlot(Slot(couponPosition + 1, dataSet?.size ?: 1).creativeSlot)
                }.build().sendFirebaseEvent()
            }
        }

        // 아직 다운로드받지 않은 상태
        private val enableDrawable = mapOf(
            "1" to R.drawable.coupon_lotteon,
            "2" to R.drawable.coupon_ellotte,
            "4" to R.drawable.coupon_lottemart,
            "9" to R.drawable.coupon_toysrus,
        )
        // 다운로드 받아서 비활성화해야 하는 상태
        private val disableDrawable = mapOf(
            "1" to R.drawable.coupon_lotteon_gray,
            "2" to R.drawable.coupon_ellotte_gray,
            "4" to R.drawable.coupon_lottemart_gray,
            "9" to R.drawable.coupon_toysrus_gray,
        )
        // Index 0 pairs the download label with the active drawables and index 1 pairs the
        // completion label with the gray ones; updateView picks first() or last(), so this order
        // must be kept.
        private val downloadText = listOf(
            itemView.context.getString(R.string.coupon_download) to enableDrawable,
            itemView.context.getString(R.string.coupon_download_complete) to disableDrawable,
        ) // 1) 아직 다운로드하지 않은 상태, 2) 다운로드 완료 상태

        // Stores the item and position for the click handler before drawing, so a later click acts
        // on the coupon this holder currently shows.
        fun bind(couponData: ProductCouponItem?, position: Int) {
            coupon = couponData
            this.couponPosition = position
            updateView(couponData)
        }

        private fun updateView(couponData: ProductCouponItem?) {
            couponData?.let { data ->
                val isDownloaded = couponStatus[data.getCouponNo()] == true // 이 쿠폰을 다운로드받았던 상태이거나 받자마자 다운로드 성공을 했던 상태
                downloadText.let {
                    // Example: with couponStatus["A"] = true, coupon A gets the completion label
                    // and the gray drawable map; a false or missing entry gets the download label
                    // and the active map.
                    val downloadData = if (isDownloaded) {
                        it.last()
                    } else {
                        it.first()
                    }
                    statusView.text = downloadData.first
                    titleView.text = data.getCouponTag()
                    descView.text = data.getCouponDesc()

                    if (isDownloaded) { // 두 데이터 중에 하나를 골라서 넣음
                        downloadButton.setBackgroundResource(R.drawable.shape_rectangle_solid_bfbfbf_solid_4dp)
                        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_coupon_download_white, 0)
                        statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white1))
                        titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
                        descView.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray3))
                    } else {
                        downloadButton.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_4dp)
                        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon_coupon_download_black, 0)
                        statusView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                        titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black4))
                        descView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black4))
                    }

                    // totalSize is used as the key into the chosen drawable map, for example "2"
                    // with a downloaded coupon selects the gray entry for "2"; a null totalSize or
                    // a key not in the map leaves the container background unchanged.
                    totalSize?.let {
                        val imageMap = downloadData.second[it]
                        imageMap?.let {
                            couponContainer.setBackgroundResource(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = SubVhCouponCombItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // With no data set, getItemCount returns 0, so this is not reached.
        dataSet?.get(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun getItemCount(): Int = dataSet?.size ?: 0

    /**
     * Replaces all adapter state at once and copies couponStatus, so later edits to the caller's
     * map are not seen here. Nothing is redrawn by this call; rows pick up the new values when
     * they are next bound.
     */
    fun setData(moduleData: List<ProductCouponItem>, moduleId: String?, totalSize: String?, isLogin: Boolean, couponStatus: HashMap<String, Boolean>) {
        this.dataSet = moduleData
        this.moduleId = moduleId
        this.totalSize = totalSize
        this.isLogin = isLogin
        this.couponStatus = hashMapOf<String, Boolean>().apply {
            putAll(couponStatus)
        }
    }

    /**
     * Copies the new status map and redraws only the given position; other rows keep their current
     * look until they are rebound, even if their status changed in the map.
     */
    fun updateCoupons(couponStatus: HashMap<String, Boolean>, position: Int) {
        this.couponStatus = hashMapOf<String, Boolean>().apply {
            putAll(couponStatus)
        }
        notifyItemChanged(position)
    }
}
