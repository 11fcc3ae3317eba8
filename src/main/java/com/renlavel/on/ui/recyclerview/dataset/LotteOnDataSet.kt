/*
 * Turns decoded server modules into the ordered rows a recycler adapter shows. Each piece of data
 * is wrapped in a BaseItem tagged with a ViewTypes.Type ordinal and handed to MasterDataSet's
 * addMasterItem, either with no index or at a master index that the caller or the data set
 * supplies. Callers run the add methods in screen order, and some methods also emit margin, title
 * or more-button rows around the main row. The product-grid adders cut a product list into rows of
 * two or three and pass each row through the converters at the end of the class, which flatten raw
 * product fields into ProductViewItem objects. Many adders first write isAdult, chrgMbShopYn, slot
 * or index values onto the product objects they receive, so the caller's module data changes too.
 */
package com.renlavel.on.ui.recyclerview.dataset

import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItem
import com.renlavel.on.retrofit.converter.entity.DSearch04ProductItemEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.ProductEntity
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ProductViewItemEntity
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule14Dt
import com.renlavel.on.lotteplus.retrofit.model.PdModule14
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseAdapter
import com.renlavel.on.retrofit.model.PromotionEntityWithTitle
import com.renlavel.on.ui.recyclerview.ViewTypes.Type
import android.graphics.Color
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.CxRecoCateTitleEntity
import com.renlavel.on.retrofit.model.CxRecoGirdEntity
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.retrofit.converter.entity.BestStoreEntity
import com.renlavel.on.retrofit.converter.entity.CxReco11ViewEntity
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.DataListPromotion
import com.renlavel.on.retrofit.model.StoreListData
import com.renlavel.on.retrofit.model.productResultData
import com.renlavel.on.ui.recyclerview.ViewTypes.Type.*
import com.renlavel.on.ui.recyclerview.viewholder.DealPdEntity
import com.renlavel.on.retrofit.model.ProductFundingDisItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductFundingDisItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import com.renlavel.on.ui.recyclerview.viewholder.VideoTextBannerEntity
import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.model.FooterMainModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import com.renlavel.on.product.entity.PdInputOptionLayerItemEntity
import com.renlavel.on.product.entity.PdSummaryForRestockAlarmEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed07Entity
import com.renlavel.on.ui.recyclerview.viewholder.ProductCheckItem
import com.renlavel.on.ui.recyclerview.viewholder.PromotionBottomButtonItem
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageTitleItem
import com.renlavel.on.ext.isGreaterThan
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import com.renlavel.on.ui.recyclerview.viewholder.NoDataItem
import com.renlavel.on.retrofit.converter.entity.DeliveryEndTimeDataEntity
import com.renlavel.on.retrofit.model.DealProductSwipeEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct
import com.renlavel.on.retrofit.model.RecoRefreshData
import com.renlavel.on.ui.recyclerview.viewholder.AdImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombOneImageEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealProductCombTwoTopEntity
import com.renlavel.on.ui.recyclerview.viewholder.GridCategoryItem
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerListedItemData
import com.renlavel.on.ui.recyclerview.viewholder.LiveItem
import com.renlavel.on.ui.recyclerview.viewholder.LiveSubItem
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleEntity
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * Turns server module data into list rows, one BaseItem per row, tagged with the ordinal of its
 * ViewTypes holder. Most adders skip a null item.
 *
 * Builds the master item list for the recycler adapter. Each add method that takes a nullable
 * module adds nothing when it is null, and each one fixes the holder type through the enum ordinal
 * it passes.
 *
 * Turns Lotte On module data (feeds, reviews, banners, time sale, product
 * combos and options) into view items and adds them to the data set.
 * Functions that add product, option, promotion and other view holder items
 * to the data set.
 * Builders that convert product data and add the banner, title, recommendation and deal views
 * to the master data set.
 */
