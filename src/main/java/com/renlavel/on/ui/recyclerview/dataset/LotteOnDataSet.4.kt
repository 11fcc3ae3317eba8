package com.renlavel.on.ui.recyclerview.dataset

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.CxRecoCateTitleEntity
import com.renlavel.on.retrofit.model.CxRecoGirdEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductEntity
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.IFConvertProductViewItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.TitleEntity
import com.renlavel.on.util.getLimitedTextWithEllipsize

@SuppressLint("StaticFieldLeak")
class LotteOnDataSet(
    context: Context
) : MasterDataSet(context), IFConvertProductViewItem {

    companion object {
        private const val TAG = "LotteOnDataSet"
    }

    /**
     * 이벤트 타이틀 유닛
     * */
    fun addEventHeaderView(item: ModuleInfo<ModuleItemInfo>?) {
        item?.let {
            // The view type is the enum's ordinal, so reordering ViewTypes.Type changes the number
            // stored for every existing row type. A null item adds nothing.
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
        // A null item adds nothing. Otherwise the row goes to the given master index.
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
        // This is the same row type as addMoreButtonView(item), but placed at the given master
        // index.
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
        // There is no null check because item is non-null. The default index is read from
        // getMasterIndex() on each call.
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
        item?.let {
            // A null item or a null items list adds nothing.
            it.items?.let { list ->
                val size = list.size

                // Each reviewer gets its own row. A 20 margin follows every row but the last,
                // which gets 8. For 3 reviewers the rows are R, 20, R, 20, R, 8. A null or empty
                // items list adds nothing, not even a margin.
                for (position in 0 until size) {
                    addMasterItem(
                        BaseItem(
                            item = list.getOrNull(position),
                            viewType = ViewTypes.Type.RECO_REVIEWER_VIEW_HOLDER.ordinal
                        )
                    )

                    if (position == size - 1) {
                        // One Int argument resolves to addMarginView(margin), not the colored
                        // overload. Kotlin prefers the candidate that leaves fewer default
                        // parameters unfilled.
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
        // The row is added even when item is null or of another type. Its item is then null.
        addMasterItem(
            BaseItem(item = item as? CxRecoGirdEntity, viewType = ViewTypes.Type.CX_RECO_GRID_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * CX 추천 그리드( CATEGORY )
     * */
    fun addCXRecoGridTitleView(item: ModuleInfo<ModuleItemInfo>?) {
        // This is a hard cast, so a null item or any other type throws here. After the cast, item
        // is smart-cast, which lets the lines below read its items.
        item as CxRecoCateTitleEntity

        // Only the first entry is read. When it is missing or not a CustomTitleItem, the name
        // below falls back to an empty string.
        val customTitleEntity = item.items?.getOrNull(0) as? CustomTitleItem
        // The title text is never empty, so only an empty item.viewType keeps this row out. The
        // name is cut to a limit of 10 inside the text, but the emphasis list gets the full, uncut
        // name.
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

            // The flag is written on every call, so a reused entity is reset to false when isAdult
            // is false. Only the first product item is touched. The cast above throws when item is
            // null or not a ProductEntity.
            if (isAdult) {
                (item.productItems?.getOrNull(0))?.adult = true
            } else {
                (item.productItems?.getOrNull(0))?.adult = false
            }
        }

        // This row is added after the flag is set, so the view holder reads the updated value.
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
        // Unlike most builders here there is no null check, so a null item still adds a row.
        addMasterItem(
            BaseItem(item = item, viewType = ViewTypes.Type.PROMOTION_IMAGE_N_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 클릭 피드
     * */
    fun addFeedView(item: ModuleInfo<ModuleItemInfo>?) {
        // A null item still adds a row here, as in addPromotionImageNView.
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
        // A null item still adds a row here, as in addPromotionImageNView.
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
        addMasterItem(
            BaseItem(item = MarginEntity(margin), viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * The index is passed explicitly, so this call never falls back to the getMasterIndex()
     * default.
     */
    fun addMarginViewWithMasterIdx(masterIndex: Int,margin: Int = 0) {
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
        // This always inserts at master index 0, whatever the current master index is.
        addMasterItem(
            index = 0,
            item = BaseItem(item = MarginEntity(margin), viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal)
        )
    }

    /**
     * 타이틀 위쪽 여백
     * */
    fun addTopAdminMarginView() {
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
        // The named item argument lets masterIndex take its default, getMasterIndex(), which is
        // evaluated at call time.
        addMarginView(
            item = MarginEntity(margin = margin, color = color)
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
        // A title with an empty viewType or an empty mainTitle is dropped without any row being
        // added.
        if (viewType.isNotEmpty() && mainTitle.isNotEmpty()) {
            // The row type is always TITLE_VIEW_HOLDER. The module's own viewType string is stored
            // separately on the TitleEntity.
            addMasterItem(
                BaseItem(
                    item = (TitleEntity(
                        CustomTitleItem(
                            mainTitle = mainTitle,
                            subTitle = subTitle,
                            optTitle = optText,
                            emphasisText = emphasisList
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
            // Only this row carries the relative bundle and the event ticket along with the item.
            // A null item adds nothing.
            addMasterItem(
                BaseItem(
                    item = it,
                    viewType = ViewTypes.Type.TAB_MENU_VIEW_HOLDER.ordinal,
                    relativeBundle = executorOfDatasetRelativeBundle,
                    ticketOne = eventTicket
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

}
