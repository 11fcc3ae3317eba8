package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/**
 * The coupon row of a coupon title module: its coupons in display order.
 */
class CouponModule(val coupons: List<CouponEntity>) : ModuleHolderEntity()
