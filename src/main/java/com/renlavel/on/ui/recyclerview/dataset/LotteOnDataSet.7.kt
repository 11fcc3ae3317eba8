package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.product.entity.PdInputOptionLayerItemEntity
import com.renlavel.on.product.entity.PdSummaryForRestockAlarmEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed07Entity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductCheckItem
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBottomButtonItem
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageTitleItem

// Functions that add product, option, promotion and other view holder items
// to the data set.
class LotteOnDataSet : MasterDataSet(), IFConvertProductViewItem {

    /**
     * Each adder wraps its argument in a BaseItem tagged with a ViewTypes.Type ordinal. Ordinals
     * follow declaration order, so reordering that enum changes the numbers these items carry.
     * Adders with a nullable argument add nothing when it is null. Those taking masterIndex pass
     * it to the indexed addMasterItem overload; the rest use the overload without an index.
     */
    fun addPdOptionLayerImageOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_IMAGE_OPTION.ordinal)
            )
        }
    }

    fun addPdOptionLayerImageLastOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_IMAGE_LAST_OPTION.ordinal)
            )
        }
    }

    /**
     * This shares PD_OPTION_INPUT_DATE with addPdOptionInputDateView, but it takes no index and
     * uses the one-argument addMasterItem.
     */
    fun addPdInoutOptionLayerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_OPTION_INPUT_DATE.ordinal))
        }
    }

    fun addPdSummaryView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_SUMMARY_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdPurchaseView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_PURCHASE_PRICE_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdPurchaseAdditionalOptionLayoutView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        // The item only decides whether anything is added; it is not stored. The inserted entry is
        // always MarginEntity(1) with the margin view type, at masterIndex.
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(MarginEntity(1), ViewTypes.Type.PD_OPTION_MARGIN_VIEW_HOLDER.ordinal)
            )
        }
    }

    /**
     * The stored item is the AdditionalOptionDetail itself, inserted at masterIndex.
     */
    fun addPdPurchaseAdditionalOptionView(masterIndex: Int, item: AdditionalOptionDetail?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_PURCHASE_ADDITIONAL_OPTION_HOLDER.ordinal))
        }
    }

    fun addPdPurchaseTotalPriceView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_PURCHASE_TOTAL_PRICE_HOLDER.ordinal))
        }
    }

    fun addPdPurchaseAdditionalOptionBtnView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_PURCHASE_ADDITIONAL_OPTION_BTN_HOLDER.ordinal))
        }
    }

    fun addPdAdditionalProductDropDownBtnViewHolder(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_ADDITIONAL_PRODUCT_DROP_DOWN_BTN_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdAdditionalProductTextViewHolder(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_ADDITIONAL_PRODUCT_TEXT_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdAdditionalProductTextLastViewHolder(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_ADDITIONAL_PRODUCT_TEXT_LAST_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdSummaryPriceView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_SUMMARY_PRICE_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdOptionInputTextView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_INPUT_TEXT.ordinal))
        }
    }

    fun addPdOptionInputDateView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_INPUT_DATE.ordinal))
        }
    }

    fun addPdOptionInputTimeView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_INPUT_TIME.ordinal))
        }
    }

    fun addPdDeliverySelectView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_DELIVERY_SELECT.ordinal))
        }
    }

    /**
     * The margin value is wrapped in a MarginEntity rather than passed as the item. Zero or
     * negative values are passed through unchanged.
     */
    fun addPdOptionMarginView(margin: Int?) {
        margin?.let {
            addMasterItem(BaseItem(MarginEntity(it), ViewTypes.Type.PD_OPTION_MARGIN_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdSquareDividerView(margin: Int?) {
        margin?.let {
            addMasterItem(BaseItem(MarginEntity(it), ViewTypes.Type.PD_SQUARE_DIVIDER_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdLineDividerView(margin: Int?) {
        margin?.let {
            addMasterItem(BaseItem(MarginEntity(it), ViewTypes.Type.PD_LINE_DIVIDER_VIEW_HOLDER.ordinal))
        }
    }

    fun addPdRequestInfoForRestockAlarmView(item: ModuleInfo<ModuleItemInfo>?) {
        // This adder has no null check, unlike the others, so a null item still adds a row of this
        // view type holding null.
        addMasterItem(BaseItem(item, ViewTypes.Type.PD_REQUEST_INFO_FOR_RESTOCK_ALARM_VIEW_HOLDER.ordinal))
    }

    fun addDummyLoadingView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        }
    }

    fun addCategoryProductFive(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // A non-null item adds three entries in this order: margin, product row, margin. A
            // null item adds none of them.
            addMarginView()
            addMasterItem(BaseItem(it, ViewTypes.Type.CATEGORY_PRODUCT_FIVE_VIEW_HOLDER.ordinal))
            addMarginView()
        }
    }

    fun addFeedStorePlanningView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        (item as? MyStoryFeed07Entity)?.run {
            // The adult flag is written onto the entity itself before it is wrapped, so the added
            // item carries the caller's value.
            adult = isAdult
            addMasterItem(BaseItem(this, ViewTypes.Type.FEED_STORE_PLANNING_VIEW_HOLDER.ordinal))
        }
    }

    fun addGuerrillaEventView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.GUERRILLA_EVENT_VIEW_HOLDER.ordinal))
        }
    }

    fun addMartCouponProductView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MART_COUPON_PRODUCT_VIEW_HOLDER.ordinal))
        }
    }

    fun addFittingReservationView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FITTING_RESERVATION_VIEW_HOLDER.ordinal))
        }
    }

    fun addSmartPickExchangeView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.SMART_PICK_EXCHANGE_VIEW_HOLDER.ordinal))
        }
    }

    fun addSmartPicProductView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.SMART_PICK_PRODUCT_VIEW_HOLDER.ordinal))
        }
    }

    fun addHimartSmartPickView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.HIMART_SMART_PICK_VIEW_HOLDER.ordinal))
        }
    }

    fun addMartSaleCoupon(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MART_SALE_COUPON_VIEW_HOLDER.ordinal))
        }
    }

    fun addDepartmentCouponProductView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.DEPARTMENT_COUPON_PRODUCT_VIEW_HOLDER.ordinal))
        }
    }

    fun addMoreButton040View(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MORE_BUTTON_O4O_VIEW_HOLDER.ordinal))
        }
    }

    fun addCategorySearchView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.CATEGORY_SEARCH_VIEW_HOLDER.ordinal))
        }
    }

    fun addEmptyView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(it, ViewTypes.Type.EMPTY_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdBundleOptionDropDownBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(it, ViewTypes.Type.PD_BUNDLE_OPTION_DROPDOWN_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdBundleOptionLayerLastOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_BUNDLE_LAYER_LAST_OPTION_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdBundleLayerImageOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_BUNDLE_LAYER_IMAGE_OPTION_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdGiftDropdownBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(it, ViewTypes.Type.PD_GIFT_DROPDOWN_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdGiftLayerLastItemView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_GIFT_LAYER_LAST_ITEM_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdGiftLayerItemView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_GIFT_LAYER_ITEM_VIEW_HOLDER.ordinal)
            )
        }
    }

    /**
     * This takes a ModuleItemInfo rather than a ModuleInfo, so the stored item differs in type
     * from most other rows.
     */
    fun addPdGiftNormalView(item: ModuleItemInfo?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_GIFT_NORMAL_VIEW.ordinal)
            )
        }
    }

    /**
     * As with addPdGiftNormalView, the stored item is a ModuleItemInfo.
     */
    fun addPdGiftFCFSView(item: ModuleItemInfo?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_GIFT_FCFS_VIEW.ordinal)
            )
        }
    }

    fun addPdSummaryForRestockAlarmView(item: PdSummaryForRestockAlarmEntity?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_SUMMARY_FOR_RESTOCK_ALARM_VIEW_HOLDER.ordinal)
            )
        }
    }

    /**
     * The stored item is the AddInputOptionData itself, inserted at masterIndex.
     */
    fun addPdInputOptionDropdownBtnView(masterIndex: Int, item: AddInputOptionData?) {
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(it, ViewTypes.Type.PD_INPUT_OPTION_DROPDOWN_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdInputOptionLayerItemView(item: PdInputOptionLayerItemEntity?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_INPUT_OPTION_LAYER_ITEM_VIEW_HOLDER.ordinal)
            )
        }
    }

    fun addPdInputOptionLayerLastItemView(item: PdInputOptionLayerItemEntity?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_INPUT_OPTION_LAYER_LAST_ITEM_VIEW_HOLDER.ordinal)
            )
        }
    }

    /**
     * The masterIndex default is computed by getMasterIndex() at each call that omits it. The item
     * is non-null, so a row is always added.
     */
    fun addPromotionImageTitleView(masterIndex: Int = getMasterIndex(), item: PromotionImageTitleItem) {
        addMasterItem(
            masterIndex,
            BaseItem(item, ViewTypes.Type.PROMOTION_IMAGE_TITLE_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * The default masterIndex is evaluated per call, and a row is always added.
     */
    fun addProductVerticalCheckView(masterIndex: Int = getMasterIndex(), item: ProductCheckItem) {
        addMasterItem(
            masterIndex,
            BaseItem(item, ViewTypes.Type.PRODUCT_VERTICAL_CHECK_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * The default masterIndex is evaluated per call, and a row is always added.
     */
    fun addPromotionBottomButtonView(masterIndex: Int = getMasterIndex(), item: PromotionBottomButtonItem) {
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.PROMOTION_BOTTOM_BUTTON.ordinal))
    }
}
