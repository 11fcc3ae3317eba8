package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The slim coupon combination module (coupon_comb_02): one coupon per item. */
class CouponCombSlimEntity : ModuleInfo<ModuleItemInfo>()
