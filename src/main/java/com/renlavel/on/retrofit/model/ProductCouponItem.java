package com.renlavel.on.retrofit.model;

/**
 * A module item that carries a coupon: its tag, description, link and coupon group number.
 * Kotlin callers read these as properties (couponTag, ...).
 */
public interface ProductCouponItem {
    String getCouponTag();

    String getCouponDesc();

    String getCouponUrl();

    String getCouponNo();
}
