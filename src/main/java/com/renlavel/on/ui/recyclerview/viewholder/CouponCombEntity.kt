package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** A coupon combination module (coupon_comb_01): one coupon per item. */
class CouponCombEntity : ModuleInfo<ModuleItemInfo>()
