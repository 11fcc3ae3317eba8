/*
 * Turns a two-half product module response into list items, in order: a title row, a sub-tab row,
 * then either a swipeable product grid or an empty placeholder. Async responses go through
 * setData, which rebuilds the whole item list and sends it. A tab click calls requestChangePage,
 * which refetches on the IO dispatcher and runs setData again. The recent-product list and the
 * sub-tab item are kept from earlier calls and reused on later page changes.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import android.net.Uri
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductIconTabMainSwipeEmptyEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductIconTabTwoHalfSubTabEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductMainSwipeListEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import extension.nullToEmpty
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductIcontabTwohalfConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<ProductIcontabTwohalfResponse>(moduleConvertParams) {

    override val classInfo: Class<ProductIcontabTwohalfResponse>
        get() = ProductIcontabTwohalfResponse::class.java
    /**
     * Built on the first setTabData call and then reused, so the tab's selectedIndex is set only
     * from that first call's index.
     */
    private var currentSubTabBaseItem: BaseItem? = null
    /**
     * Assigned only from the first response whose recent list is non-empty; once non-null, later
     * responses skip the empty check.
     */
    private var recentPdList: List<ProductIcontabTwohalfResponse.Data.RecentPd>? = null

    override fun getRequestParamsMap(): Map<String, String> {
        return mapOf(
            "gaPseudoId" to moduleConvertParams.loginManager?.appInstanceId2.orEmpty()
        )
    }

    /**
     * Null data or a hidden A/B test module sends the empty module and stops before any state
     * changes.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: ProductIcontabTwohalfResponse) {
        val data = response.data
        // ab test에 따라 화면에 보여질 모듈 판단
        if (data == null || !isABTestModuleVisible()) {
            sendEmptyModuleData()
            return
        }

        // 모듈 impression enable 설정
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        // 이전 상태에 따른 리스트 업데이트
        if (recentPdList == null) {
            // 최초 랜딩된 경우만 체크
            val recentPdList = data.recentPdList
            // This check runs only while no recent list has been stored yet, so it applies to the
            // first landing only.
            if (recentPdList.isNullOrEmpty()) {
                // recentPdList값이 없으면 empty.
                sendEmptyModuleData()
                return
            }
            this.recentPdList = data.recentPdList
        }

        // pageNo is 1-based, so pageNo 3 selects index 2; pageNo 0 gives -1, which the next line
        // clamps to 0.
        val selectIdx = data.pageNo.nullToEmpty() - 1 // api 내려오는 index는 1부터 시작
        setData(data, if (selectIdx < 0) 0 else selectIdx)
    }

    /**
     * Passed to the sub-tab entity as its click callback. The fetch and setData both run inside
     * the IO context, and a null response sends nothing.
     */
    fun requestChangePage(requestUrl: String?, selectIdx: Int) {
        safetyCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                callRequest(requestUrl.orEmpty())?.let { response ->
                    setData(response.data, selectIdx)
                }
            }
        }
    }

    // itemList에 타이틀, 서브 탭, 반반형 상품리스트 각각 데이터 넣어주기
    fun setData(data: ProductIcontabTwohalfResponse.Data?, selectedIndex: Int) {
        // The order of the three calls is the on-screen order of the title, tab and product rows.
        val itemList = mutableListOf<BaseItem>().apply {
            // 타이틀 영역
            setTitleData(this, data)

            // 서브 탭 영역
            setTabData(this, recentPdList, selectedIndex)

            // 상품 리스트 영역
            setProductData(this, data, selectedIndex)
        }
        sendNewBaseItemList(itemList)
    }

    /**
     * Parses the URL and appends gaPseudoId as a query parameter, keeping any existing parameters.
     */
    private fun setParameter(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("gaPseudoId", moduleConvertParams.loginManager?.appInstanceId2)
            .build()
            .toString()
    }

    // 상품 리스트 영역
    private fun setProductData(itemList: MutableList<BaseItem>, data: ProductIcontabTwohalfResponse.Data?, selectedIdx: Int) {
        var pdList = data?.pdList
        // An odd-sized list loses its last item so products pair into halves, so 5 items become 4.
        // A null list stays null.
        pdList = if (pdList.orEmpty().size % 2 == 0) {
            // 현재와 같이 2의배수인 경우
            pdList
        } else {
            // 꼭 짝수 여야하는 조건문
            pdList?.dropLast(1)
        }

        // After trimming, the size is even, so size >= 2 means at least one full row. A single
        // item trims to 0 and falls to the empty view.
        if (pdList.isNullOrEmpty().not() && pdList.orEmpty().size.nullToEmpty() >= 2) { // size 2 미만이면 아래 empty view.

            // 상품 아이템별 공통 필드 처리
            pdList.orEmpty().map { setCommonHolderEntityField(it) }

            // 스와이프 형태의 리스트가 들어가기 때문에 ProductMainSwipeListEntity 사용.
            val pdListHolder = ProductMainSwipeListEntity(
                productItemList = pdList.orEmpty(),
                isMoreVisible = true
            ).also {
                // 공통 필드 처리
                setCommonHolderEntityField(it)
            }

            // Turns on the wish button for every product and reapplies the common fields to each
            // item.
            pdListHolder.productItemList?.forEach {
                it.showWishButton = true
                setCommonHolderEntityField(it)
            }

            itemList.add(BaseItem(
                pdListHolder,
                ViewHolderType.PRODUCT_TWOHALF_GRID_SWIPE_VIEW_HOLDER.ordinal)
            )
        } else {
            // The placeholder shows the recent product at the selected tab index. getOrNull yields
            // null when the index is past the list end.
            itemList.add(BaseItem(ProductIconTabMainSwipeEmptyEntity(this.recentPdList?.getOrNull(selectedIdx)?.recentPd).apply {
                setCommonHolderEntityField(this)
            }, ViewHolderType.PRODUCT_ICONTAB_MAIN_SWIPE_EMPTY_VIEW_HOLDER.ordinal))
        }

        // The 32 margin is added after either branch, so the spacing below the product area is the
        // same in both cases.
        addMarginView(itemList, 32)
    }

    // 서브 탭 영역
    private fun setTabData(itemList: MutableList<BaseItem>, recentPdList: List<ProductIcontabTwohalfResponse.Data.RecentPd>?, selectedIndex: Int) {
        // Reusing the cached item keeps the same tab entity and callback across page changes, and
        // the recentPdList argument is read only on creation.
        val subTabItem = currentSubTabBaseItem ?: run {
            // 서브 탭 아이템은 최초 한 번만 생성
            val newItem = BaseItem(
                ProductIconTabTwoHalfSubTabEntity(
                    recentPdList = recentPdList,
                    clickProductIconTabCallback = ::requestChangePage
                ).apply {
                    this.selectedIndex = selectedIndex
                    // 공통 필드 처리
                    setCommonHolderEntityField(this)
                    showModuleImpression = true
                },
                ViewHolderType.PRODUCT_ICONTAB_TWOHALF_SUB_TAB_VIEW_HOLDER.ordinal
            )
            currentSubTabBaseItem = newItem
            newItem
        }

        itemList.add(subTabItem)
        // Adds the default margin after the tab row.
        addMarginView(itemList)
    }

    // 타이틀 영역
    private fun setTitleData(itemList: MutableList<BaseItem>, data: ProductIcontabTwohalfResponse.Data?) {
        // Missing title and subtitle texts become empty strings; the more-view emphasis list stays
        // null without bold text.
        val titleItem = CustomTitleItem(
            mainTitle = data?.title?.text ?: "",
            subTitle = data?.subTitle?.text ?: "",
            moverTitle = data?.moreViewButton?.text,
            landingUrl = data?.moreViewButton?.linkUrl,
            emphasisList = listOf(data?.title?.boldText.orEmpty()),
            moverTitleEmphasisList = data?.moreViewButton?.boldText?.let { listOf(it) },
            mainTitleTextColor = data?.title?.textColor.orEmpty()
        )

        TitleEntity(moduleConvertParams.module, titleItem).apply {
            // 공통 필드 처리
            setCommonHolderEntityField(this)
            viewType = "vt_product_icontab_twohalf_title"
        }.also {
            // A blank subtitle, which includes one that is missing, selects the title holder
            // without a subtitle line.
            if (it.titleItem.subTitle.isBlank()) {
                itemList.add(BaseItem(it, ViewHolderType.COMPOSABLE_PRODUCT_ICONTAB_TWOHALF_TITLE_EMPTY_SUB_VIEW_HOLDER.ordinal))
            } else {
                itemList.add(BaseItem(it, ViewHolderType.COMPOSABLE_PRODUCT_ICONTAB_TWOHALF_TITLE_VIEW_HOLDER.ordinal))
            }
        }
    }
}
