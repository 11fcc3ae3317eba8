/*
 * Maps a coupon's three nullable flags to a DownloadState, checked in order cpnUse, downloadDone,
 * downloadAble; because each test is != false, null counts as true. For example, cpnUse false and
 * downloadDone null gives USABLE. init runs this once; call updateStatus again after the flags
 * change.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.converter.converters.operate.CouponTitleResponse

data class CouponEntity(val couponData: CouponTitleResponse.CouponData) : ModuleHolderEntity() {
    var couponStatus: DownloadState? = null

    init {
        updateStatus()
    }

    fun updateStatus() {
        couponStatus = if (couponData.cpnUse != false) {
            DownloadState.USED
        } else {
            if (couponData.downloadDone != false) {
                DownloadState.USABLE
            } else {
                if (couponData.downloadAble != false) {
                    DownloadState.DOWNLOADABLE
                } else {
                    DownloadState.UNAVAILABLE
                }
            }
        }
    }
}
