/*
 * Shows a horizontal strip of coupons inside a list row and lets each coupon be downloaded. The
 * holder owns a CouponDownloadViewModel in its own store, created only when params are given. A
 * download result is recorded in couponStatusMap by coupon number and pushed to the inner adapter
 * for that position. bindData passes the same map on each bind, along with the login state, and
 * centers a lone coupon with extra start padding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.CouponCombListBinding
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import params.ViewHolderParams
import app.inject.presenter.CouponDownloadViewModel
import app.util.DeviceUtils

class CouponCombListViewHolder(
    itemView: View,
    holder: ViewHolderParams?,
    private val binding: CouponCombListBinding
) : ViewModelOwnerViewHolder(itemView) {
    /**
     * When holder params are null there is no view model, so downloads do nothing and isLogin is
     * false.
     */
    private val couponDownloadViewModel = holder?.let {
        ViewModelProvider(viewModelStore, it).get(CouponDownloadViewModel::class.java)
    }

    //* 12: margin, 4: horizontalSpacing
    private val leftSpacingPx = DeviceUtils.dpToPx(itemView.context, 12f).toInt()
    private val spacingPx = DeviceUtils.dpToPx(itemView.context, 4f).toInt()
    /**
     * Keeps download results across rebinds of this holder, keyed by coupon number.
     */
    private val couponStatusMap = HashMap<String, Boolean>()
    /**
     * Pads a single coupon toward the center. The decoration already adds leftSpacingPx and
     * spacingPx, so both are subtracted. E.g. 1080px screen at density 3: (1080 - 582) / 2 - 36 -
     * 12 = 201px.
     */
    private val startPadding: Int by lazy {
        ((DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(itemView.context, 194F).toInt()) / 2) - leftSpacingPx - spacingPx
    }
    /**
     * Read on each use, so a later login or logout is seen by this holder.
     */
    private val isLogin: Boolean
        get() = couponDownloadViewModel?.userSession?.sessionState?.isLogin == true

    private val couponAdapter = CouponAdapter { couponNo, itemPosition ->
        couponDownload(couponNo, itemPosition)
    }

    private val couponDecoration = LeadingSpacingDecoration(
        leftSpacingPx,
        spacingPx,
        spacingPx
    )

    fun couponDownload(couponNo: String, position: Int) {
        // An empty coupon number is not recorded. A null or blank result marks the coupon as not
        // downloaded.
        couponDownloadViewModel?.downloadGroupCouponDetail(itemView.context, couponNo) { result, _ ->
            if (couponNo.isNotEmpty()) {
                // 결과 값이 비어있지 않으면 다운로드 성공으로 표시
                couponStatusMap[couponNo] = result != null && !result.isBlank()
                couponAdapter.updateCoupons(couponStatusMap, position = position)
            }
        }
    }

    init {
        binding.couponRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = couponAdapter
            addItemDecoration(couponDecoration)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is CompositeDataListEntity) return false
        data.compositeDataList?.let { compositeList ->
            if (compositeList.size <= 1) {
                binding.couponRecyclerView.setPadding(startPadding, 0, 0, 0)
            } else {
                binding.couponRecyclerView.setPadding(0, 0, 0, 0)
            }
            couponAdapter.setData(
                compositeList,
                data.moduleId,
                data.mallNumber,
                isLogin,
                couponStatusMap
            )
            // A null compositeDataList skips this, so the inner list keeps its earlier data while
            // the bind still reports success.
            couponAdapter.notifyDataSetChanged()
        }
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            holder: ViewHolderParams?
        ): BaseViewHolder {
            val binding = CouponCombListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CouponCombListViewHolder(binding.root, holder, binding)
        }
    }
}
