/*
 * Copies a discount promotion into a product list item field by field, taking the coupon issue and
 * coupon numbers from the nested coupon info, so both are null when that info is absent.
 */
package app.product.option

import com.renlavel.on.product.retrofit.model.DiscountApplyProductListItemData
import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion

fun toListItem(promotion: DiscountApplyPromotion): DiscountApplyProductListItemData =
    DiscountApplyProductListItemData(
        cpnIssNo = promotion.couponInfo?.cpnIssNo,
        cpnNo = promotion.couponInfo?.cpnNo,
        dcAmt = promotion.dcAmt,
        dcRt = promotion.dcRt,
        dcTnnoCd = promotion.dcTnnoCd,
        dcTypCd = promotion.dcTypCd,
        prKndCd = promotion.prKndCd,
        prKndNm = promotion.prKndNm,
        prNo = promotion.prNo,
        prNm = promotion.prNm,
        prRegNo = promotion.prRegNo,
        prTypCd = promotion.prTypCd,
        prTypNm = promotion.prTypNm,
        pyMnsDtl = promotion.pyMnsDtl,
        groupId = promotion.groupId
    )
