/*
 * Turns a module's display sets into a sub-tab header followed by one tab's product grid, and
 * swaps the grid whenever another tab is picked. createBaseItemList keeps only sets with at least
 * PD_MIN_COUNT products and shows the module only when at least SET_MIN_COUNT remain. It then adds
 * the TabController item, caches one product list per kept set in productBaseItemList and
 * registers the tab listener. changeItems reuses the header at index 0 of currentBaseItemList
 * together with the cached list for the chosen tab, so it needs createBaseItemList to have run
 * first.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import androidx.compose.runtime.internal.StabilityInferred
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.launch
import app.sticky.StickyTabData
import app.sticky.TabController
import util.unboxInt

@StabilityInferred(parameters = 0)
class ProductComb04Converter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    companion object {
        const val PD_MIN_COUNT = 4 //상품노출 최소 제한개수
        const val SET_MIN_COUNT = 5 //세트노출 최소 제한개수
    }

    /**
     * Filled by addContentView with one list per kept set, in set order, so an index here matches
     * a tab position.
     */
    val productBaseItemList = mutableListOf<List<BaseItem>>()
    private var currentSubTabEntity: TabController? = null //subTab


    override
    fun createBaseItemList(): List<BaseItem> {
        // Example: pd sizes 4, 5, 3, 4, 6 and 4 keep five sets, which meets SET_MIN_COUNT, so the
        // module is shown.
        val setInfo =  moduleConvertParams.moduleEntity.dpSetList?.filter {
            it.compositeData?.pd?.size.unboxInt() >= PD_MIN_COUNT
        }

        if (setInfo != null && setInfo.size >= SET_MIN_COUNT) {

            val baseItemList = mutableListOf<BaseItem>()

            // The sub-tab goes in first because changeItems takes index 0 of currentBaseItemList
            // as the header.
            addSubTabView(baseItemList, setInfo)
            addContentView(baseItemList, setInfo)

            currentSubTabEntity?.moduleSize = baseItemList.size //서브탭, 본문 추가 후 전체 아이템 수
            currentBaseItemList = baseItemList

            // The tab listener is registered only when the module is shown.
            observeEvent()

        } else {
            currentBaseItemList = emptyList()
        }

        return currentBaseItemList
    }

    // -------------------------------------------------------------------------
    // ViewHolder-Entity
    // -------------------------------------------------------------------------

    // 본문.
    private fun addContentView(baseItemList: MutableList<BaseItem>, setInfo : List<DpSet>, position: Int = 0){
        //ProductEntity(상품)
        val pdItemList = mutableListOf<BaseItem>()

        // Each set's items are collected in a reused buffer and copied with toList before clear,
        // so each stored list stays intact; moduleItemSize is the item's index within its own tab
        // and restarts at 0 for every tab.
        setInfo.forEach { tabItem ->
            tabItem.compositeData?.pd?.forEach { pd ->
                pd.apply { showWishButton = true}.setCommonHolderEntityField() //위시리스트 버튼 노출
                ProductEntity(moduleConvertParams.moduleEntity, pd).apply { setCommonHolderEntityField() }.also {
                    it.moduleItemSize = pdItemList.size
                    pdItemList.add(
                        BaseItem(
                            it,
                            ViewHolderType.PRODUCT_MAIN_HALF_VIEW_HOLDER.ordinal,
                            spanSize = 3,
                            sideMargin = 16,
                            middleMargin = 16
                        )
                    )
                }

            }
            productBaseItemList.add(pdItemList.toList()) //탭 아이템별 리스트 생성
            pdItemList.clear() //다음 탭을 위해 초기화
        }

        // position defaults to 0, so the first build always shows the first tab's products.
        baseItemList.addAll(productBaseItemList[position]) // position 번째 탭의 상품 목록

        //빈공간처리
        baseItemList.add(
            BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal)
        )
    }

    // subTab
    private fun addSubTabView(baseItemList: MutableList<BaseItem>, setInfo : List<DpSet>) {
        // Each kept set becomes one tab in the same order, which keeps tab positions aligned with
        // productBaseItemList indexes.
        currentSubTabEntity =
            TabController(
                setInfo.mapIndexed { index, dpSet ->
                StickyTabData(
                    tabName =  dpSet.compositeData?.txt?.firstOrNull()?.txtCnts ?: "",
                    imageUrl = dpSet.compositeData?.img?.find { it.prirRnkg == 1 && it.dtgtDvsCd == "IMG" }?.imgFullUrl ?: "",
                )
            }
            ).apply {
                setCommonHolderEntityField()
                baseItemList.add(
                    BaseItem(
                        this,
                        ViewHolderType.PRODUCT_COMB_08_SUB_TAB_VIEW_HOLDER.ordinal
                    )
                )
            }
    }

    /**
     * Rebuilds the items for the selected tab: the header, that tab's cached products stamped with
     * a fresh converter UUID, and a spacer. Example: a tab with 6 products gives 1 + 6 + 1 = 8
     * items and moduleSize 8. An unknown position leaves only the header, so moduleSize becomes 1.
     */
    fun changeItems(position: Int) {
        resetConverterUUID()
        val baseItemList = mutableListOf<BaseItem>()
        // Index 0 exists only after a non-empty build; the listener checks for an empty list
        // before calling this.
        baseItemList.add(currentBaseItemList[0])
        val viewTypes = productBaseItemList.getOrNull(position)
        if (viewTypes != null) {
            converterUUID?.let { uuid -> viewTypes.forEach { (it.data as? ProductEntity)?.uuid = uuid } }
            baseItemList.addAll(viewTypes)
            //빈공간처리
            baseItemList.add(
                BaseItem(Any(), ViewHolderType.EMPTY_VIEW_HOLDER.ordinal)
            )
        }

        currentSubTabEntity?.moduleSize = baseItemList.size //서브탭, 본문 추가 후 전체 아이템 수
        sendNewBaseItemList(baseItemList)
    }

    private fun observeEvent() {
        //탭 클릭
        currentSubTabEntity?.addSelectedSubTabChangedListener { tabPosition ->
            if (currentBaseItemList.isEmpty()) return@addSelectedSubTabChangedListener
            // The list is rebuilt inside a coroutine launched from the click callback, not inside
            // the callback itself.
            safetyCoroutineScope.launch {
                changeItems(tabPosition)
            }
        }
    }


}
