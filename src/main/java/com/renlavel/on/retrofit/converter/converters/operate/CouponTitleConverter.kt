/*
 * Builds a coupon section from an asynchronously fetched CouponTitleResponse: a bold title row
 * followed by one row holding all coupons. DummyModuleBase learns the response type through
 * classInfo and delivers the result to onReceiveAsyncDataResponse. That callback sends an empty
 * module when the data or its coupon list is null; otherwise it adds the title, then the coupons,
 * and sends the list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.CouponEntity as CouponTitleItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.CouponModule as CouponTitleListEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.injection.BaseItem
import injection.ViewHolderType

class CouponTitleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<CouponTitleResponse>(moduleConvertParams) {

    override val classInfo: Class<CouponTitleResponse>
        get() = CouponTitleResponse::class.java

    private fun addCouponView(
        baseItemList: MutableList<BaseItem>,
        data: CouponTitleResponse.Data
    ) {
        // Each coupon becomes its own item entity with the shared holder fields. An empty
        // couponList still yields a coupon row with no items.
        val couponItems = data.couponList?.run {
            map {
                CouponTitleItemEntity(it).also { item -> setCommonHolderEntityField(item) }
            }
        } ?: return

        val couponListItem = CouponTitleListEntity(couponItems).also { setCommonHolderEntityField(it) }

        baseItemList.add(BaseItem(couponListItem, ViewHolderType.COUPON_TITLE_VIEW_HOLDER.ordinal))
    }

    private fun addTitleView(baseItemList: MutableList<BaseItem>, data: CouponTitleResponse.Data) {
        // A missing title or subtitle becomes an empty string rather than dropping the title row.
        val customTitleItem = CustomTitleItem(
            data.title?.text.orEmpty(),
            data.subTitle?.text.orEmpty()
        )

        val titleEntity = TitleEntity(
            moduleConvertParams.moduleData,
            customTitleItem
        ).also { setCommonHolderEntityField(it) }

        // 제목 텍스트 bold 처리하여 디자인 적용
        titleEntity.viewType = "vt_style_title_bold"

        baseItemList.add(BaseItem(titleEntity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal))
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: CouponTitleResponse) {
        val baseItemList: MutableList<BaseItem> = mutableListOf()

        val data = response.data
        if (data?.couponList == null) {
            sendEmptyModuleData()
            return
        }

        // The title is added first so it is shown above the coupon row.
        addTitleView(baseItemList, data)
        addCouponView(baseItemList, data)

        sendNewBaseItemList(baseItemList)
    }
}