class LotteOnDataSet: MasterDataSet(),
    IFConvertProductViewItem {

    var stickyModuleInfo: ModuleInfo<ModuleItemInfo>? = null

    var isInvisibleSticky: Boolean = false

    /** A title row built by a module (TitleEntity), shown as it is. */
    fun addTitleView(item: TitleEntity) {
        // The TitleEntity is added without any test. The ModuleInfo overload below checks viewType
        // and items first.
        addMasterItem(BaseItem(item, ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal))
    }

    /**
     * Three checks must all pass before a title row is added: a non-empty viewType, a non-empty
     * items list and a non-null first item. A null module fails the first check, because a null
     * viewType counts as null-or-empty. addPlanProductPriceListView adds its title through this
     * overload, so the same three checks decide whether that title appears.
     */
    fun addTitleView(item: ModuleInfo<ModuleItemInfo>?){
        if (item?.viewType.isNullOrEmpty()) return
        if (item?.items.isNullOrEmpty()) return
        if (item?.items?.getOrNull(0) != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal))
        }
    }

    fun addThemeImageFourTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.THEME_IMAGE_FOUR_HOLDER.ordinal))
    }

    fun addTimelineThemeTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        // There is no null check here, so a null module still becomes a row whose data is null.
        addMasterItem(BaseItem(item, ViewTypes.Type.TIMELINE_THEME_VIEW_HOLDER.ordinal))
    }

    fun addMyInfoLoginView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_INFO_LOGIN_VIEW_HOLDER.ordinal))
    }

    fun addMyInfoNonLoginView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_INFO_NON_LOGIN_VIEW_HOLDER.ordinal))
    }

    fun addKeywordView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addPopularKeywordView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.POPULAR_KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addBrandStoreDibsView(item: ModuleInfo<ModuleItemInfo>?) {
        // Like addTimelineThemeTypeView, this adds a row even for a null module.
        addMasterItem(BaseItem(item, ViewTypes.Type.BRAND_STORE_DIBS_VIEW_HOLDER.ordinal))
    }

    /**
     * Splits a ProductEntity into one PRODUCT_ONE_RENEW row per ModuleItemInfo that has products.
     * Each row wraps a fresh ProductEntity holding just that one item. A module that is not a
     * ProductEntity adds nothing, and an item whose pd is null or empty gets no row. The products
     * of each kept item are tagged with a Slot giving that item's position among the kept items.
     */
    fun addProductOneView(
        moduleId: String,
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        chrgMbShopYn: String?
    ) {
        // The first pass only counts the items that will become rows, so every Slot can carry the
        // final total. Example: items A with two products, B empty and C with one product give
        // slotMax 2.
        var slotMax = 0
        (item as? ProductEntity)?.items?.forEach {
            if (it?.pd?.isEmpty() == false) slotMax++
        }

        // The second pass numbers the kept items from 1. Continuing the example, both products of
        // A get Slot(1, 2) and C's product gets Slot(2, 2); B is skipped and takes no number, so
        // there are no gaps.
        var slot = 0
        (item as? ProductEntity)?.items?.forEach {
            if (it?.pd?.isEmpty() == false) {
                slot++
                it?.pd?.forEach { pd ->
                    pd.slot = Slot(slot, slotMax)
                }

                val tempEntity = ProductEntity().apply {
                    // Only these four moduleIds set viewType. For any other moduleId, the new
                    // entity keeps the viewType that ProductEntity() starts with.
                    when(moduleId) {
                        "product_01" -> viewType = "product_01"
                        "product_28" -> viewType = "product_28"
                        "product_02" -> viewType = "product_02"
                        "product_03" -> viewType = "product_03"
                    }
                    this.isAdult = isAdult
                    this.chrgMbShopYn = chrgMbShopYn
                    // Wrapping the single item in its own list is what gives one row per item
                    // rather than one row for the whole module.
                    this.items = listOf(it)
                    this.moduleId = moduleId
                    // cartBtnEpsrYn and areaId are copied from the source module so each per-item
                    // entity still carries them.
                    this.cartBtnEpsrYn = (item as? ProductEntity)?.cartBtnEpsrYn
                    this.areaId = item?.areaId
                }
                addMasterItem(BaseItem(tempEntity, ViewTypes.Type.PRODUCT_ONE_RENEW_VIEW_HOLDER.ordinal))
            }
        }
    }

    /**
     * Uses the same one-row-per-item split as addProductOneView, but the caller supplies the
     * viewType string. No Slot or chrgMbShopYn is written onto the products, and areaId is not
     * copied.
     */
    fun addProductSevenView(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        viewType: String
    ) {
        (item as? ProductEntity)?.items?.forEach {
            if (it?.pd?.isEmpty() == false) {
                val tempProductEntity = ProductEntity().apply {
                    this.isAdult = isAdult
                    this.items = listOf(it)
                    this.viewType = viewType
                    this.moduleId = item?.moduleId
                    this.cartBtnEpsrYn = (item as? ProductEntity)?.cartBtnEpsrYn
                }
                addMasterItem(BaseItem(tempProductEntity, ViewTypes.Type.PRODUCT_ONE_RENEW_VIEW_HOLDER.ordinal))
            }
        }

    }

    /**
     * This sticky variant adds the whole module as one row instead of splitting it per item as
     * addProductOneView does.
     */
    fun addProductOneViewForSticky(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_ONE_RENEW_FOR_STICKY_VIEW_HOLDER.ordinal))
    }

    fun addProductSellStoreMyFeedView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_SELL_STORE_MYFEED_VIEW_HOLDER.ordinal))
    }

    /**
     * Builds PRODUCT_TWO rows from a DSearch04ProductItemEntity, two products per row, converting
     * each pair through convertDSearch04ProductItemEntityToProductViewItemList. Null entries are
     * dropped before pairing, so positions count only non-null products. A module of another type
     * adds nothing.
     */
    fun addProductBestCategoryListViewRenew(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        isFoldable: Boolean = false,
        foldedCnt: Int = 0
    ) {
        var viewItems = listOf<DSearch04ProductItem>()
        (item as? DSearch04ProductItemEntity)?.items?.filterNotNull()?.let {
            // The insertion index is read once, before the loop. Every row is then added at that
            // captured value rather than at a fresh getMasterIndex() per row.
            val masterIndex = this.getMasterIndex()
            // products are grouped two per row; the last row may hold a single product
            it.forEachIndexed { index, dSearchProductItem ->
                viewItems = viewItems.plus(dSearchProductItem)
                // Example with five products: rows close at index 1, 3 and 4, giving [0,1], [2,3]
                // and [4]. The size test catches the odd last product.
                if ((index + 1) % 2 == 0 || (it.size - 1) == index) {
                    // Each row gets a new entity holding only the current pair. It repeats the
                    // module's moduleId, mallNo and cartBtnEpsrYn plus the isAdult argument, all
                    // of which the converter reads for every view item.
                    val productEntity = DSearch04ProductItemEntity().apply {
                        this.isAdult = isAdult
                        this.moduleId = item.moduleId
                        this.mallNo = item.mallNo
                        this.items = viewItems
                        this.cartBtnEpsrYn = item.cartBtnEpsrYn
                    }
                    val makeItem = convertDSearch04ProductItemEntityToProductViewItemList(productEntity)
                    // In the foldable path, index >= foldedCnt goes to both BaseItem and
                    // addMasterItem, where index is the position of the row's last product.
                    // Example with foldedCnt 4 and five products: the rows ending at 1 and 3 get
                    // false, and the row ending at 4 gets true.
                    if(isFoldable){
                        val masterItem = BaseItem(
                            ProductViewItemEntity(makeItem?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal,
                            index >= foldedCnt
                        )
                        addMasterItem(
                            masterIndex, masterItem,index >= foldedCnt
                        )
                    }else{
                        val masterItem = BaseItem(
                            ProductViewItemEntity(makeItem?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                        addMasterItem(
                            masterIndex, masterItem
                        )
                    }
                    // Starting a new empty list makes the next row begin with no products, while
                    // the old list stays with the entity just built.
                    viewItems = listOf()
                }
            }
        }

    }

    fun addProductBestTenListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        // Whole-module adders like this one and the two below add the module unchanged as a single
        // row.
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    fun addProductBestGoodsListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_GOODS_LIST_VIEW_HOLDER.ordinal))
    }

    fun addProducBestSalesGoodsListView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_BEST_SALES_GOODS_LIST_VIEW_HOLDER.ordinal))
    }

    /**
     * Requires at least five products in the first ModuleItemInfo. Fewer products, a missing first
     * item or a null module add nothing. Products in later items are neither counted nor stamped.
     */
    fun addThemeProductSixView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        if ((item?.items?.getOrNull(0)?.pd?.size ?: 0) < 5) return
        // Each product of the first item is stamped in place with isAdult and chrgMbShopYn, a null
        // chrgMbShopYn becoming an empty string. The module passed in therefore changes as well.
        item?.items?.getOrNull(0)?.pd?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn.orEmpty()
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.THEME_PRODUCT_SIX_HOLDER.ordinal))
    }

    fun addProductSwipeTenListView(
        item: ModuleInfo<ModuleItemInfo>?,
        isAdult: Boolean,
        chrgMbShopYn: String?
    ) {
        // Only a PdListEntity is accepted; any other module type returns at the as? cast.
        val pdListEntity = item as? PdListEntity ?: return
        // Stamping is done on the shared pdList objects before the row is added. A null pdList
        // skips the stamping but still adds the row.
        pdListEntity.pdList?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn.orEmpty()
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    /**
     * Stamps products exactly like addProductSwipeTenListView, but inserts the row at the given
     * masterIndex.
     */
    fun addProductSwipeTenListUpdateView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        val pdListEntity = item as? PdListEntity ?: return
        pdListEntity.pdList?.forEach {
            it.isAdult = adult
            it.chrgMbShopYn = chrgMbShopYn.orEmpty()
        }
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal))
    }

    fun addAdFourProductThreeView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        // Applies the same PdListEntity gate and product stamping as the swipe list, then adds the
        // row to the PRODUCT_ADFOUR_THREE holder.
        val pdListEntity = item as? PdListEntity ?: return
        pdListEntity.pdList?.forEach {
            it.isAdult = isAdult
            it.chrgMbShopYn = chrgMbShopYn.orEmpty()
        }
        addMasterItem(BaseItem(item, ViewTypes.Type.PRODUCT_ADFOUR_THREE_VIEW_HOLDER.ordinal))
    }

    fun addTitleLottePlusView(item: ModuleInfo<ModuleItemInfo>?) {
        // Unlike addTitleView, an empty items list is not tested on its own. getOrNull(0) returns
        // null for an empty list, so the outcome is the same.
        if (item?.viewType.isNullOrEmpty()) return
        if (item?.items?.getOrNull(0) != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.TITLE_LOTTE_PLUS_VIEW_HOLDER.ordinal))
        }
    }

    fun addStoreInfoCase1View(item: ModuleInfo<ModuleItemInfo>?) {
        // The store, affiliate and O4O adders that follow add the non-null module as one row of
        // their holder type.
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_1_VIEW_HOLDER.ordinal))
    }

    fun addStoreInfoCase2View(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_2_VIEW_HOLDER.ordinal))
    }

    fun addStoreInfoCase4View(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_INFO_CASE_4_VIEW_HOLDER.ordinal))
    }

    fun addAffiliateLauncherView(item: ModuleInfo<ModuleItemInfo>?) {
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.AFFILIATE_LAUNCHER_VIEW_HOLDER.ordinal))
    }

    fun addO4OStoreRecommendProductListView(item: ModuleInfo<ModuleItemInfo>?){
        item ?: return
        addMasterItem(BaseItem(item, ViewTypes.Type.STORE_RECOMMEND_PRODUCT_LIST_VIEW_HOLDER.ordinal))
    }

    fun addO4OServiceIntroduceView(item: ModuleInfo<ModuleItemInfo>?) {
        // let runs only for a non-null module, the same gate as item ?: return in the adders
        // above.
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.O4O_SERVICE_INTRODUCE_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4o18OnTvTabList(item: ModuleInfo<ModuleItemInfo>?, callBack: (() -> BaseAdapter)?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.ON_TV_TAB_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4o18OnTvCotentList(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.ON_TV_CONTENT_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addRegularStoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    fun addDepartmentShoppingInfo(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.DEPARTMENT_SHOPPING_INFO_LIST_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 배너
    fun addRegularStoreBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 설정 콘텐츠
    fun addRegularStoreSettingView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.REGULAR_STORE_SETTING_VIEW_HOLDER.ordinal))
        }
    }

    //단골매장 앱카드 결제바코드
    fun addBarcodePaymentView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.BARCODE_PAYMENT_VIEW_HOLDER.ordinal))
        }
    }

    fun addAffiliateEventInformationView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.AFFILIATE_EVENT_INFO_VIEW_HOLDER.ordinal))
        }
    }

    fun addNonStoreAffiliateEventInformationView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.NON_STORE_AFFILIATE_EVENT_INFO_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4LobsCouponHeaderView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.O4_LABS_COUPON_HEADER_VIEW_HOLDER.ordinal))
        }
    }

    fun addO4LobsCouponProductsView(item: ModuleInfo<ModuleItemInfo>?) {
        // Accepts only an O4ODataEntity whose dataAny is an O4Omodule14Dt. Its pdList is cut into
        // pairs, and each pair is wrapped in a fresh O4ODataEntity holding a new O4Omodule14Dt, so
        // every row carries at most two products.
        val dataAny = (item as? O4ODataEntity)?.dataAny

        dataAny?.let { data ->
            if (data is O4Omodule14Dt)
            {
                var tempPdList : MutableList<PdModule14> = mutableListOf()
                // masterIndex is read once, so every pair goes to the same insertion index.
                val itemIndex = masterIndex

                // Each entry is cast with as, so an entry that is not a PdModule14 throws
                // ClassCastException and no later rows are added.
                data.pdList?.mapIndexed { index, itemInfo ->

                    tempPdList.add(itemInfo as PdModule14)

                    val currentIndex = index
                    // newIndex is the 1-based position, used both to close pairs and for the flag
                    // below.
                    val newIndex = currentIndex + 1

                    // Example with seven products: rows close at newIndex 2, 4, 6 and 7, and the
                    // last row holds one product.
                    if(newIndex % 2 == 0 || data.pdList?.size?.minus(1) == currentIndex) {

                        val itemO4OData = O4ODataEntity()
                        val O4Omodule14Dt = O4Omodule14Dt()

                        O4Omodule14Dt.pdList = tempPdList
                        itemO4OData.dataAny = O4Omodule14Dt

                        // The flag given to both BaseItem and addMasterItem is newIndex > 6. With
                        // seven products only the fourth row gets true; with nine, the rows ending
                        // at 8 and 9 do.
                        addMasterItem(itemIndex, BaseItem(itemO4OData, ViewTypes.Type.O4_LABS_COUPON_PRODUCT_VIEW_HOLDER.ordinal, newIndex > 6), newIndex > 6)

                        // 다음에 왔을 때 새로 넣어야 함.
                        tempPdList = mutableListOf()
                    }
                }
            }
        }
    }

    fun addO4OSmartCouponBookView(item : ModuleInfo<ModuleItemInfo>?) {

        item?.let {
            // Coupon book, more-list and similar adders add the non-null module as a single row.
            addMasterItem(BaseItem(it, ViewTypes.Type.O4O_SMART_COUPON_BOOK_VIEW_HOLDER.ordinal))
        }
    }

    fun addMoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Returns how many PRODUCT_TWO rows were added, which is 0 for a null or non-ProductEntity
     * module. Each ModuleItemInfo with products is paired separately, so a pair never spans two
     * items.
     */
    fun addProductPriceListViewRenew(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) : Int {
        var productEntityList = listOf<RawProductItem>()
        var addedCount = 0
        (item as? ProductEntity)?.items?.map { info ->
            if (info?.pd.isNullOrEmpty() == false) {
                // moduleItemIndex and moduleItemSize are written onto every product here. The
                // converter later passes them into ProductViewItem, using 0 and 1 when they are
                // unset.
                val moduleItemSize = info?.pd?.size
                info?.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    productEntityList += listOf((pd as RawProductItem).apply {
                        this.isAdult = adult
                        this.chrgMbShopYn = chrgMbShopYn.orEmpty()
                        this.moduleItemIndex = index
                        this.moduleItemSize = moduleItemSize
                    })

                    // The loop moves on without a row until a pair is complete or the item's last
                    // product is reached. Example: items with three and two products give [0,1],
                    // [2], then [0,1], and the method returns 3.
                    if(newIndex % 2 != 0 && info?.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    // item.viewType is passed to the ProductEntity constructor. moduleId, mallNo,
                    // cartBtnEpsrYn and areaId are copied so the converter can stamp them onto
                    // every view item.
                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.moduleId = item.moduleId
                    productEntity.mallNo = item.mallNo
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                    productEntity.areaId = item.areaId

                    // The converter returns null when the entity has no products; the row is then
                    // built with a null list.
                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    addMasterItem(
                        BaseItem(
                            ProductViewItemEntity(itemArray?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                    )
                    // A new list is assigned because moduleItemInfo.pd still refers to the old
                    // one, which the row now holds.
                    productEntityList = listOf()
                    addedCount++

                }
            }
        }
        return addedCount
    }

    /**
     * Insertion variant. Only the first ModuleItemInfo is paired, every row goes to the given
     * masterIndex, and moduleItemIndex and moduleItemSize are not written, so the view items fall
     * back to 0 and 1.
     */
    fun addProductPriceListViewMasterIndex(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        var productEntityList = listOf<RawProductItem>()
        (item as? ProductEntity)?.items?.let { itemList ->
            itemList.getOrNull(0)?.let { info ->
                info.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    productEntityList += listOf((pd as RawProductItem).apply {
                        this.isAdult = isAdult
                        this.chrgMbShopYn = chrgMbShopYn.orEmpty()
                    })

                    // Uses the same pairing rule as addProductPriceListViewRenew, measured against
                    // the first item's product count.
                    if(newIndex % 2 != 0 && itemList.getOrNull(0)?.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.mallNo = item.mallNo
                    productEntity.moduleId = item.moduleId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                    productEntity.areaId = item.areaId

                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    addMasterItem(masterIndex,
                        BaseItem(
                            ProductViewItemEntity(itemArray?.asList()),
                            ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                        )
                    )
                    productEntityList = listOf()

                }
            }
        }
    }

    /**
     * Stamps every pdList product, then adds the whole PdListEntity as one CX_RECO swipe row. A
     * module of another type adds nothing.
     */
    fun addRecoProductListView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?) {
        (item as? PdListEntity)?.let { pdListEntity ->
            pdListEntity.pdList?.map {
                it.isAdult = isAdult
                it.chrgMbShopYn = chrgMbShopYn.orEmpty()
            }

            addMasterItem(
                BaseItem(
                    item,
                    ViewTypes.Type.CX_RECO_PRODUCT_SWIPE_TEN_LIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Builds the same pair rows as addProductPriceListViewMasterIndex but returns them instead of
     * adding them. Each BaseItem stores the masterIndex argument in its own masterIndex field.
     * mallNo comes from the parameter, not the module, and a missing first item yields an empty
     * list.
     */
    fun getItemsForProductPriceListView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean, chrgMbShopYn: String?, mallNo: String?): List<BaseItem> {
        val items : MutableList<BaseItem> = mutableListOf()
        var productEntityList = listOf<RawProductItem>()
        (item as? ProductEntity)?.items?.let { itemList ->
            itemList.getOrNull(0)?.let { info ->
                info.pd?.mapIndexed { index, pd ->
                    val newIndex = index + 1
                    productEntityList += listOf((pd as RawProductItem).apply {
                        this.isAdult = isAdult
                        this.chrgMbShopYn = chrgMbShopYn.orEmpty()
                    })

                    if(newIndex % 2 != 0 && itemList.getOrNull(0)?.pd?.size?.minus(1) != index) {
                        return@mapIndexed
                    }

                    val productEntity = ProductEntity(item.viewType)
                    val moduleItemInfo = ModuleItemInfo()
                    moduleItemInfo.pd = productEntityList
                    productEntity.items = listOf(moduleItemInfo)
                    productEntity.mallNo = mallNo
                    productEntity.moduleId = item.moduleId
                    productEntity.areaId = item.areaId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

                    val itemArray = convertProductEntityToProductViewItemList(productEntity)
                    items.add(BaseItem(ProductViewItemEntity(itemArray?.asList()), ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal).apply {
                        this.masterIndex = masterIndex
                    })
                    productEntityList = listOf()

                }
            }
        }
        return items
    }

    // 모든 상품 쌍을 첫 쌍을 추가할 때의 master index 위치에 sticky 아이템으로 추가함
    fun addProductPriceListViewForStickyRenew(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) : Int {
        // Returns listCount, the number of pair rows added. A null module, or one without a first
        // item's pd, returns 0.
        var productEntityList = arrayListOf<RawProductItem>()
        var index = -1
        var listCount = 0
        (item as? ProductEntity)?.items?.getOrNull(0)?.pd?.mapIndexed { idx, pd ->
            val newIndex = idx + 1
            productEntityList.add((pd as RawProductItem).apply {
                this.isAdult = adult
                this.chrgMbShopYn = chrgMbShopYn.orEmpty()
            })

            // Uses the same pairing rule as elsewhere: with five products, rows close at idx 1, 3
            // and 4.
            if(newIndex % 2 != 0 && item.items?.getOrNull(0)?.pd?.size?.minus(1) != idx) {
                return@mapIndexed
            }

            if (index < 0) index = masterIndex

            val productEntity = ProductEntity(item.viewType)
            productEntity.moduleId = item.moduleId
            productEntity.mallNo = item.mallNo
            val moduleItemInfo = ModuleItemInfo()
            // The pd list is copied into a new ArrayList so the row keeps its own pair after
            // productEntityList is replaced.
            moduleItemInfo.pd = ArrayList(productEntityList)
            productEntity.items = listOf(moduleItemInfo)
            productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

            val itemArray = convertProductEntityToProductViewItemList(productEntity)
            // The third BaseItem argument is idx > 3, while addMasterItem always receives true.
            // With eight products, the rows ending at idx 1, 3, 5 and 7 get false, false, true,
            // true. areaId is not copied for these rows.
            addMasterItem(
                index, BaseItem(
                    ProductViewItemEntity(itemArray?.asList()),
                    ViewTypes.Type.PRODUCT_TWO_VIEW_FOR_STICKY_VIEW_HOLDER.ordinal,
                    idx > 3
                ),
                true
            )

            // 다음에 왔을 때 새로 넣어야 함.
            listCount++
            productEntityList = arrayListOf()
        }
        return listCount
    }

    /**
     * Example with seven plan products: a title row, then pairs [0,1], [2,3] and [4,5] from the
     * loop, then the single [6] from the tail step, for four product rows in all. entity.product
     * is cast with as before the as? test, so a null product throws at the first cast. The title
     * must likewise be castable to ModuleInfo.
     */
    fun addPlanProductPriceListView(entity: PromotionEntityWithTitle, adult: Boolean, chrgMbShopYn: String?, mallNo: String?) {
        // 필수 데이터 생성.
        var splitItems: List<RawProductItem> = emptyList()

        // 데이터 파싱.
        (entity.product as ModuleInfo<ModuleItemInfo> as? ProductEntity)?.let { product ->
            // 월별납부금액 리스트가 5개 이상이여야한다.
            if ((product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.size ?: 0) >= 5) {
                // 1. 타이틀뷰 삽입
                addTitleView(entity.title as ModuleInfo<ModuleItemInfo>)
                // 2.월별납부금액 2개씩 컬럼을 나눈다.
                product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.let {
                    // Each entry is stamped with adult and chrgMbShopYn as it is collected. This
                    // includes the odd last one, which the tail step later reads back from the
                    // same list.
                    for ((index, item) in it.withIndex()) {
                        val count = index + 1; // 1 부터 시작하도록 보정
                        item.isAdult = adult
                        item.chrgMbShopYn = chrgMbShopYn.orEmpty()

                        // 생성된 리스트에 데이터 삽입
                        splitItems = splitItems.plus(item)


                        // 2개단위로 데이터 추가 (홀수의 마지막 데이터는 3단계에서 처리).
                        if (count % 2 == 0) {
                            // 기존 아이템 객체 생성
                            val productEntity = ProductEntity(product.viewType)

                            // 새로운 리스트를 생성한다.
                            productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })


                            // 추가 데이터
                            productEntity.mallNo = mallNo
                            // areaId is not copied here, so the converter gives these view items
                            // an empty areaId.
                            productEntity.moduleId = product.moduleId
                            productEntity.cartBtnEpsrYn = product.cartBtnEpsrYn

                            // 2분기 아이템 추가
                            val convertItem = convertProductEntityToProductViewItemList(productEntity)

                            addMasterItem(
                                BaseItem(
                                    ProductViewItemEntity(convertItem?.asList()),
                                    Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                                )
                            )

                            // 리스트 리셋
                            splitItems = emptyList()
                        }
                    }
                }

                // 3.홀수의 남은데이터 처리.
                product.items?.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.let {
                    // 홀수여야 하고, 3개이상 이여햐 작업한다.
                    if (it.size % 2 == 1 && it.size >= 3) {
                        // 필수 데이터 생성.
                        var splitItems: List<RawProductItem> = emptyList()

                        // 마지막 아이템 셋팅
                        splitItems = splitItems.plus(product.items?.getOrNull(0)!!.spdp?.getOrNull(0)!!.planPdList?.dataList!![it.size - 1])


                        // 기존 아이템 객체 생성
                        val productEntity = ProductEntity(product.viewType)

                        // 새로운 리스트를 생성한다.
                        productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })


                        // 추가 데이터
                        productEntity.mallNo = mallNo
                        // The single tail row copies the same mallNo, moduleId and cartBtnEpsrYn
                        // as the pair rows.
                        productEntity.moduleId = product.moduleId
                        productEntity.cartBtnEpsrYn = product.cartBtnEpsrYn

                        // 2분기 아이템 추가
                        val convertItem = convertProductEntityToProductViewItemList(productEntity)

                        // The single-product row is added after all pair rows, so it ends up last.
                        // Because the list holds at least five entries here, the size >= 3 test
                        // passes for every odd size.
                        addMasterItem(
                            BaseItem(
                                ProductViewItemEntity(convertItem?.asList()),
                                Type.PRODUCT_TWO_VIEW_HOLDER.ordinal
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps only non-null items with a non-empty imageUrl and writes that filtered list back into
     * item.items, changing the module passed in. If none remain, nothing is added and items is
     * left as it was.
     */
    fun addImageTopBanner(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            item.items?.let {
                 it.filterNotNull().filter {
                     it.imageUrl.isNotEmpty()
                 }.takeIf { it.isNotEmpty() }?.let { filterItem ->
                     item.items = filterItem
                     addMasterItem(BaseItem(item, Type.IMAGE_TOP_BANNER_VIEW_HOLDER.ordinal))
                 }
            }
        }
    }

    /**
     * Groups products three to a row, closing a row at index 2, 5, 8 of a product list. Example
     * with one list of seven products: rows [0..2] and [3..5] are added, and the seventh product
     * gets no row. Each row's entity copies only cartBtnEpsrYn from the module.
     */
    fun addProductThreeTypeView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?) {
        // 필수 데이터 생성.
        var splitItems: List<RawProductItem> = emptyList()


        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->

            entity.items?.let {
                for (i in it) {
                    i?.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i?.pd?.forEachIndexed() { index, pd ->

                                pd.isAdult = adult
                                // Products are stamped even when they do not end up in a row.
                                pd.chrgMbShopYn = chrgMbShopYn.orEmpty()
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)

                                if (index % 3 == 2) {

                                    // 기존 아이템 객체 생성
                                    val productEntity = ProductEntity(item.viewType)

                                    // 새로운 리스트를 생성한다.
                                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                                    // 추가 데이터
                                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn


                                    // The row holds its own ProductEntity with just the three
                                    // products; moduleId and areaId are not copied here.
                                    addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))

                                    // 리스트 리셋
                                    splitItems = emptyList()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Collects every product from every item into one list and adds it as a single
     * PRODUCT_PRICE_THREE_TYPE row with viewType ad_03, whatever the product count. The row is
     * added whenever items is non-null, even if no product was collected.
     */
    fun addAdProductThreeTypeView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, chrgMbShopYn: String?, callBack: (String)->Unit) {
        // 필수 데이터 생성.
        var splitItems: List<RawProductItem> = emptyList()


        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.let {
                for (i in it) {
                    i?.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i?.pd?.forEach() { pd ->
                                pd.isAdult = adult
                                pd.chrgMbShopYn = chrgMbShopYn.orEmpty()
                                // The same callBack instance is stored as requestAdClickCall on
                                // every product before the row is added.
                                pd.requestAdClickCall = callBack
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)
                            }
                        }
                    }
                }

                // 기존 아이템 객체 생성
                val productEntity = ProductEntity("ad_03")

                // 새로운 리스트를 생성한다.
                productEntity.items = listOf(ModuleItemInfo().apply { pd = splitItems })

                // 추가 데이터
                productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn


                addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))
            }
        }
    }


    /**
     * Reads only the first item's products, groups them three at a time at index 2, 5, 8 and
     * inserts each group at masterIndex. A trailing one or two products are not added, and
     * moduleId is copied in addition to cartBtnEpsrYn.
     */
    fun addProductThreeTypeView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        // 필수 데이터 생성.
        var splitItems: List<RawProductItem> = emptyList()

        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.getOrNull(0)?.pd?.forEachIndexed { index, pd ->

                pd.isAdult = adult
                pd.chrgMbShopYn = chrgMbShopYn.orEmpty()
                // 생성된 리스트에 데이터 삽입
                splitItems = splitItems.plus(pd)

                // 3개단위로 데이터 추가
                if (index % 3 == 2 ) {
                    // 기존 아이템 객체 생성
                    val productEntity = ProductEntity(item.viewType)

                    // 새로운 리스트를 생성한다.
                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                    // 추가 데이터 셋팅
                    productEntity.moduleId = item.moduleId
                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn

                    addMasterItem(masterIndex, BaseItem(productEntity, Type.PRODUCT_PRICE_THREE_TYPE_VIEW_HOLDER.ordinal))

                    // 리스트 리셋
                    splitItems = emptyList()
                }
            }
        }

    }

    /**
     * Adds the non-null module unchanged as a PRODUCT_SELL_STORE_LIST row.
     */
    fun addProductSellStoreListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.PRODUCT_SELL_STORE_LIST_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Uses the same three-per-row grouping as addProductThreeTypeView, but each row also copies
     * moduleId and areaId and uses the PRODUCT_PRICE_VERTICAL holder.
     */
    fun addProductVerticalTypeView(
        item: ModuleInfo<ModuleItemInfo>?,
        adult: Boolean,
        chrgMbShopYn: String?
    ) {
        var splitItems: List<RawProductItem> = emptyList()

        // 데이터 파싱.
        (item as? ProductEntity)?.let { entity ->
            entity.items?.let {
                for (i in it) {
                    i?.pd?.let { modulInfoItems ->
                        if (modulInfoItems.isNotEmpty()) {
                            i?.pd?.forEachIndexed() { index, pd ->

                                pd.isAdult = adult
                                pd.chrgMbShopYn = chrgMbShopYn.orEmpty()
                                // 생성된 리스트에 데이터 삽입
                                splitItems = splitItems.plus(pd)

                                if (index % 3 == 2) {

                                    // 기존 아이템 객체 생성
                                    val productEntity = ProductEntity(item.viewType)

                                    // 새로운 리스트를 생성한다.
                                    productEntity.items = listOf(ModuleItemInfo().apply { this.pd = splitItems })

                                    // 추가 데이터
                                    productEntity.moduleId = item.moduleId
                                    productEntity.cartBtnEpsrYn = item.cartBtnEpsrYn
                                    productEntity.areaId = item.areaId
                                    addMasterItem(BaseItem(productEntity, Type.PRODUCT_PRICE_VERTICAL_TYPE_VIEW_HOLDER.ordinal))

                                    // 리스트 리셋
                                    splitItems = emptyList()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun addImageBanner(item: ModuleInfo<ModuleItemInfo>?) {
        // Requires a non-empty items list, a null list counting as size 0. The !! runs only after
        // that check has shown item is non-null.
        if((item?.items?.size ?: 0) > 0){
            addMasterItem(BaseItem(item!!, Type.IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerO4O(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            addMasterItem(BaseItem(it, Type.IMAGE_BANNER_O4O_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerForSticky(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            addMasterItem(BaseItem(it, Type.IMAGE_BANNER_FOR_STICKY_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Unlike the single-argument addImageBanner, this insertion overload adds the module even when
     * its items list is empty.
     */
    fun addImageBanner(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { it ->
            val itemInfo = BaseItem(it, Type.IMAGE_BANNER_VIEW_HOLDER.ordinal)
            addMasterItem(masterIndex, itemInfo)
        }
    }

    fun addQuickMenuView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The quick menu and slide banner adders add the non-null module as one row.
            addMasterItem(BaseItem(it, Type.QUICK_MENU_VIEW_HOLDER.ordinal))
        }
    }


    fun addGridQuickMenuView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.QUICK_MENU_GRID_VIEW_HOLDER.ordinal))
        }
    }

    fun addSlideImageBannerTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, Type.SLIDE_IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }

    companion object {
        /**
         * TAG is a private constant of the companion object.
         */
        private const val TAG = "LotteOnDataSet"
    }

    /**
     * 이벤트 타이틀 유닛
     * */
    fun addEventHeaderView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = item,
                    viewType = ViewTypes.Type.EVENT_HEADER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 이벤트 데이터 없음 유닛
     * */
    fun addEventNoData(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?
    ) {
        item?.let {
            addMasterItem(
                index = masterIndex,
                item = BaseItem(
                    item = item,
                    viewType = ViewTypes.Type.EVENT_NO_DATA_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 이벤트 배너 유닛
     * */
    fun addEventBannerView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?
    ) {
        item?.let {
            addMasterItem(
                index = masterIndex,
                item = BaseItem(
                    item = item,
                    viewType = ViewTypes.Type.EVENT_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 이벤트 텍스트 유닛
     * */
    fun addEventTextView(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?
    ) {
        item?.let {
            addMasterItem(
                index = masterIndex,
                item = BaseItem(
                    item = item,
                    viewType = ViewTypes.Type.EVENT_TEXT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 더보기 유닛
     * */
    fun addMoreButtonView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.MORE_BUTTON_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Title 유닛 + 더보기 버튼 유닛
     * */
    fun addTitleMoreButtonView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.TITLE_MORE_BUTTON_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 모듈 하단 더보기 유닛
     * */
    fun addMoreButtonViewForSticky(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.MORE_BUTTON_FOR_STICKY_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 특정 master index에 더보기 유닛 추가
     * */
    fun addMoreButtonView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                masterIndex, BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.MORE_BUTTON_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 라인, 컬러바 추가된 모듈 하단 더보기 유닛
     * */
    fun addNewMoreButtonView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.NEW_MORE_BUTTON_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 추가로드 뷰
     * */
    fun addLoadMoreView(masterIndex: Int = getMasterIndex(), item: LoadMoreItem) {
        // masterIndex defaults to getMasterIndex(), which is evaluated when the call is made.
        addMasterItem(
            index = masterIndex,
            item = BaseItem(
                item = item,
                viewType = ViewTypes.Type.LOAD_MORE_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * 서브 탭
     * */
    fun addSubTopTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.SUB_TOP_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 서브 탭(유니온) 뷰
     * */
    fun addSubTabRenewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.SUB_TOP_TAB_RENEW_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 서브 탭이 있는 상품 유닛 (3열)
     * */
    fun addProductComb03SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.PRODUCT_COMB_03_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * CX 추천 서브 탭이 있는 상품 유닛 (4열)
     * */
    fun addReco04SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let { item ->
            addMasterItem(
                BaseItem(
                    item = item,
                    viewType = ViewTypes.Type.CX_RECO_04_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 모듈상품 서브탭 7개 유닛
     * */
    fun addProductComb07SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.PRODUCT_COMB_07_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 모듈상품 캐러셀 7개 유닛
     * */
    fun addProductComb07View(
        masterIndex: Int,
        item: ModuleInfo<ModuleItemInfo>?
    ) {
        item?.let {
            addMasterItem(
                index = masterIndex,
                item = BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.PRODUCT_COMB_07_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 서브 탭이 있는 상품유닛(대체형 1)
     * */
    fun addSeltDPromotion01SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.SELT_D_PROMOTION_01_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 서브 탭이 있는 상품유닛(프로모션)
     * */
    fun addPromotionSubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.PROMOTION_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 멀티카트 서브 탭이 있는 상품 유닛(프로모션)
     * */
    fun addMultiCartSubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.MULTICART_PROMOTION_SUB_TAB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 추천 리뷰어 유닛
     * */
    fun addRecoReviewerView(item: ModuleInfo<ModuleItemInfo>?) {
        // Adds one row per entry of items, each followed by a margin row: 20 after every entry but
        // the last, 8 after the last. Example with three entries: reviewer, 20, reviewer, 20,
        // reviewer, 8. Null entries are still added, with the null as the row's data.
        item?.let {
            it.items?.let { list ->
                val size = list.size

                for (position in 0 until size) {
                    addMasterItem(
                        BaseItem(
                            item = list.getOrNull(position),
                            viewType = ViewTypes.Type.RECO_REVIEWER_VIEW_HOLDER.ordinal
                        )
                    )

                    if (position == size - 1) {
                        // With a single Int argument, Kotlin picks addMarginView(margin) over the
                        // (margin, color) overload because it leaves fewer defaults unused.
                        addMarginView(8)
                    } else {
                        addMarginView(20)
                    }
                }
            }
        }
    }

    /**
     * CX 추천 그리드
     * */
    fun addCXRecoGridView(item: ModuleInfo<ModuleItemInfo>?) {
        // The cast is as?, so a null module or one that is not a CxRecoGirdEntity still adds a row
        // whose data is null.
        addMasterItem(
            BaseItem(item = item as? CxRecoGirdEntity, viewType = ViewTypes.Type.CX_RECO_GRID_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * CX 추천 그리드( CATEGORY )
     * */
    fun addCXRecoGridTitleView(item: ModuleInfo<ModuleItemInfo>?) {
        // This is a hard cast: a module of another type, or a null one, throws here instead of
        // being skipped. After it, item is treated as a CxRecoCateTitleEntity.
        item as CxRecoCateTitleEntity

        val customTitleEntity = item.items?.getOrNull(0) as? CustomTitleItem
        // The title is a fixed two-line text around the first item's mainTitle, cut by
        // getLimitedTextWithEllipsize(10), with the uncut mainTitle as the only emphasis entry.
        // addTitleForModule still drops the title when item.viewType is empty.
        addTitleForModule(
            viewType = item.viewType,
            mainTitle = "지금 뜨고 있는\n${(customTitleEntity?.mainTitle ?: "").getLimitedTextWithEllipsize(10)} 상품",
            subTitle = "",
            optText = "",
            emphasisList = listOf(customTitleEntity?.mainTitle ?: "")
        )
    }

    /**
     * 작은 상품 유닛
     * */
    fun addProductSmallView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        (item as ProductEntity).apply {

            // The as cast above means a non-ProductEntity throws. Both branches copy isAdult onto
            // the first of productItems only; no other product is touched.
            if (isAdult) {
                (item.productItems?.getOrNull(0))?.isAdult = true
            } else {
                (item.productItems?.getOrNull(0))?.isAdult = false
            }
        }

        addMasterItem(
            BaseItem(item = item, viewType = ViewTypes.Type.PRODUCT_SMALL_VIEWHOLDER.ordinal)
        )
    }

    /**
     * 이미지 배너(라운드)
     * */
    fun addImageBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.IMAGE_BANNER_BIG_TYPE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 분리형 이미지 배너(라운드)
     * */
    fun addSeparateImageBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.SEPARATE_IMAGE_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 프로모션 1열,2열,3열의 상품유닛
     * */
    fun addPromotionImageNView(item: ModuleInfo<ModuleItemInfo>?) {
        // No null check: a null module adds a row with null data. The same holds for addFeedView
        // and addRealtimeSearchView below.
        addMasterItem(
            BaseItem(item = item, viewType = ViewTypes.Type.PROMOTION_IMAGE_N_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 클릭 피드
     * */
    fun addFeedView(item: ModuleInfo<ModuleItemInfo>?) {
        addMasterItem(
            BaseItem(item = item, viewType = ViewTypes.Type.FEED_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 원더스 정보
     * */
    fun addOnersInfoView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.ONERS_INFO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 실시간 검색 롤링 유닛
     * */
    fun addRealtimeSearchView(item: ModuleInfo<ModuleItemInfo>?) {
        addMasterItem(
            BaseItem(item = item, viewType = ViewTypes.Type.REALTIME_SEARCH_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 앱 업데이트 알림 유닛
     * */
    fun addUpdateAppView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.UPDATE_APP_VIEW_HOLDER.ordinal
                )
            )
        }
    }


    /**
     * 모듈과 모듈 사이 간격용 뷰
     * */
    fun addMarginView(margin: Int = 0) {
        // The margin row carries a MarginEntity holding the height, and the default of 0 is passed
        // through unchanged.
        addMasterItem(
            BaseItem(item = MarginEntity(margin), viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal)
        )
    }

    fun addMarginViewWithMasterIdx(masterIndex: Int,margin: Int = 0) {
        // Delegates to the (masterIndex, MarginEntity) overload so the margin is inserted at the
        // given index.
        addMarginView(masterIndex, MarginEntity(margin))
    }

    /**
     * 특정 master index - 모듈과 모듈 사이 간격용 뷰
     * */
    fun addMarginView(masterIndex: Int = getMasterIndex(), item: MarginEntity) {
        addMasterItem(
            index = masterIndex,
            item = BaseItem(item = item, viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 모듈과 모듈 사이 간격용 dummy뷰 - 타이틀뷰 상단의 FirstContentMargin을 표현하기 위함을 위한 View
     * */
    fun addDummyMarginView(margin: Int = 0) {
        // Always inserts at index 0, ahead of every row already in the list.
        addMasterItem(
            index = 0,
            item = BaseItem(item = MarginEntity(margin), viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 타이틀 위쪽 여백
     * */
    fun addTopAdminMarginView() {
        // Both admin margins use a default MarginEntity() and differ only by holder type.
        addMasterItem(
            BaseItem(
                item = MarginEntity(),
                viewType = ViewTypes.Type.TOP_ADMIN_MARGIN_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * 컨텐츠 아래쪽 여백
     * */
    fun addBottomAdminMarginView() {
        addMasterItem(
            BaseItem(
                item = MarginEntity(),
                viewType = ViewTypes.Type.BOTTOM_ADMIN_MARGIN_VIEW_HOLDER.ordinal
            )
        )
    }

    /**
     * 모듈과 모듈 사이에 컬러가 있는 간격용 뷰
     * */
    fun addMarginView(margin: Int = 0, color: Int = Color.WHITE) {
        // The call names only item, so Kotlin resolves it to the (masterIndex, item) overload with
        // its default getMasterIndex(). The color goes into the MarginEntity alongside the height.
        addMarginView(
            item = MarginEntity(height = margin, color = color)
        )
    }

    /**
     * 타이틀 유닛
     * */
    fun addTitleForModule(
        viewType: String,
        mainTitle: String,
        subTitle: String = "",
        optText: String = "",
        emphasisList: List<String> = listOf()
    ) {
        // Both viewType and mainTitle must be non-empty, otherwise nothing is added; subTitle,
        // optText and emphasisList default to empty. optText goes into CustomTitleItem as
        // flagText, and the TitleEntity's viewType is set after construction.
        if (viewType.isNotEmpty() && mainTitle.isNotEmpty()) {
            addMasterItem(
                BaseItem(
                    item = (TitleEntity(
                        titleItem = CustomTitleItem(
                            mainTitle = mainTitle,
                            subTitle = subTitle,
                            flagText = optText,
                            emphasisList = emphasisList
                        )
                    )).also { item ->
                        item.viewType = viewType
                    },
                    viewType = ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 쇼핑 트렌드 유닛
     * */
    fun addShoppingTrendView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.SHOPPING_TREND_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 마이스토리 피드 유닛
     * */
    fun addMyStoryFeedView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.MY_STORY_FEED_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 인기,최신 상품
     * */
    fun addProductCombView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.PRODUCT_COMB_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 디스플레이용 이미지 미디어 리스트
     */
    fun addImageBannerListView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.IMAGE_BANNER_LIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 상단메뉴
     */
    fun addTabMenuView(
        item: ModuleInfo<ModuleItemInfo>?,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle,
        eventTicket: EventTicket
    ) {
        item?.let {
            // The callback bundle and event ticket travel on the BaseItem itself, next to the
            // module data.
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.TAB_MENU_VIEW_HOLDER.ordinal,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * 퀵메뉴 고정형 유닛
     */
    fun addQuickMenuFixedView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.QUICK_MENU_FIXED_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 퀵메뉴 그리드 배경 이미지 유닛
     */
    fun addQuickMenuGridBgImgView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                item = BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.QUICK_MENU_GRID_BG_IMG_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addReviewThreeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            // The holder constants from here on come from the ViewTypes.Type.* import, so they are
            // the same ordinals that the qualified names elsewhere give.
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = REVIEW_THREE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductOneReviewView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_ONE_REVIEW_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 최근 본 상품 담기 및 전시 모듈
     */
    fun addRecentProductView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = RECENT_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }


    fun addImageTabView(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle,
        eventTicket: EventTicket
    ) {
        moduleInfo?.let {
            // Like addTabMenuView, this passes the callback bundle and event ticket on the
            // BaseItem.
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = IMAGE_TAB_PRODUCT_TWO_LIST_VIEW_HOLDER.ordinal,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * Module 1개
     */
    fun addModuleInfo(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int
    ) {
        // The caller supplies the holder ordinal, so this overload can produce any row type from
        // any module.
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = viewType
                )
            )
        }
    }

    fun addModuleInfo(
        masterIndex: Int,
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle,
        eventTicket: EventTicket
    ) {
        // The caller-provided ordinal is inserted at masterIndex, with the bundle and ticket
        // attached.
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * Kotlin picks among the addModuleInfo overloads by the callback's function type; this one
     * takes an (EventTicket, Int, Map) lambda.
     */
    fun addModuleInfo(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?, viewType: Int, executorOfDatasetRelativeO4OMap: (EventTicket , Int , Map<String ,Any>) ->  Unit , eventTicket: EventTicket) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeO4OMap,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * This overload takes an (EventTicket, Int, String, Boolean) lambda. Otherwise it matches the
     * Map variant above.
     */
    fun addModuleInfo(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?, viewType: Int, executorOfDatasetRelativeO4OOnTv: (EventTicket , Int , String , Boolean) ->  Unit , eventTicket: EventTicket) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeO4OOnTv,
                    callExtScreenEvent = eventTicket
                )
            )
        }
    }

    /**
     * This overload stores the eight-argument lambda as the callback and sets no event ticket.
     */
    fun addModuleInfo(
        masterIndex: Int,
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativePickRefresh: (Int, Int, Triple<String, String, Boolean>, String, String, String, String, Any?) -> Unit
    ) {
        moduleInfo?.let {
            addMasterItem(
                masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativePickRefresh
                )
            )
        }
    }

    fun addModuleInfo(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        viewType: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle
    ) {
        // Inserts at getMasterIndex() explicitly and sets callExtScreenEvent to null.
        moduleInfo?.let {
            addMasterItem(
                getMasterIndex(),
                item = BaseItem(
                    item = moduleInfo,
                    viewType = viewType,
                    callback = executorOfDatasetRelativeBundle,
                    callExtScreenEvent = null
                )
            )
        }
    }

    /**
     * Builds and returns a more-button row without adding it, with masterIndex stored on the item.
     */
    private fun addPromotionCombListMoreButtonView(masterIndex: Int, moduleInfo: SeeMoreEntity): BaseItem {
        return BaseItem(
            item = moduleInfo as? ModuleInfo<ModuleItemInfo>,
            viewType = MORE_BUTTON_VIEW_HOLDER.ordinal
        ).apply { this.masterIndex = masterIndex }
    }

    /**
     * A null banner list adds nothing; otherwise the list itself is the row's data, inserted at
     * masterIndex.
     */
    fun addPromotionBanner(masterIndex: Int, promotionBannerList: DataListPromotion?) {
        promotionBannerList?.let {
            addMasterItem(
                masterIndex,
                BaseItem(
                    item = promotionBannerList,
                    viewType = IMAGE_BANNER_PROMOTION_COMB_LIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * 뷰의 더보기 버튼 아이템을 만들어 반환 합니다.
     *
     * callback 으로 요청할 deviceId 를 전달 합니다.
     */
    fun addMoreButtonView(
        masterIndex: Int,
        moreText: String = "",
        moreCallBack: (moreDeviceId: Int, targetMasterIndex: Int, callBackPageId: String) -> Unit
    ): BaseItem {
        // Nothing is added to the data set here. The caller receives the BaseItem, with
        // masterIndex and isMore already set, and places it.
        return SeeMoreEntity().apply {
            viewType = "vt_see_more_add_data"              // 더보기 버튼 뷰
            moreButtonCallBack = moreCallBack           // 더보기 버튼 콜백이 발생하면, 호출한 addMoreButtonView 콜백에 정보를 연결 한다.
            items = arrayListOf(
                ModuleItemInfo().apply {
                    text = moreText
                }
            )                                              // button title 이 필요함.
        }.run {
            BaseItem(
                item = this,
                viewType = MORE_BUTTON_VIEW_HOLDER.ordinal
            ).apply {
                this.masterIndex = masterIndex
                this.isMore = true
            }
        }
    }

    fun addVideoTextBannerView(
        moduleInfo: ModuleInfo<ModuleItemInfo>?,
        getAdapterCallBack: (() -> BaseAdapter)?
    ) {
        // Hard cast to VideoTextBannerEntity, so any other module type throws. The adapter getter
        // is stored on the entity before the row enters the data set.
        moduleInfo?.let {
            (moduleInfo as VideoTextBannerEntity).apply {
                setGetAdapterCallBack(
                    callBack = getAdapterCallBack
                )
            }
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_TEXT_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addVideoBanner4View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_BANNER_4_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addVideoBanner5View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = VIDEO_BANNER_5_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addGridView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            // Only viewType d_midcategory_01 takes the expandable grid holder; any other value,
            // including null, takes the plain grid holder.
            when (moduleInfo.viewType) {
                "d_midcategory_01" -> {
                    addMasterItem(
                        BaseItem(
                            item = moduleInfo,
                            viewType = GRID_EXPAND_VIEW_HOLDER.ordinal
                        )
                    )
                }
                else -> addMasterItem(
                    BaseItem(
                        item = moduleInfo,
                        viewType = GRID_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    /**
     * 상품 상세 - 베네핏(배송 / 무료배송 / 부가서비스)
     */
    fun addBannerDeliveryInfoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        // The product detail, content, theme and store adders below each add the non-null module
        // as one row.
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_DELIVERY_INFO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addContentOneView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CONTENT_ONE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addThemeImagesTwoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = THEME_IMAGES_TWO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBackgroundImageBannerBigView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = BACKGROUND_IMAGE_BANNER_BIG_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTodayStore(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TODAY_STORE_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    /**
     * Each entry of a ProductFundingDisItemEntity becomes its own row followed by a 34 margin row,
     * the last entry included. Entries are cast with as, so an entry that is not a
     * ProductFundingDisItem throws.
     */
    fun addProductFundingDisTypeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? ProductFundingDisItemEntity)?.items?.forEachIndexed { index, fundingEntity ->
            addMasterItem(
                BaseItem(
                    item = (fundingEntity as ProductFundingDisItem),
                    viewType = PRODUCT_FUNDING_DIS_VIEW_HOLDER.ordinal
                )
            )
            addMarginView(34)
        }
    }

    fun addCxRecoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CX_RECO_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTimeDealTitleView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_TITLE_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addTimeDealProductView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    /**
     * Insertion variant of the time deal product row.
     */
    fun addTimeDealProductView(masterIndex:Int, moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                index = masterIndex,
                item = BaseItem(
                    item = moduleInfo,
                    viewType = TIME_DEAL_PRODUCT_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addDealTwoView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = DEAL_TWO_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    /**
     * Takes a DealPdEntity directly with no null gate and inserts it at masterIndex.
     */
    fun addDealTwoView(masterIndex:Int, item: DealPdEntity) {
        addMasterItem(
            masterIndex,
            BaseItem(
                item = item,
                viewType = DEAL_TWO_VIEW_HOLDER.ordinal
            )
        )
    }

    fun addDealCategoryView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = DEAL_CATEGORY_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBestStoreView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? BestStoreEntity)?.let {entity ->
            entity.storeList?.forEachIndexed { index, data ->
                val storeData = (data as? StoreListData)
                // isShowTitle follows the storeList position and is set before the product test.
                // Entry 0 gets true even when it adds no row, and every later entry gets false.
                data.isShowTitle = index == 0
                val dataSize = storeData?.sellerPdList?.dataList?.size ?: 0
                // A store becomes a row only if its sellerPdList.dataList holds at least one
                // product; a null list counts as 0.
                if (0 < dataSize) {
                    addMasterItem(
                        BaseItem(
                            item = storeData,
                            viewType = BEST_STORE_VIEW_HOLDER.ordinal
                        )
                    )
                }
            }
        }
    }

    fun addCxReco11View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        (moduleInfo as? CxReco11ViewEntity)?.let {entity ->
            entity.productResult?.forEachIndexed { index, productResult ->
                val productResultData = (productResult as? productResultData)?.apply {
                    // Each result's position in productResult is written as faIndex before the row
                    // is added.
                    faIndex = index
                }
                // A 16 margin row goes before every row but the first. Example with three entries:
                // row, 16, row, 16, row.
                if (index > 0) addMarginView(16)

                addMasterItem(
                    BaseItem(
                        item = productResultData,
                        viewType = CX_RECO_11_VIEW_HOLDER.ordinal
                    )
                )
            }
        }
    }

    fun addProductRecomBrandListView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_RECOM_BRANDLIST_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addCxReco07View(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = CX_RECO_07_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductFundingMainTypeView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_FUNDING_MAIN_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addProductSellNewMyFeedView(moduleInfo: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        (moduleInfo as? MyStoryFeed05ViewEntity)?.let {
            // isAdult is written onto the MyStoryFeed05ViewEntity; a module of another type adds
            // nothing.
            it.isAdult = isAdult
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = PRODUCT_SELL_NEW_MY_FEED_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    fun addBrandBannerView(moduleInfo: ModuleInfo<ModuleItemInfo>?) {
        moduleInfo?.let {
            addMasterItem(
                BaseItem(
                    item = moduleInfo,
                    viewType = BRAND_BANNER_VIEW_HOLDER.ordinal
                )
            )
        }
    }

    //리뷰 텍스트
    fun addFeedTextReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The feed and review adders in this group add the non-null module as one row each.
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_TEXT_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰 이미지
    fun addFeedReviewerImageReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_REVIEWER_IMAGE_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰영상
    fun addFeedReviewerVideoView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_REVIEWER_VIDEO_VIEW_HOLDER.ordinal))
        }
    }

    //지역 쿠폰존
    fun addFeedStoreCouponView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FEED_STORE_COUPON_VIEW_HOLDER.ordinal))
        }
    }

    //리뷰미션
    fun addProductStoryBbsReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.RODUCT_STORY_BBS_VIEW_HOLDER.ordinal))
        }
    }

    //나의 스토어 이동
    fun addMyStory01View(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.MY_STORY_01_VIEW_HOLDER.ordinal))
        }
    }

    //이미지형 상품 콤포넌트(좌상단명칭, 가운데 이미지형, 가운데명칭)
    fun addImageProductComboCenterTypeView(item: ModuleInfo<ModuleItemInfo>?) {
        if (item != null) {
            val items = item?.items
            // Needs at least three products in the first ModuleItemInfo; fewer products, or no
            // first item, add nothing.
            val size = items?.getOrNull(0)?.pd?.size ?: 0
            if (size < 3) {
                return
            }
            addMasterItem(BaseItem(item, ViewTypes.Type.IMAGE_PRODUCT_COMBO_CENTER_VIEW_HOLDER.ordinal))
        }
    }

    //타임세일
    fun addTimeSaleView(item: ModuleInfo<ModuleItemInfo>?) {
        // The end time is read from the first item's dpEndDttm. An empty string returns at once.
        val info = item?.items?.getOrNull(0)?.dpEndDttm
        info?.run {
            if (isEmpty()) return
        }

        // A null dpEndDttm is not returned early; it fails inside DateTime.parse, and the catch
        // ends the method. Any exception after the header row leaves the rows added so far in
        // place.
        try {
            val now = DateTime.now()
            // The pattern expects a date, a literal T, a time with milliseconds and a numeric zone
            // offset. Any other shape throws and is swallowed by the catch.
            val dateTime = DateTime.parse(info, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            // Only an end time still in the future produces rows. The header row carries the
            // parsed DateTime as its data.
            if (now < dateTime) {
                addMasterItem(BaseItem(dateTime, ViewTypes.Type.TIME_SALE_VIEW_HOLDER.ordinal))
                // Each ModuleItemInfo whose first product has a title that is non-empty and not
                // the literal text null gets its own product row. That row's ProductEntity holds
                // just the one item.
                item?.items?.forEach { moduleItemInfo ->
                    val productItemEntity: RawProductItem? = moduleItemInfo?.pd?.getOrNull(0)
                    if (productItemEntity?.title?.let {
                            it.isNotEmpty() && it != "null"
                        } == true) {
                        val productEntity = ProductEntity().apply {
                            moduleId = item.moduleId
                            items = listOf(moduleItemInfo)
                        }
                        addMasterItem(BaseItem(productEntity, ViewTypes.Type.TIME_SALE_PRODUCT_VIEW_HOLDER.ordinal))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun addfeedStoreView(item: ModuleInfo<ModuleItemInfo>?) {
        if (item != null) {
            addMasterItem(BaseItem(item, ViewTypes.Type.FEED_STORE_VIEW_HOLDER.ordinal))
        }
    }

    fun addfeedMyStoreView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        if (item != null) {
            (item as? MyStoryFeed05ViewEntity)?.apply {
                this.isAdult = isAdult
                addMasterItem(BaseItem(item, ViewTypes.Type.FEED_MY_STORE_VIEW_HOLDER.ordinal))
            }
        }
    }

    fun addPromotionImageProductCombView(item: ModuleInfo<ModuleItemInfo>?, adult: Boolean, mallNo: String?) {
        // Only a ProductEntity with a non-null items list is handled.
        if (item !is ProductEntity) return
        val items = item.items ?: return
        val productItemEntityList = mutableListOf<RawProductItem>()
        // The first row is built from the first planPdList product and the first img's imgFullUrl
        // and lnkUrl. It is added even when there is no product, in which case its pd stays unset.
        val productEntity = ProductEntity(item.viewType).apply {
            val modelItemInfo = ModuleItemInfo().apply {
                items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.getOrNull(0)?.let { firstProduct ->
                    firstProduct.isAdult = adult
                    pd = listOf(firstProduct)
                }
            }
            this.items = listOf(modelItemInfo)
            this.moduleId = item.moduleId
            imgUrl = items.getOrNull(0)?.img?.getOrNull(0)?.imgFullUrl
            linkUrl = items.getOrNull(0)?.img?.getOrNull(0)?.lnkUrl
            cartBtnEpsrYn = item.cartBtnEpsrYn
            areaId = item.areaId
        }
        addMasterItem(BaseItem(productEntity, ViewTypes.Type.PROMOTION_IMAGE_PRODUCT_COMB_VIEW_HOLDER.ordinal))

        val productSize = items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.size ?: 0
        // Returning at zero also keeps subList(1, productSize) from being called with an end below
        // its start. With exactly one product the sublist is empty and no pair rows follow.
        if (productSize < 1) {
            return
        }

        // masterIndex is read once, after the image row is added, and every pair row is inserted
        // at that value.
        val masterIndex = this.masterIndex
        // The products from the second one on are paired into PRODUCT_TWO rows. Example with six
        // products: the first is in the image row, and the other five form [1,2], [3,4] and [5].
        val dataList: List<RawProductItem>? =
            items.getOrNull(0)?.spdp?.getOrNull(0)?.planPdList?.dataList?.subList(1, productSize)
        dataList?.forEachIndexed { _index, productItemEntity ->
            productItemEntity.apply {
                // Only isAdult is stamped on these products; chrgMbShopYn is left as it was.
                this.isAdult = adult
                productItemEntityList.add(this)
            }

            // Products are grouped two per row; the last row may hold a single one.
            val index: Int = _index + 1
            if (index % 2 == 0 || (dataList.size - 1) == _index) {
                val productEntity = ProductEntity(item.viewType).apply {
                    val modelItemInfo = ModuleItemInfo().apply {
                        // A copy is taken because productItemEntityList is cleared right after the
                        // row is built.
                        pd = ArrayList(productItemEntityList)
                    }
                    this.items = listOf(modelItemInfo)
                    this.mallNo = mallNo
                    // The flag is _index > 1. In the six-product example, the rows closing at
                    // _index 1, 3 and 4 get false, true and true, and the same flag goes to
                    // addMasterItem.
                    val isFirstAreaPromotionProduct = _index > 1
                    this.moduleId = item.moduleId
                    cartBtnEpsrYn = item.cartBtnEpsrYn
                    areaId = item.areaId

                    val productViewItems = convertProductEntityToProductViewItemList(this)?.asList()
                    addMasterItem(masterIndex, BaseItem(ProductViewItemEntity(productViewItems), ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal, isFirstAreaPromotionProduct), isFirstAreaPromotionProduct)
                }
                productItemEntityList.clear()
            }
        }
    }

    fun addWishProductTwoView(item: BuyOftenData, chrgMbShopYn:String?) {
        var productItemEntityList = mutableListOf<RawProductItem>()

        // More than five products are cut to the first four; five or fewer are kept whole. So six
        // products give two rows, while five give three: [0,1], [2,3], [4].
        val pdList = if ((item.pdList?.size ?: 0) > 5) {
            item.pdList?.subList(0, 4)?.let { ArrayList(it) }
        } else {
            item.pdList
        }

        val productSize = pdList?.size ?: 0
        pdList?.forEachIndexed { _index, productItemEntity ->
            val index: Int = _index + 1

            (productItemEntity as RawProductItem).apply {
                this.isAdult = item.isAdult
                this.chrgMbShopYn = chrgMbShopYn.orEmpty()
                this.moduleItemIndex = _index
                // moduleItemSize is the kept count, not the size of the original list.
                this.moduleItemSize = productSize
                productItemEntityList.add(this)
            }

            // Rows close on every second product or on the last kept one.
            if (index % 2 == 0 || (productSize - 1) == _index) {
                val productEntity = ProductEntity(item.viewType).apply {
                    val modelItemInfo = ModuleItemInfo().apply {
                        pd = productItemEntityList
                    }
                    this.items = listOf(modelItemInfo)
                    this.moduleId = item.moduleId
                    this.mallNo = item.mallNo
                    this.cartBtnEpsrYn = item.cartBtnEpsrYn
                    this.areaId = item.areaId
                    val productViewItems = convertProductEntityToProductViewItemList(this)?.asList()
                    ProductViewItemEntity(productViewItems).apply {
                        // The gone flags from BuyOftenData are set on the row's
                        // ProductViewItemEntity, not on the individual view items.
                        this.goneFlagInfo = item.goneFlagInfo
                        this.goneDeliveryArrivalInfo = item.goneDeliveryArrivalInfo
                    }.also {productViewItemEntity ->
                        addMasterItem(BaseItem(productViewItemEntity, ViewTypes.Type.PRODUCT_TWO_VIEW_HOLDER.ordinal))
                    }
                }
                // A new list is assigned rather than cleared, since the previous list is held as
                // the row's pd.
                productItemEntityList = arrayListOf()
            }
        }

    }


    //베스트 리뷰 -모듈
    fun addBestReviewView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.BEST_REVIEW_VIEW_HOLDER.ordinal))
        }
    }

    fun addImageBannerLotteOnView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // A margin of 8 is added before the banner only for moduleId image_banner_01.
            if (it.moduleId == "image_banner_01") { // 빅배너 하나만
                addMarginView(8)
            }
            addMasterItem(BaseItem(it, ViewTypes.Type.IMAGE_BANNER_BIG_LOTTE_ON_TYPE_VIEW_HOLDER.ordinal))
        }
    }

    // 광고 배너
    fun addAdImageBannerView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.AD_IMAGE_BANNER_VIEW_HOLDER.ordinal))
        }
    }


    fun addFooterView(item: FooterMainModel?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }

    fun addFooterView(masterIndex: Int, item: FooterMainModel?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }

    fun addDummyFooterView(item: FooterMainModel?) {
        item?.let {
            // Inserts the footer at index 0, ahead of existing rows.
            addMasterItem(0, BaseItem(it, ViewTypes.Type.FOOTER_VIEW_HOLDER.ordinal))
        }
    }


    //옵션 - 상품 텍스트형
    fun addPdOptionTextBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The option button adders take an explicit masterIndex and skip a null module.
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_TEXT_VIEW_HOLDER.ordinal))
        }
    }


    //옵션 - 상품 이미지형
    fun addPdOptionImageBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_IMAGE_VIEW_HOLDER.ordinal))
        }
    }



    //옵션 - 상품 드롭다운형
    fun addPdOptionDropDownBtnView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(masterIndex, BaseItem(it, ViewTypes.Type.PD_OPTION_DROPDOWN_VIEW_HOLDER.ordinal))
        }
    }


    /*OPTION LAYER - 일반*/
    fun addPdOptionLayerTextOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The option layer adders append to the list with no index and skip a null module.
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_TEXT_OPTION.ordinal))
        }
    }

    fun addPdOptionLayerTextLastOptionView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PD_OPTION_LAYER_TEXT_LAST_OPTION.ordinal))
        }
    }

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
        // Only a margin row of 1 is added at masterIndex. The module serves just as a null gate,
        // and its contents are not stored.
        item?.let {
            addMasterItem(
                masterIndex,
                BaseItem(MarginEntity(1), ViewTypes.Type.PD_OPTION_MARGIN_VIEW_HOLDER.ordinal)
            )
        }
    }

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

    fun addPdOptionMarginView(margin: Int?) {
        // A null margin adds nothing; otherwise the value becomes the MarginEntity height. The
        // divider adders below follow the same rule.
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
        // No null gate: a null module adds a row with null data.
        addMasterItem(BaseItem(item, ViewTypes.Type.PD_REQUEST_INFO_FOR_RESTOCK_ALARM_VIEW_HOLDER.ordinal))
    }

    fun addDummyLoadingView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.DUMMY_LOADING_VIEW_HOLDER.ordinal))
        }
    }

    fun addCategoryProductFive(item: ModuleInfo<ModuleItemInfo>?) {
        // Wraps the module row between two margin rows of 0, one before and one after.
        item?.let {
            addMarginView()
            addMasterItem(BaseItem(it, ViewTypes.Type.CATEGORY_PRODUCT_FIVE_VIEW_HOLDER.ordinal))
            addMarginView()
        }
    }

    fun addFeedStorePlanningView(item: ModuleInfo<ModuleItemInfo>?, isAdult: Boolean) {
        (item as? MyStoryFeed07Entity)?.run {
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
        // The empty row is inserted at the given masterIndex.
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
     * These gift adders take a single ModuleItemInfo, not a whole module.
     */
    fun addPdGiftNormalView(item: ModuleItemInfo?) {
        item?.let {
            addMasterItem(
                BaseItem(it, ViewTypes.Type.PD_GIFT_NORMAL_VIEW.ordinal)
            )
        }
    }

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
     * masterIndex defaults to getMasterIndex() at call time, as in the two adders below.
     */
    fun addPromotionImageTitleView(masterIndex: Int = getMasterIndex(), item: PromotionImageTitleItem) {
        addMasterItem(
            masterIndex,
            BaseItem(item, ViewTypes.Type.PROMOTION_IMAGE_TITLE_VIEW_HOLDER.ordinal)
        )
    }

    fun addProductVerticalCheckView(masterIndex: Int = getMasterIndex(), item: ProductCheckItem) {
        addMasterItem(
            masterIndex,
            BaseItem(item, ViewTypes.Type.PRODUCT_VERTICAL_CHECK_VIEW_HOLDER.ordinal)
        )
    }

    fun addPromotionBottomButtonView(masterIndex: Int = getMasterIndex(), item: PromotionBottomButtonItem) {
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.PROMOTION_BOTTOM_BUTTON.ordinal))
    }

    //ddayTime
    fun addDdayItemView(item : ModuleInfo<ModuleItemInfo>?) {
        // Uses the same end-time test as addTimeSaleView but without a try. A null or empty value
        // returns before parsing, and a value that does not match the pattern throws to the
        // caller.
        val endTime = item?.items?.getOrNull(0)?.dpEndDttm
        if(endTime.isNullOrEmpty()) return
        val now = DateTime.now()
        val lastTime = DateTime.parse(endTime, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
        // Only a future end time adds the row. The inner val item shadows the parameter and holds
        // the BaseItem.
        if(now < lastTime) {
            item?.let {
                val item = BaseItem(it, ViewTypes.Type.DDAY_VIEW_HOLDER.ordinal)
                addMasterItem(item)
            }
        }
    }

    // 상품 리스트 아이템 + Section Title
    fun addPageProductCombView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The local val item shadows the parameter and holds the BaseItem that is added.
            val item = BaseItem(it, ViewTypes.Type.PRODUCT_COMB_PAGE_VIEW_HOLDER.ordinal)
            addMasterItem(item)
        }
    }


    /**
     * masterIndex defaults to getMasterIndex() when the call omits it.
     */
    fun addNoDataView(masterIndex: Int = getMasterIndex(),item : NoDataItem) {
        addMasterItem(masterIndex, BaseItem(item, ViewTypes.Type.NO_DATA_VIEW_HOLDER.ordinal))
    }

    // 쿠폰
    fun addCouponCombView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.COUPON_COMB_VIEW_HOLDER.ordinal))
        }
    }


    fun addSlimTypeCouponCombView(item : ModuleInfo<ModuleItemInfo>?) {
        val couponJson = item?.items?.getOrNull(0)?.txt?.getOrNull(0)?.rmksCnts ?: ""

        item?.let {
            // The module is added unchanged as one slim coupon row.
            val item = BaseItem(it, ViewTypes.Type.COUPON_COMB_SLIM_VIEW_HOLDER.ordinal)
            addMasterItem(item)
        }
    }



    /**
     * 상품탭 서브탭
     */
    fun addProductComb08SubTabView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER.ordinal))
        }
    }


    //배너 (이미지형)배너 card
    fun addImageBannerCard(item: ModuleInfo<ModuleItemInfo>?) {
        item ?.let {
            addMasterItem(BaseItem(it, ViewTypes.Type.IMAGE_BANNER_CARD_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Builds one ProductViewItem per entry of productEntity.productItems through
     * convertProductItemEntityToProductViewItem, in order. It returns null when there are no
     * products, otherwise an array of the same length in which a null entry stays null. moduleId
     * and mallNo default to empty strings.
     */
    override fun convertProductEntityToProductViewItemList(productEntity: ProductEntity): Array<ProductViewItem?>? {
        val mallNo = productEntity.mallNo ?: ""
        val productItemSize = productEntity.productItems?.size ?: 0
        val moduleId = productEntity.moduleId ?: ""
        val cartBtnEpsrYn = productEntity.cartBtnEpsrYn
        val areaId = productEntity.areaId

        if (productItemSize == 0) {
            return null
        } else {
            val viewItemArray = arrayOfNulls<ProductViewItem>(productItemSize)
            for (index in 0 until productItemSize) {
                val viewItem = convertProductItemEntityToProductViewItem(
                    productEntity.productItems?.getOrNull(index),
                    moduleId,
                    mallNo,
                    cartBtnEpsrYn,
                    areaId
                )
                viewItemArray[index] = viewItem
            }
            return viewItemArray
        }
    }


    /**
     * Flattens one RawProductItem into a ProductViewItem and returns null for a null product.
     * moduleId drives productModuleType and the score rule, while mallNo and areaID are set on the
     * result after construction. cartBtnEpsrYn decides the cart button together with the age
     * check.
     */
    override fun convertProductItemEntityToProductViewItem(
        productItemEntity: RawProductItem?,
        moduleId: String,
        mallNo: String,
        cartBtnEpsrYn: String?,
        areaID: String?
    ): ProductViewItem? {
        productItemEntity?.let { productItem ->
            // every module is laid out as product_05
            val productModuleType = when (moduleId) {
                "product_comb_03", "product_comb_04", "seltProductComb03", "seltDCxRecoProductComb05",
                "d_cx_reco_product_comb_05", "promotion_04", "promotion_05", "promotion_08", "shop_01" -> "product_05"
                else -> "product_05"
            }
            val sitmNo = productItem.sitmNo ?: ""
            val spdNo = productItem.spdNo ?: ""
            val spdNm = productItem.spdNm ?: ""
            val pdNo = productItem.pdNo ?: ""
            val slTypCd = productItem.slTypCd ?: ""
            val brand = productItem.brand ?: ""
            val brdNm = productItem.brdNm ?: ""
            val title = productItem.title ?: ""
            val store = productItem.store ?: ""
            val item = productItem.id ?: ""
            val pdSetYn = productItem.pdSetYn ?: ""
            // slTypCd BNDL maps to BUNDLE and CNSL to CONSULTING; any other value, or null, maps
            // to NORMAL.
            val productType = when (productItem.slTypCd) {
                "BNDL" -> ProductType.BUNDLE
                "CNSL" -> ProductType.CONSULTING
                else -> {
                    ProductType.NORMAL
                }
            }
            // True whenever the product's own isAdult is set. Otherwise it is false only when
            // ageLmtCd is exactly "19", and true for any other or missing code. The result becomes
            // isNotRestricted and also gates the cart below.
            val isAdult = if (productItem.isAdult) {
                true
            } else {
                val ageLimitYn = productItem.ageLmtCd ?: ""
                if (ageLimitYn.isNotEmpty() && ageLimitYn == "19") {
                    false
                } else {
                    true
                }
            }

            val thumbnailImageUrl = productItem.imgUrl ?: ""

            // A video URL wins over a 360 image id; with neither, the media is a plain image.
            val mediaType =
                if (!productItem.videoUrl.isNullOrEmpty())
                    MediaType.VIDEO
                else if (!productItem.img360Id.isNullOrEmpty())
                    MediaType.BELTEVIK
                else
                    MediaType.IMAGE

            val emblImg = productItem.emblImg ?: ""

            var hasInfoTitle = false
            var infoTitle = ""
            var hasBrand = false
            var brandName = ""
            when (productModuleType) {
                "product_04", "product_05" -> {
                    // For product_05, a non-empty brand makes infoTitle brand, a space, then
                    // title, so brand B and title T give "B T". An empty brand leaves just the
                    // title and an empty brandName. hasInfoTitle and hasBrand are then true.
                    if (brand.isNotEmpty()) {
                        infoTitle = "$brand $title"
                        brandName = brand
                    } else {
                        infoTitle = title
                        brandName = ""
                    }
                    hasInfoTitle = true
                    hasBrand = true
                }
                "product_07" -> {
                    infoTitle = brand
                    brandName = infoTitle
                    hasInfoTitle = true
                }
                "product_09" -> {
                    infoTitle = "by.$store"
                    brandName = ""
                    hasInfoTitle = true
                }
            }

            val scoreAverage = productItem.stscrAvgScr
            val reviewCount = productItem.rvCount
            // Score and review count are passed only for moduleId seltDCxReco15 when
            // isVisibleReviewCount accepts the count; otherwise both go in as null.
            val hasScore =
                moduleId == "seltDCxReco15" && isVisibleReviewCount(
                    reviewCount
                )
            var hasDiscountRate = false
            var displayPercent = ""
            var displayOriginPrice = ""
            when (productModuleType) {
                "product_05" -> {
                    // The percent and origin price are shown only when percent is greater than 0
                    // according to isGreaterThan; otherwise both stay empty strings.
                    if (productItem.percent.isGreaterThan(0)) {
                        hasDiscountRate = true
                        displayPercent = productItem.percent ?: ""
                        displayOriginPrice = productItem.originPrice ?: ""
                    }
                }
            }

            var hasDisplayPrice = false
            var displayPrice = ""
            when (productModuleType) {
                "product_04", "product_05", "product_08" -> {
                    hasDisplayPrice = true
                    // displayPrice uses price unless price is empty or "0", or slPrc is null; then
                    // it falls back to slPrice, or "0" if that is null too. Example: price "0"
                    // with slPrice set shows slPrice.
                    val discountPrice = productItem.price ?: "0"
                    val discountPercent = (productItem.slPrc)?.toString() ?: ""
                    displayPrice = if (
                        discountPrice.isEmpty()
                        || discountPrice == "0"
                        || discountPercent.isEmpty()
                    ) {
                        productItem.slPrice ?: "0"
                    } else {
                        discountPrice
                    }

                }
            }

            var withOnepp = false
            var onepPrice = ""
            var onepPercent = ""
            when (productModuleType) {
                "product_05" -> {
                    // The onepp block is shown only when the product's chrgMbShopYn, stamped
                    // earlier by the adders, equals "Y". The price and rate default to "0".
                    withOnepp = productItem.chrgMbShopYn == "Y"
                    onepPrice = productItem.mOnerFfvrPrc ?: "0"
                    onepPercent = productItem.onerDcRt ?: "0"
                }
            }
            // The cart is enabled only when cartBtnEpsrYn is "Y" and isAdult above is true.
            val isSellTypeBntAddToCart = cartBtnEpsrYn == "Y" && isAdult
            val broadcastCompanyDivCode = productItem.bcstCoDvsCd ?: ""
            // False for product_04, product_05 and product_comb_03; the value is passed as
            // disableProductDetail.
            val isFlexibleDeliveryImageMark =
                productModuleType != "product_04"
                        && productModuleType != "product_05"
                        && productModuleType != "product_comb_03"
            val shouldShowRentalPrice = productItem.shouldShowRentalPrice()
            // rental products show only the monthly rental price
            if (shouldShowRentalPrice) {
                // This override runs after the price, percent and onepp values are worked out, so
                // it replaces them.
                displayPrice = productItem.monthlyRentalPrice ?: "0"
                hasDiscountRate = false
                hasDisplayPrice = true
                withOnepp = false
            }

            // This path sets hasOverseaPurchase to false and overseaPath to empty, which the
            // DSearch04 converter below fills differently.
            val productViewItem = ProductViewItem(
                itemId = sitmNo,
                spdId = spdNo,
                spdNm = spdNm,
                pdId = pdNo,
                slTypCd = slTypCd,
                brand = brand,
                name = title,
                store = store,
                pdMatCd = item,
                pdSetYn = pdSetYn,
                brdNm = brdNm,
                productType = productType,
                isNotRestricted = isAdult,
                imgUrl = thumbnailImageUrl,
                mediaType = mediaType,
                hasOverseaPurchase = false,
                overseaPath = "",
                formatName = hasInfoTitle,
                emblImg = emblImg,
                hasEmblImg = hasBrand,
                formatPrd = infoTitle,
                formatBrand = brandName,
                hasPercent = hasDiscountRate,
                percent = displayPercent,
                originPrice = displayOriginPrice,
                hasDiscountPrice = hasDisplayPrice,
                discountPrice = displayPrice,
                hasDiscount = withOnepp,
                discountRate = onepPrice,
                oneRate = onepPercent,
                isCartEnabled = isSellTypeBntAddToCart,
                disableProductDetail = isFlexibleDeliveryImageMark,
                moduleItemIndex = productItem.moduleItemIndex ?: 0,
                moduleItemSize = productItem.moduleItemSize ?: 1,
                flagInfoList = productItem.flagInfoList,
                isQuantityDcPromotion = (productItem.isQuantityDcPromotion ),
                arvInfo = productItem.arvInfo,
                hasRental = shouldShowRentalPrice,
                stscrAvgScr = if (hasScore) scoreAverage else null,
                rvCount = if (hasScore) reviewCount else null,
                bcstCoDvsCd = broadcastCompanyDivCode
            ).apply {
                this.moduleId = moduleId
                this.areaId = areaID.orEmpty()
                this.mallNumber = mallNo
            }

            // The integer prices come from slPrc and scndFvrPrc, each 0 when null, and are set
            // after construction.
            productViewItem.intOriginPrice = productItem.slPrc?.toLong() ?: 0
            productViewItem.intPrice = productItem.scndFvrPrc?.toLong() ?: 0
            return productViewItem
        } ?: return null
    }

    /**
     * Mirrors convertProductEntityToProductViewItemList over items: null for no items, otherwise
     * an array of the same length. Each entry gets the entity's isAdult and cartBtnEpsrYn.
     */
    override fun convertDSearch04ProductItemEntityToProductViewItemList(
        productEntity: DSearch04ProductItemEntity
    ): Array<ProductViewItem?>? {
        val productItemSize = productEntity.items?.size ?: 0
        val moduleId = productEntity.moduleId ?: ""
        val mallNo = productEntity.mallNo ?: ""
        val isAdult = productEntity.isAdult
        if (productItemSize == 0) {
            return null
        } else {
            val viewItemArray = arrayOfNulls<ProductViewItem>(productItemSize)
            for (index in 0 until productItemSize) {
                val viewItem = convertDSearch04ProductItemToProductViewItem(
                    productEntity.items?.getOrNull(index),
                    moduleId,
                    mallNo,
                    isAdult,
                    productEntity.cartBtnEpsrYn
                )
                viewItemArray[index] = viewItem
            }
            return viewItemArray
        }
    }

    /**
     * Flattens one DSearch04ProductItem into a ProductViewItem; a null item returns null.
     */
    override fun convertDSearch04ProductItemToProductViewItem(productItem: DSearch04ProductItem?, moduleId: String, mallNo: String, isAdult: Boolean, cartBtnEpsrYn: String?): ProductViewItem? {
        productItem?.let {
            val itemId = productItem.sItemId ?: ""
            val spdId = productItem.spdId ?: ""
            val productCtgId = productItem.id  ?: ""
            val brandNameProductBadge = productItem.brandName ?: ""
            val brandId = productItem.brandNo ?: ""
            val productName = productItem.goodsName  ?: ""
            val productUpCd = ""
            val productType = ProductType.NORMAL
            var isUnderAgeForProductBadge = false
            // With isAdult true the flag is true. Otherwise it is false only for ageLmtCd "19",
            // the same rule as the RawProductItem converter.
            isUnderAgeForProductBadge = if(!isAdult) {
                !(!productItem.ageLmtCd.isNullOrEmpty() && productItem.ageLmtCd == "19")
            } else {
                true
            }
            val nolimitImgPrdId = ""
            val mediaType = if(!productItem.videoUrl.isNullOrEmpty()) MediaType.VIDEO else {
                if(!productItem.img360Id.isNullOrEmpty()) MediaType.BELTEVIK else MediaType.IMAGE
            }
            // The item's index is written as text into overseaPath with hasOverseaPurchase true. A
            // null index becomes the text null here, while moduleItemIndex gets 0.
            val orderNo =productItem.index.toString()
            val productAttr = ""
            val discountProductBadge = false
            val discountProductText = ""
            val paymentOfferProductBadge = false
            val giftProductBadge = false

            // productDesc is the brand, a space and the goods name, or just the name when
            // brandName is empty.
            val productDesc = if (brandNameProductBadge.isNullOrEmpty()){
                productItem.goodsName ?: ""
            } else {
                brandNameProductBadge + " " + (productItem.goodsName ?: "")
            }
            // salePrice, or "0" when it is null, is formatted with thousands separators by
            // getNumberWithThousandsFormat.
            val price = getNumberWithThousandsFormat(productItem.salePrice ?: "0")

            // The cart here depends only on cartBtnEpsrYn being "Y", with no age test.
            val isDisplayCartBadge = cartBtnEpsrYn == "Y"
            val broadcastType = productItem.bcstCoDvsCd ?: ""

            return ProductViewItem(
                itemId = itemId,
                spdId = spdId,
                pdId = "",
                brand = brandNameProductBadge,
                name = productName,
                pdMatCd = productCtgId,
                brdNm = brandId,
                productType = productType,
                isNotRestricted = isUnderAgeForProductBadge,
                imgUrl = productItem.imgUrl ?: "",
                mediaType = mediaType,
                hasOverseaPurchase = true,
                overseaPath = orderNo,
                hasEmblImg = true,
                formatPrd = productDesc,
                formatBrand = brandNameProductBadge,
                hasDiscountPrice = true,
                discountPrice = price,
                isCartEnabled = isDisplayCartBadge,
                moduleItemIndex = productItem.index ?: 0,
                bcstCoDvsCd = broadcastType
            ).apply {
                this.moduleId = moduleId
                this.mallNumber = mallNo
            }

        }
        return null
    }

    /**
     * The index defaults to the data set's masterIndex, read at call time.
     */
    fun addGridCategoryView(materIndex: Int = this.masterIndex, item: GridCategoryItem) {
        addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.GRID_CATEGORY_VIEW_HOLDER.ordinal))
    }

    fun addImageBannerFashionMagazineView(materIndex: Int = this.masterIndex, item: AdImageBannerEntity) {
        // image_banner_15 and image_banner_20 take the fashion magazine holder; every other
        // moduleId takes the big magazine holder.
        when(item.moduleId){
            "image_banner_15", "image_banner_20" -> {
                addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.IMAGE_BANNER_FASHION_MAGAZINE_VIEW_HOLDER.ordinal))
            }

            else -> {
                addMasterItem(materIndex, BaseItem(item.apply { }, ViewTypes.Type.IMAGE_BANNER_BIG_MAGAZINE_VIEW_HOLDER.ordinal))
            }
        }

    }

    fun addLiveBroadcastProductView(item : LiveItem) {
        addMasterItem(BaseItem(item.apply { }, ViewTypes.Type.LIVE_BROADCAST_PRODUCT_VIEW_HOLDER.ordinal))
    }

    fun addLiveSubView(masterIndex : Int = this.masterIndex, item : LiveSubItem) {
        // Both the BaseItem and addMasterItem receive true for the extra flag, as in
        // addLiveDividerView below.
        addMasterItem(masterIndex, BaseItem(item.apply {  }, ViewTypes.Type.LIVE_SUB_VIEW_HOLDER.ordinal, true), true)
    }

    fun addLiveDividerView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        item?.let{
            addMasterItem(masterIndex, BaseItem(item.apply {  }, ViewTypes.Type.LIVE_DIVIDER_VIEW_HOLDER.ordinal, true), true)
        }
    }

    fun addSearchBestCategoryView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            addMasterItem(
                BaseItem(
                    it.apply { },
                    ViewTypes.Type.SEARCH_BEST_CATEGORY_VIEW_HOLDER.ordinal
                )
            )
        }
    }
    fun addSearchBestProductView(masterIndex: Int, productEntity: ProductEntity) {


        // The ProductEntity is inserted at masterIndex unchanged.
        addMasterItem(masterIndex, BaseItem(productEntity.apply {  }, ViewTypes.Type.SEARCH_BEST_PRODUCT_ITEM_VIEW_HOLDER.ordinal))
    }

    fun addSearchBestEmptyProductView(masterIndex: Int, item: ModuleInfo<ModuleItemInfo>?) {
        // Adds a row even when item is null, because apply on a null receiver passes the null
        // through.
        addMasterItem(masterIndex, BaseItem(item.apply { }, ViewTypes.Type.SEARCH_BEST_EMPTY_PRODUCT_ITEM_VIEW_HOLDER.ordinal))
    }

    fun addImageBannerListedView(item : ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            it.items?.let { items ->
                val moduleId = it.moduleId ?: ""
                // At most five banners are shown, one row each, and each row is tagged with its
                // index, the shown count and the moduleId.
                val datasize = if(items.size > 5) 5 else items.size
                for(index in 0 until datasize) {
                    addMasterItem(BaseItem(
                        ImageBannerListedItemData(index, datasize, moduleId, items.getOrNull(index)).apply {  },
                        ViewTypes.Type.IMAGE_BANNER_LISTED_VIEW_HOLDER.ordinal))
                }

                // With more than five items, the first item's text becomes a label ending with the
                // shown and total counts, such as (5/8) for eight items. A SeeMoreEntity holding
                // all items is then added as a more-button row.
                if(items.size > 5) {
                    items.getOrNull(0)?.let { first ->
                        first.text = "전체보기($datasize/${items.size})"
                    }
                    val entity = SeeMoreEntity("vt_see_more_image_banner_17")
                    entity.items = items
                    addMoreButtonView(entity)
                }

                // The 36 margin closes the block whenever items is non-null, with or without the
                // more button.
                addMarginView(36)
            }
        }

    }
    /**
     * Builds a TitleEntity with the fixed viewType vt_title_main_all_view. fullTxt is the title
     * text and emphasis its only emphasized part, and null cartBtnEpsrYn and mall number become
     * empty strings.
     */
    fun addCxReco15TitleView(
        emphasis: String,
        fullTxt: String,
        moduleId: String,
        brdNm: String? = null,
        brdNo: String? = null,
        cartBtnEpsrYn: String? = null,
        isShowAllview: Boolean = false,
        moduleMallNo : String? = null
    ) {
        val entity = TitleEntity()
        entity.moduleId = moduleId
        entity.cartBtnEpsrYn = cartBtnEpsrYn.orEmpty()
        entity.showAllview = isShowAllview
        entity.mallNumber = moduleMallNo.orEmpty()
        entity.viewType = "vt_title_main_all_view"
        entity.items = listOf(
            CustomTitleItem(
                mainTitle = fullTxt,
                emphasisList = listOf(emphasis)
            )
        )

        addMasterItem(BaseItem(entity, ViewTypes.Type.TITLE_VIEW_HOLDER.ordinal))
    }

    /**
     * Same shape as addCxReco15TitleView, but on a RecoTitleEntity that carries brand fields, a
     * sub-tab index and a required mallNo, added to the CX_RECO_TITLE holder.
     */
    fun addCxReco04TitleView(
        emphasis: String,
        fullTxt: String,
        moduleId: String,
        brdNm: String? = null,
        brdNo: String? = null,
        cartBtnEpsrYn: String? = null,
        isShowAllview: Boolean = false,
        subTabIndex: Int = 0,
        mallNo : String
    ) {
        val entity = RecoTitleEntity()
        entity.moduleId = moduleId
        entity.cartBtnEpsrYn = cartBtnEpsrYn
        entity.brdNm = brdNm
        entity.brdNo = brdNo
        entity.isShowAllview = true
        entity.subTabIndex = subTabIndex
        entity.viewType = "vt_title_main_all_view"
        entity.items = listOf(
            CustomTitleItem(
                mainTitle = fullTxt,
                emphasisList = listOf(emphasis)
            )
        )
        entity.mallNo = mallNo
        addMasterItem(BaseItem(entity, ViewTypes.Type.CX_RECO_TITLE_VIEW_HOLDER.ordinal))
    }

    fun addCxRecoTitleSwipeView(recoRecommendProduct: RecoRecommendProduct) {
        // The recommendation, deal and delivery adders below take non-null entities and add them
        // with no gate.
        addMasterItem(BaseItem(recoRecommendProduct, ViewTypes.Type.RECO_TITLE_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addRecoRefreshView(item: RecoRefreshData) {
        addMasterItem(BaseItem(item, ViewTypes.Type.RECO_REFRESH_VIEW_HOLDER.ordinal))
    }

    fun addDealProductSwipeView(item: DealProductSwipeEntity) {
        addMasterItem(BaseItem(item, ViewTypes.Type.DEAL_PRODUCT_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addDealProductCombOneImageView(dealProductCombOneImageEntity: DealProductCombOneImageEntity) {
        addMasterItem(BaseItem(dealProductCombOneImageEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_ONE_IMAGE_HOLDER.ordinal))
    }

    fun addDealProductCombOneView(productItemEntity: RawProductItem?) {
        // The parameter is nullable and not checked, so a null product still adds a row.
        addMasterItem(BaseItem(productItemEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_ONE_ITEM_HOLDER.ordinal))
    }

    fun addDealProductCombTwoTopView(dealProductCombTwoTopEntity: DealProductCombTwoTopEntity) {
        addMasterItem(BaseItem(dealProductCombTwoTopEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_TWO_TOP_HOLDER.ordinal))
    }

    fun addDealProductCombTwoItemView(dealProductCombTwoItemEntity: DealProductCombTwoItemEntity) {
        addMasterItem(BaseItem(dealProductCombTwoItemEntity, ViewTypes.Type.DEAL_PRODUCT_COMB_TWO_ITEM_HOLDER.ordinal))
    }

    fun addWishTitleSwipeView(item: BuyOftenData) {
        addMasterItem(BaseItem(item, ViewTypes.Type.WISH_TITLE_SWIPE_VIEW_HOLDER.ordinal))
    }

    fun addDeliveryEndTimeView(item: DeliveryEndTimeDataEntity) {
        addMasterItem(BaseItem(item, ViewTypes.Type.DELIVERY_END_TIME_VIEW_HOLDER.ordinal))
    }

    fun addMyDeliveryGridItemView(item: ModuleInfo<ModuleItemInfo>) {
        // These two take a non-null module and add it with no further checks.
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_DELIVERY_GRID_VIEW_HOLDER.ordinal))
    }

    fun addMyDeliveryAddressView(item: ModuleInfo<ModuleItemInfo>) {
        addMasterItem(BaseItem(item, ViewTypes.Type.MY_DELIVERY_ADDRESS_VIEW_HOLDER.ordinal))
    }
}
