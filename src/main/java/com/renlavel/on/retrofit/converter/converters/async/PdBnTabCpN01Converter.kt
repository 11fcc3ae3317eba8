/*
 * Turns an async response holding a list of day items into a flat list of view items for one
 * module. The list holds an optional title, an optional date tab and an optional brand tab, then
 * banner, coupon and product rows with margins between them. buildBaseItemList runs on the first
 * non-empty response. Later, tab clicks call onDateTabSelected or onBrandTabSelected, which change
 * the selected indices and rebuild the whole list from the kept dayList instead of patching items.
 * The selected indices persist across rebuilds, while isFirstContentAdded is reset on each build
 * so that one content entity per build gets the module impression flag.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.BrdData
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity

class PdBnTabCpN01Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<PdBnTabCpN01Response>(moduleConvertParams) {
    override val classInfo: Class<PdBnTabCpN01Response> = PdBnTabCpN01Response::class.java

    /**
     * These attribute flags are read once at construction. Only an exact "Y" counts as true; null
     * or any other value gives false.
     */
    private val isDateDisplay = moduleConvertParams.module.mdulAttr?.dateDisplay == "Y"
    private val bannerType = moduleConvertParams.module.mdulAttr?.bannerType
    private val isCouponDisplay = moduleConvertParams.module.mdulAttr?.couponDisplay == "Y"

    /**
     * Reset at the start of every build. setFirstContentModuleImpression and
     * createChildProductEntity set it, so later entities in the same build are not marked.
     */
    private var isFirstContentAdded = false

    // 날짜 탭, 브랜드 탭 선택 상태
    private var selectedDateIndex: Int = 0
    private var selectedBrandIndex: Int = 0

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: PdBnTabCpN01Response) {
        // A null or empty day list sends an empty module instead of building anything.
        response.data?.dayList.takeIf { !it.isNullOrEmpty() }?.let {
            dayList = it
            // The date tab shows only when dateDisplay is "Y" and no day is "ongoing", ignoring
            // case. For example, days ["ongoing", "mon"] hide the tab even when dateDisplay is
            // "Y".
            isShowDateTab = isDateDisplay && it.any { day -> day.day.equals("ongoing", true) }.not()
            buildBaseItemList()
        } ?: sendEmptyModuleData()
    }

    // 날짜 탭, 브랜드 탭의 BaseItem
    private var currentDateTabBaseItem: BaseItem? = null
    private var currentBrandTabBaseItem: BaseItem? = null

    // 날짜 탭 노출 여부
    private var isShowDateTab = false

    // 단순 타이틀 뷰를 담아둘 변수
    private var currentTitleItems: List<BaseItem>? = null

    // 데이터를 가지고 있어야 날짜 탭을 변경했을 때 재사용이 가능
    private var dayList: List<PdBnTabCpN01Response.Data.DayItem>? = null

    // 최초 베이스 아이템 리스트 초기화
    private fun buildBaseItemList() {
        // Returns without sending anything if no day list has been stored.
        val dayList = dayList ?: return
        // 모듈 타이틀 추가 (없으면 생략 됨)
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        isFirstContentAdded = false
        val newBaseItems = mutableListOf<BaseItem>()
        addTitleView(newBaseItems)

        val defaultDateTab: DateTabData
        if (isShowDateTab) {
            // buildDateTabs gives null when no day has display sets, and then the module is sent
            // empty.
            val dateTabs = buildDateTabs(dayList) ?: return sendEmptyModuleData()
            addDateTab(newBaseItems, dateTabs)

            // dateTabs is never empty here, so the clamp range is valid. It keeps an old index
            // usable: index 3 with 2 tabs picks tab 1.
            defaultDateTab = dateTabs.getOrNull(selectedDateIndex.coerceIn(0, dateTabs.size - 1)) ?: dateTabs.first()
        } else {
            // Without a date tab, the first day is always shown, whatever selectedDateIndex holds.
            defaultDateTab = DateTabData(dayList.firstOrNull() ?: return sendEmptyModuleData())
        }

        // 콘텐츠 추가
        addContents(newBaseItems, defaultDateTab)

        // 리뉴얼 마진으로 감싸서 전달
        sendNewBaseItemList(wrapListWithRenewalMargins(newBaseItems))
    }

    private fun addTitleView(baseItemList: MutableList<BaseItem>) {
        // 타이틀은 생략 가능
        moduleConvertParams.module.mdulTtl.takeIf { !it.isNullOrEmpty() } ?: return

        // The title items are built once and cached, so every rebuild reuses the same BaseItem
        // instances.
        if (currentTitleItems == null) {
            val titleEntity = RenewalTitleEntity(moduleConvertParams.module)
            setCommonHolderEntityField(titleEntity)
            currentTitleItems = mutableListOf(BaseItem(titleEntity, ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal)).apply {
                addMarginView(this, 16)
            }
        }

        currentTitleItems?.forEach {
            baseItemList.add(it)
        }
    }

    // Date Tab 변경 전용 추가가 가능합니다. callback 으로 작동하며, callback 을 재사용하기 위해 entity 에 DateTab Position 관리
    private fun addDateTab(newBaseItems: MutableList<BaseItem>, dateTabs: List<DateTabData>) {
        PdBnTabCpN01DateTabEntity(
            dateTabs = dateTabs,
            clickDateTabCallback = ::onDateTabSelected
        ).also {
            setCommonHolderEntityField(it)
            // Clamped the same way as the content's date tab, so the highlighted tab matches the
            // content below it.
            it.selectedPosition = selectedDateIndex.coerceIn(0, dateTabs.size - 1)

            setFirstContentModuleImpression(it)
            // Kept so onDateTabSelected can read back this entity's tabs and selected position.
            currentDateTabBaseItem = BaseItem(it, ViewHolderType.PD_BN_TAB_CP_N01_DATE_TAB_VIEW_HOLDER.ordinal).apply {
                newBaseItems.add(this)
            }
        }
    }

    // Date Tab 변경 작업을 수행합니다. 전체적으로 다 변경하는 작업이기 때문에, Update 의 개념보다는 ReConvert 의 개념으로 접근해야 합니다.
    internal fun onDateTabSelected(position: Int) {
        val dateTabsEntity = (currentDateTabBaseItem?.data as? PdBnTabCpN01DateTabEntity) ?: return
        // 범위를 벗어나면 return
        if (position !in dateTabsEntity.dateTabs.indices) return

        selectedDateIndex = position
        // Changing the day resets the brand choice to the first brand.
        selectedBrandIndex = 0
        dateTabsEntity.selectedPosition = position

        // 탭에 의한 브랜드 아이템 및 이후 모든 아이템 제거
        currentBrandTabBaseItem = null

        dateTabsEntity.dateTabs.getOrNull(position)?.let {
            resetConverterUUID()
            // includeBrandTab false makes addContents call addBrandTab itself, with its margin,
            // for the new day.
            rebuildBaseItemList(dateTab = it, includeBrandTab = false)
        }
    }

    // Brand Tab 변경 작업을 수행합니다.
    internal fun onBrandTabSelected(position: Int) {
        // A repeat click on the current brand does nothing, and so does any click before a list
        // has been built.
        if (position == selectedBrandIndex) return
        if (currentBaseItemList.isEmpty()) return

        selectedBrandIndex = position

        // 현재 선택된 날짜 탭 정보로 콘텐츠 업데이트
        val dateTab =
            if (isShowDateTab) {
                // The date tabs are rebuilt from dayList rather than read from the entity. Any
                // missing piece returns before the brand index is used.
                buildDateTabs(dayList ?: return)?.let {
                    it.getOrNull(selectedDateIndex.coerceIn(0, it.size - 1)) ?: return
                } ?: return
            } else {
                dayList?.firstOrNull()?.let {
                    DateTabData(it)
                } ?: return
            }

        resetConverterUUID()
        rebuildBaseItemList(dateTab = dateTab, includeBrandTab = true)
    }

    private fun rebuildBaseItemList(dateTab: DateTabData, includeBrandTab: Boolean = false) {
        isFirstContentAdded = false
        val newBaseItems = mutableListOf<BaseItem>()
        addTitleView(newBaseItems)

        // A new date tab entity is made on each rebuild, and its selection comes from
        // selectedDateIndex.
        if (isShowDateTab) {
            val dateTabDataList = buildDateTabs(dayList ?: return) ?: return
            addDateTab(newBaseItems, dateTabDataList)
        }

        if (includeBrandTab) {
            // The margin is added before addBrandTab checks the set count, so it appears even when
            // that call adds no tab.
            currentBrandTabBaseItem = null
            addBrandTabMargin(newBaseItems)
            addBrandTab(newBaseItems, dateTab, false)
        }

        // With includeBrandTab true, addContents does not add a second brand tab. It uses
        // currentBrandTabBaseItem to learn whether one exists.
        addContents(newBaseItems, dateTab, includeBrandTab)
        sendNewBaseItemList(wrapListWithRenewalMargins(newBaseItems))
    }

    /**
     * Sets the common fields, wraps the entity in a BaseItem, appends it and returns the item.
     */
    private fun addBaseItem(baseItemList: MutableList<BaseItem>, entity: ModuleHolderEntity, viewType: Int): BaseItem {
        setCommonHolderEntityField(entity)
        return BaseItem(entity, viewType).apply {
            baseItemList.add(this)
        }
    }

    // 모든 콘텐츠를 추가
    private fun addContents(newBaseItems: MutableList<BaseItem>, dateTab: DateTabData, alreadyHaveBrand: Boolean = false) {
        // isBrandAdded chooses the margin sizes of the rows below it.
        val isBrandAdded =
            if (alreadyHaveBrand) {
                currentBrandTabBaseItem != null
            } else {
                addBrandTab(newBaseItems, dateTab)
            }
        // With no display set, the list ends after the tabs, with no banner, coupon or products.
        val selectedDpSet = getSelectedBrandDpSet(dateTab) ?: return

        val compositeData = selectedDpSet.compositeData ?: return

        // 이미지/쿠폰 실시간 배지의 특정 여부를 위한 Boolean
        val isTodayAvailable = dateTab.dayItem.todayYn == "Y"

        // 이미지
        val isBannerAdded = addBannerContents(newBaseItems, compositeData, isTodayAvailable, isBrandAdded)

        // 쿠폰
        val isCouponAdded = addCouponContents(newBaseItems, compositeData, isTodayAvailable, isBrandAdded, isBannerAdded)

        // 상품
        addProductItems(newBaseItems, compositeData, isShowDateTab, isBrandAdded, isBannerAdded, isCouponAdded)
    }

    // Brand Tab 을 추가하는 조건을 따집니다. (브랜드가 1개 이하 => 노출 안 함)
    private fun addBrandTab(newBaseItems: MutableList<BaseItem>, dateTab: DateTabData, addMargin: Boolean = true): Boolean {
        // With fewer than two display sets the brand tab is not shown, and false is returned.
        val dpSetList = dateTab.dayItem.dpLnkDpTgtSetList ?: return false
        if (dpSetList.size <= 1) return false

        // A set without brand data gets a placeholder BrdData, so brand positions stay aligned
        // with dpSetList indices.
        val brandDataList = dpSetList.map { dpSet ->
            dpSet.compositeData?.brd?.firstOrNull() ?: BrdData(null, null, "")
        }

        // addMargin 값에 의해 MarginView 추가
        if (addMargin) addBrandTabMargin(newBaseItems)

        PdBnTabCpN01BrandTabEntity(brandDataList) {
            onBrandTabSelected(it)
        }.also {
            it.selectedPosition = selectedBrandIndex
            setFirstContentModuleImpression(it)
            currentBrandTabBaseItem = addBaseItem(newBaseItems, it, ViewHolderType.PD_BN_TAB_CP_N01_BRAND_TAB_VIEW_HOLDER.ordinal)
        }
        return true
    }

    // 날짜 탭이 노출될 때만 마진을 추가합니다.
    private fun addBrandTabMargin(newBaseItems: MutableList<BaseItem>) {
        // Brand tab margins appear only when the date tab is shown.
        if (isShowDateTab) {
            addMarginView(newBaseItems, 16)
        }
    }

    // 이미지 영역을 추가합니다.
    private fun addBannerContents(
        newBaseItems: MutableList<BaseItem>,
        compositeData: CompositeData,
        isTodayAvailable: Boolean,
        isBrandAdded: Boolean,
    ): Boolean {
        // bannerType 이 image 일 때만 노출
        if (bannerType != "image") return false

        // The gap is 12 after a brand tab and 16 otherwise.
        addMarginView(newBaseItems, if (isBrandAdded) 12 else 16)

        // The image is null when the set has no image entries.
        PdBnTabCpN01BannerEntity(
            imgData = compositeData.img?.firstOrNull(),
            isTodayAvailable = isTodayAvailable,
        ).also {
            setFirstContentModuleImpression(it)
            addBaseItem(newBaseItems, it, ViewHolderType.PD_BN_TAB_CP_N01_BANNER_VIEW_HOLDER.ordinal)
        }

        return true
    }

    // 쿠폰 영역이 추가됐는지 Return
    private fun addCouponContents(
        newBaseItems: MutableList<BaseItem>,
        compositeData: CompositeData,
        isTodayAvailable: Boolean,
        isBrandAdded: Boolean,
        isBannerAdded: Boolean,
    ): Boolean {
        if (!isCouponDisplay) return false

        // Only the first coupon group is used, and only when its number is not blank.
        compositeData.cpnGrp?.firstOrNull()?.takeIf { !it.cpnGrpNo.isNullOrBlank() }?.let { couponGroup ->
            addMarginView(newBaseItems, if (isBrandAdded || isBannerAdded) 12 else 16)

            PdBnTabCpN01CouponEntity(
                couponGroup = couponGroup,
                isTodayAvailable = isTodayAvailable,
                txtData = compositeData.txt?.getOrNull(0),
                moduleContentAnalysisJsonData = couponGroup.moduleContentAnalysisJsonData
            ).also {
                setFirstContentModuleImpression(it)
                addBaseItem(newBaseItems, it, ViewHolderType.PD_BN_TAB_CP_N01_COUPON_VIEW_HOLDER.ordinal)
            }
            return true
        }
        return false
    }

    /**
     * Days without display sets are dropped. The result is null when none remain, so callers never
     * get an empty list.
     */
    private fun buildDateTabs(dayList: List<PdBnTabCpN01Response.Data.DayItem>): List<DateTabData>? {
        return dayList.mapNotNull { day ->
            // ongoing 과 무관하게 데이터가 있는 날은 다 추가
            val dpSetList = day.dpLnkDpTgtSetList
            if (dpSetList.isNullOrEmpty()) return@mapNotNull null

            DateTabData(day)
        }.takeIf { it.isNotEmpty() }
    }

    // 상품 영역을 추가합니다.
    private fun addProductItems(
        newBaseItems: MutableList<BaseItem>,
        compositeData: CompositeData,
        isDateAdded: Boolean,
        isBrandAdded: Boolean,
        isBannerAdded: Boolean,
        isCouponAdded: Boolean,
    ) {
        // 아이템체크를 해서 없다면 return
        val productList = compositeData.pd?.takeIf { it.isNotEmpty() } ?: return

        // 다른 데이터가 있었다면 마진 추가
        if (isDateAdded || isBrandAdded || isBannerAdded || isCouponAdded) addMarginView(newBaseItems, 16)

        val module = moduleConvertParams.module
        // Each raw item gets the common fields before it is wrapped in entities.
        productList.forEach {
            setCommonHolderEntityField(it)
        }

        ProductEntity(
            module = module,
            productItemList = productList
        ).also { parentEntity: ProductEntity ->
            setCommonHolderEntityField(parentEntity)

            // One child entity is made per product, in order. Only index 0 can carry the
            // impression flag.
            productList.mapIndexed { index, item ->
                createChildProductEntity(module = module, rawProductItem = item, index = index, parentEntity = parentEntity)
            }.also {
                // A single list entity holds all child entities. It is appended directly because
                // its common fields are set in this apply block.
                PdBnTabCpN01ProductListEntity(
                    productEntityList = it,
                    parentEntity = parentEntity
                ).apply {
                    setCommonHolderEntityField(this)
                    newBaseItems.add(BaseItem(this, ViewHolderType.PD_BN_TAB_CP_N01_PRODUCT_VIEW_HOLDER.ordinal))
                }
            }
        }
    }

    private fun getSelectedBrandDpSet(dateTab: DateTabData): DpSet? {
        val dpSetList = dateTab.dayItem.dpLnkDpTgtSetList ?: return null
        // Falls back to the first set when the brand index is out of range. For example, index 2
        // with 2 sets gives set 0.
        return dpSetList.getOrNull(selectedBrandIndex) ?: dpSetList.firstOrNull()
    }

    // 첫 콘텐츠에만 모듈 노출 표시
    private fun setFirstContentModuleImpression(entity: ModuleHolderEntity) {
        // Only the first call in a build marks its entity.
        if (!isFirstContentAdded) {
            entity.showModuleImpression = true
            isFirstContentAdded = true
        }
    }

    private fun createChildProductEntity(
        module: DpShopModule,
        rawProductItem: RawProductItem,
        index: Int,
        parentEntity: ProductEntity,
    ): ProductEntity {
        return ProductEntity(module, rawProductItem, null).also { productEntity ->
            setCommonHolderEntityField(productEntity)
            // Each child copies the parent's viewType.
            productEntity.viewType = parentEntity.viewType

            // Plist 의 자식 아이템 중 최초 아이템으로 노출
            if (!isFirstContentAdded && index == 0) {
                rawProductItem.showModuleImpression = true
                isFirstContentAdded = true
            }
        }
    }
}
