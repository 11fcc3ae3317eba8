/*
 * Turns recommendation module data into display rows in a LotteOnDataSet, choosing the layout from
 * the module id given to the constructor. createViewEntity builds rows that stay as built.
 * createViewRefreshEntity, for "seltDCxReco03" only, also adds a refresh row and stores the
 * request service and disposable container. requestSeltdCxReco then refetches data and swaps the
 * adapter item at the given index. subTabChanged, run by the sub tab row, rewrites the rows just
 * above and below that row, so those three rows must be added one after another.
 * createViewRefreshEntity must run before either callback can fetch anything.
 */
package com.renlavel.on.main.module

import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.converter.entity.CxReco11ViewEntity
import com.renlavel.on.retrofit.converter.entity.CxReco12ViewEntity
import com.renlavel.on.retrofit.converter.entity.RecoSubTabListInterface
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.CxRecoPromoCombEntity
import com.renlavel.on.retrofit.model.CxRecoPromoCombItems
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct
import com.renlavel.on.retrofit.model.RecoRefreshData
import com.renlavel.on.retrofit.model.TabDetailModel
import com.renlavel.on.retrofit.request.MainRequest
import com.renlavel.on.retrofit.request.model.DCxReco
import com.renlavel.on.retrofit.service.MainRequestService
import com.renlavel.on.ui.recyclerview.BaseAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewholder.Reco04SubTabEntity
import com.renlavel.on.ui.recyclerview.viewholder.RecoTitleEntity
import com.renlavel.on.ui.recyclerview.viewholder.RecomBrandItem
import com.renlavel.on.ui.recyclerview.viewholder.RecomBrandItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.SubTabItemInterface
import com.renlavel.on.retrofit.model.module.operate.TitleEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

/**
 * The constructor values are copied onto the entities built here and into the refetched data, so
 * every row from one instance shares the same mall, area, adult and cart-button settings. The
 * adapter is reached only through getBaseAdapterCallBack, and each callback asks for it again when
 * it runs.
 */
class RecoModule(
    private val theModuleId: String,
    private val theAreaId: String? = null,
    private val theMallNo: String,
    private val theChrgMbShopYn: String? = null,
    private val theIsAdultMember: Boolean = false,
    private val theUserName: String? = null,
    private val getBaseAdapterCallBack: (() -> BaseAdapter)? = null,
    private val theCartBtnEpsrYn: String? = null,
    private val theAbTestDealVal: String = "a",
) {

    /**
     * Only "seltDCxReco03" is handled here; any other id adds nothing and leaves the request
     * service and disposable container unset.
     */
    fun createViewRefreshEntity(moduleData: ModuleInfo<ModuleItemInfo>, dataSet: LotteOnDataSet, mainRequestService: MainRequestService, compositeDisposable: CompositeDisposable) {
        when(theModuleId) {
            "seltDCxReco03" -> {
                (moduleData as? RecoRecommendProduct)?.let {
                    // A null pdList fails this check the same as an empty one, so nothing is added
                    // and nothing is stored.
                    if(it.pdList?.isNotEmpty() == true) {
                        it.mallNo = theMallNo
                        it.areaId = theAreaId
                        it.cartBtnEpsrYn = theCartBtnEpsrYn
                        it.isAdult = theIsAdultMember

                        dataSet.addCxRecoTitleSwipeView(it)

                        // The refresh row holds a reference to requestSeltdCxReco, which gets an
                        // Int index and refetches the module into the adapter item at that index.
                        dataSet.addRecoRefreshView(RecoRefreshData(::requestSeltdCxReco))

                        // These assignments come after the rows are added but before any refresh
                        // can run; requestSeltdCxReco does nothing while the service is null.
                        theMainRequestService = mainRequestService
                        theCompositeDisposable = compositeDisposable
                    }
                }
            }
        }
    }

    /**
     * Null until createViewRefreshEntity handles "seltDCxReco03" with a non-empty product list.
     */
    private var theMainRequestService: MainRequestService? = null
    /**
     * lateinit, so reading it before createViewRefreshEntity assigns it throws
     * UninitializedPropertyAccessException. setMoreDisposable is reached only after the service is
     * set, and both are set in the same block.
     */
    private lateinit var theCompositeDisposable: CompositeDisposable
    /**
     * Holds the latest refresh subscription, so a new refresh can replace the one before it.
     */
    private var moreDisposable: Disposable? = null

    /**
     * CompositeDisposable.remove also disposes the old subscription, so starting a new refresh
     * cancels one still pending. Adding the new one ties it to the container, so clearing the
     * container ends it too.
     */
    private fun setMoreDisposable(value: Disposable?){
        moreDisposable?.let{
            theCompositeDisposable.remove(it)
        }
        value?.let{
            theCompositeDisposable.add(it)
        }
        moreDisposable = value
    }

    /**
     * Chooses the rows from theModuleId. Ids not listed add nothing, and most branches add nothing
     * when the cast fails or the list is empty.
     */
    fun createViewEntity(moduleData: ModuleInfo<ModuleItemInfo>, dataSet: LotteOnDataSet) {
        when(theModuleId) {
            "seltDCxReco01",
                "seltDCxReco17",
                    "seltDCxReco18" -> {
                (moduleData as? RecoRecommendProduct)?.let {
                    // Same rule as the refresh branch: a null or empty pdList adds no rows.
                    if(it.pdList?.isNotEmpty() == true) {
                        it.mallNo = theMallNo
                        it.areaId = theAreaId
                        it.cartBtnEpsrYn = theCartBtnEpsrYn
                        it.isAdult = theIsAdultMember

                        dataSet.addCxRecoTitleSwipeView(it)
                    }
                }
            }
            "seltDCxReco02",
                "seltDCxReco04",
                    "seltDCxReco16" -> {
                (moduleData as RecoSubTabListInterface).let {
                    // Only the first sub tab's content is shown at first; the rest are kept in the
                    // sub tab entity for later switching.
                    if(it.subTabItem?.isNotEmpty() == true) {
                        it.subTabItem?.firstOrNull()?.let { it2 ->
                            (it2 as? SubTabItemInterface)?.let { it3 ->

                                it.mainTitle?.let { it4 ->
                                    dataSet.addCxReco04TitleView(it.mainTitleBoldText ?: "",
                                        it4,
                                        theModuleId,
                                        it3.itemText,
                                        it3.brandNo,
                                        moduleData.cartBtnEpsrYn,
                                        mallNo = theMallNo)
                                }

                                // Rows are added in the order title, sub tabs, product list, which
                                // subTabChanged depends on when it looks at position minus one and
                                // plus one. With no mainTitle, no title row is added above; the
                                // row above is then some other entity, the RecoTitleEntity cast
                                // fails, and only the list is updated.
                                val rhm04SubTabEntity = Reco04SubTabEntity()
                                rhm04SubTabEntity.mallNo = theMallNo
                                rhm04SubTabEntity.moduleId = theModuleId
                                // The tab row calls this reference with its adapter position and
                                // the selected tab, which sends control back into this instance.
                                rhm04SubTabEntity.changeDataCallBack = ::subTabChanged
                                // Each build gets a new random id, so two builds of the same
                                // module carry different values.
                                rhm04SubTabEntity.uuid = UUID.randomUUID()
                                rhm04SubTabEntity.cartBtnEpsrYn = moduleData.cartBtnEpsrYn
                                rhm04SubTabEntity.productItemItems = it.subTabItem
                                // Only "seltDCxReco02" gets the "#" prefix; "seltDCxReco04" and
                                // "seltDCxReco16" leave it unset.
                                if(theModuleId == "seltDCxReco02") {
                                    rhm04SubTabEntity.prefix = "#"
                                }

                                dataSet.addReco04SubTabView(rhm04SubTabEntity)

                                // Filled from the first tab with the same fields that
                                // subTabChanged later overwrites from the selected tab.
                                val pdListEntity = PdListEntity()
                                pdListEntity.text = it3.subTabWord

                                pdListEntity.pdList = it3.itemProduct
                                pdListEntity.mallNo = theMallNo
                                pdListEntity.moduleId = theModuleId
                                pdListEntity.cartBtnEpsrYn = moduleData.cartBtnEpsrYn
                                pdListEntity.morePd = it3.getMorePd()
                                pdListEntity.brdNm = it3.itemText
                                pdListEntity.brdNo = it3.brandNo

                                pdListEntity.areaId = theAreaId

                                dataSet.addRecoProductListView(pdListEntity, theIsAdultMember, theChrgMbShopYn)
                            }
                        }
                    }
                }
            }
            "seltDCxReco07" -> {
                (moduleData as? RecomBrandItemEntity)?.let {
                    if(it.brdPdList != null && (it.brdPdList?.isNotEmpty() == true)) {
                        val theTitle = TitleEntity()
                        // Each centered title here follows the same pattern: a divider of 44, the
                        // title, a margin of 8, the content, then a margin of 22.
                        theTitle.viewType = "vt_title_main_center_two_lines"
                        theTitle.items = listOf(
                            CustomTitleItem(
                                mainTitle = "좋아할 만한 브랜드를\n골라봤어요",
                                emphasisList = listOf("좋아할 만한 브랜드")
                            )
                        )

                        dataSet.addPdSquareDividerView(44)
                        dataSet.addTitleView(theTitle)
                        dataSet.addMarginView(8)

                        // One row per brand list, and faIndex records its place; three lists give
                        // rows with faIndex 0, 1 and 2.
                        it.brdPdList?.forEachIndexed { index, recomBrandItems ->
                            val brandItemEntity = RecomBrandItemEntity()
                            brandItemEntity.viewType = it.viewType
                            brandItemEntity.apiKey = it.apiKey
                            brandItemEntity.faIndex = index

                            // Unchecked cast of each brand list to List<RecomBrandItem>.
                            brandItemEntity.items = recomBrandItems as List<RecomBrandItem>
                            dataSet.addCxReco07View(brandItemEntity)
                        }

                        dataSet.addMarginView(22)
                    }
                }
            }
            "seltDCxReco08" -> {
                (moduleData as? PdListEntity)?.let {
                    if(it.pdList != null && (it.pdList?.isNotEmpty() == true)) {
                        // More than 3 means at least 4 products. A list of 3 passes the emptiness
                        // check but still adds nothing.
                        if((it.pdList?.size?:0) > 3) {
                            val theTitle = TitleEntity()
                            theTitle.viewType = "vt_title_main_center_two_lines"
                            theTitle.items = listOf(
                                CustomTitleItem(
                                    mainTitle = "이상품 어때요?\n마음에 들만한 상품 추천드려요",
                                    emphasisList = listOf("마음에 들만한")
                                )
                            )

                            dataSet.addPdSquareDividerView(44)
                            dataSet.addTitleView(theTitle)
                            dataSet.addMarginView(8)

                            // moduleData is the same object as it, passed whole to the best-ten
                            // list row.
                            dataSet.addProductBestTenListView(moduleData)
                            dataSet.addMarginView(22)
                        }
                    }
                }
            }
            "seltDCxReco09" -> {
                (moduleData as? CxRecoPromoCombEntity)?.let {
                    if(it.items?.isNotEmpty() == true) {
                        val theTitle = TitleEntity()
                        theTitle.viewType = "vt_title_main_center_two_lines"
                        theTitle.items = listOf(
                            CustomTitleItem(
                                mainTitle = "한눈에 쏙!\n추천 기획전 모아보기",
                                emphasisList = listOf("추천 기획전")
                            )
                        )

                        dataSet.addPdSquareDividerView(44)
                        dataSet.addTitleView(theTitle)
                        dataSet.addMarginView(8)

                        // Each promotion adds three rows in turn: its title, a product grid and a
                        // more button.
                        it.items?.forEach { moduleItemInfo ->
                            (moduleItemInfo as CxRecoPromoCombItems).let {
                                dataSet.addTitleView(it.title as? ModuleInfo<ModuleItemInfo>)
                                // The product entity's viewType is set before it is added to the
                                // grid, which changes the shared object itself.
                                it.product.viewType = "cx_reco_promo"
                                dataSet.addCXRecoGridView(it.product as? ModuleInfo<ModuleItemInfo>)
                                dataSet.addMoreButtonView(it.seeMore as ModuleInfo<ModuleItemInfo>)
                            }
                        }

                        dataSet.addMarginView(22)
                    }
                }
            }

            "seltDCxReco10" -> {
                // This branch has no type or emptiness check, so the title, the margin and the
                // reviewer row are always added and moduleData is passed on unchanged.
                val theTitle = TitleEntity()
                theTitle.viewType = "vt_title_custom_two_line"
                theTitle.items = listOf(
                    CustomTitleItem(
                        mainTitle = "추천 리뷰어",
                        subTitle = "TOP3 리뷰어가 픽한 상품을 만나보세요."
                    )
                )

                dataSet.addTitleView(theTitle)

                dataSet.addMarginView(8)

                dataSet.addRecoReviewerView(moduleData)
            }
            "seltDCxReco11" -> {
                (moduleData as? CxReco11ViewEntity)?.let {
                    // A null or empty productResult adds no title and no store row.
                    if(it.productResult?.isNotEmpty() == true) {
                        val theTitle = TitleEntity()
                        theTitle.viewType = "vt_title_main_center_two_lines"
                        theTitle.items = listOf(
                            CustomTitleItem(
                                mainTitle = "고객님께 어울리는\n스토어를 추천드려요",
                                emphasisList = listOf("스토어를 추천")
                            )
                        )

                        dataSet.addPdSquareDividerView(44)
                        dataSet.addTitleView(theTitle)

                        dataSet.addMarginView(8)

                        dataSet.addCxReco11View(moduleData)

                        dataSet.addMarginView(22)
                    }
                }
            }

            "seltDCxReco12" -> {
                (moduleData as? CxReco12ViewEntity)?.let {
                    // A null bannerList counts as size 0, so nothing is added.
                    if((it.bannerList?.size ?: 0) > 0) {
                        dataSet.addCxRecoView(moduleData)
                    }
                }
            }

            "seltDCxReco13" -> {
                (moduleData as? PdListEntity)?.let {
                    val itemSize = it.pdList?.size?:0
                    // The range is inclusive: 4 to 30 products add rows, while 3 or 31 add
                    // nothing.
                    if(itemSize in 4..30) {
                        val theTitle = TitleEntity()
                        theTitle.viewType = "vt_title_main_left"
                        theTitle.items = listOf(
                            CustomTitleItem(
                                mainTitle = "고객님을 위한 명절 상품 추천",
                                emphasisList = listOf("명절 상품")
                            )
                        )

                        dataSet.addTitleView(theTitle)

                        // Overwrites moduleId on the passed-in data itself before it is added.
                        moduleData.moduleId = "d_cx_reco_13"
                        dataSet.addProductSwipeTenListView(moduleData, theIsAdultMember, theChrgMbShopYn)
                    }
                }
            }

            "seltDCxReco14" -> {
                (moduleData as? PdListEntity)?.let {
                    val itemSize = it.pdList?.size?:0
                    // A stricter lower bound than "seltDCxReco13": 5 products add nothing here, 6
                    // through 30 do.
                    if(itemSize in 6..30) {
                        val theTitle = TitleEntity()
                        theTitle.viewType = "vt_title_main_left"
                        theTitle.items = listOf(
                            CustomTitleItem(
                                mainTitle = "내가 담은 상품의 연관 추천"
                            )
                        )

                        dataSet.addTitleView(theTitle)

                        // Same in-place overwrite as "seltDCxReco13", with its own id.
                        moduleData.moduleId = "d_cx_reco_14"
                        dataSet.addProductSwipeTenListView(moduleData, theIsAdultMember, theChrgMbShopYn)
                    }
                }
            }

            "seltDCxReco15" -> {
                (moduleData as? RecoRecommendProduct)?.let {
                    // The size check alone needs at least 4 products; a null list counts as 0.
                    if(it.pdList?.isNotEmpty() == true && (it.pdList?.size?:0) >= 4) {
                        // A name "X" becomes "X님", which goes into the title and is also passed on
                        // its own as customerName.
                        val customerName = theUserName?.let { name -> "${name}님" } ?: ""
                        // A null theUserName leaves the name out of the text.
                        val theTitle = it.title?.replace("{userName}", customerName)
                        // The more flag is set only when something is left out: 4 products give
                        // false, 5 give true.
                        val isMoreList = (it.pdList?.size?:0) > 4

                        dataSet.addCxReco15TitleView(
                            customerName = customerName,
                            title = if(theTitle != null)  theTitle else "",
                            cartBtnEpsrYn = it.cartBtnEpsrYn,
                            mallNo = theMallNo,
                            moduleId = theModuleId,
                            isMoreList = isMoreList,
                        )

                        val productEntity = ProductEntity()
                        // At most the first four products go into a single ModuleItemInfo,
                        // matching the flag above.
                        productEntity.items = listOf<ModuleItemInfo>(
                            ModuleItemInfo(pd = it.pdList?.take(4)))
                        productEntity.cartBtnEpsrYn = it.cartBtnEpsrYn
                        productEntity.moduleId = theModuleId
                        productEntity.areaId = theAreaId
                        productEntity.mallNo = theMallNo

                        // The adult and shop flags are passed to the row here rather than set on
                        // the products.
                        dataSet.addProductPriceListViewRenew(productEntity, theIsAdultMember, theChrgMbShopYn)
                    }
                }
            }

        }
    }

    /**
     * Builds a request from the mall number and A/B value, fetches on the io scheduler, handles
     * the result on the main thread, and writes it into the adapter item at refreshIndex.
     */
    private fun requestSeltdCxReco(refreshIndex: Int) {

        val reqParam = DCxReco(
            mallNo = theMallNo,
            psonlInfoAgrYn = "10",
            abTestDealVal = theAbTestDealVal,
        )

        // With no stored service this is null, so no request is made and no subscription is
        // tracked.
        val requestDisposable = theMainRequestService?.let {
            MainRequest.getDummyRequestService(
                it,
                theModuleId,
                reqParam
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { baseRes ->
                        val data = ModelConverter.convertMainModel(baseRes).data

                        val baseAdapter = getBaseAdapterCallBack?.invoke()
                        (data as TabDetailModel).moduleData?.getOrNull(0)?.moduleData?.let {
                            // Only a RecoRecommendProduct replaces the row. It gets the same
                            // fields that createViewRefreshEntity sets, so the refreshed row
                            // matches the first one.
                            if(it is RecoRecommendProduct) {
                                // An index outside the adapter's items, or a null adapter, leaves
                                // every row unchanged.
                                baseAdapter?.items?.getOrNull(refreshIndex)?.let { baseItem ->
                                    it.mallNo = theMallNo
                                    it.areaId = theAreaId
                                    it.cartBtnEpsrYn = theCartBtnEpsrYn
                                    it.isAdult = theIsAdultMember

                                    baseItem.data = it
                                }
                            }
                        }

                        // Called even when nothing was replaced. The empty error handler drops
                        // failures, so the row keeps its old data.
                        baseAdapter?.notifyItemChanged(refreshIndex)
                    },
                    { }
                )
        }

        // Replaces the tracked subscription, which disposes the earlier request.
        requestDisposable?.let {
            setMoreDisposable(it)
        }
    }

    // The title row sits right above the sub tab row and the product list right below it.
    private fun subTabChanged(adapterPosition: Int, selectedTabPos: Int, productItems: List<ModuleItemInfo>?, cartBtnEpsrYn: String?, brdNm: String?, brdNo: String?) {
        (productItems?.getOrNull(selectedTabPos) as? SubTabItemInterface)?.let{ subTabItemInterface ->

            getBaseAdapterCallBack?.invoke()?.let{ baseAdapter ->
                baseAdapter.items?.getOrNull(adapterPosition-1)?.let {
                    (it.data as? RecoTitleEntity)?.let { it2 ->
                        it2.brdNm = brdNm
                        // Reached only when selectedTabPos points at an entry of productItems that
                        // is a SubTabItemInterface; a null list or an out-of-range tab does
                        // nothing. The brand name and number come from the caller's arguments, not
                        // from the selected tab.
                        it2.brdNo = brdNo
                        // Keeps the selected tab on the title entity so the rebuilt row shows the
                        // same selection.
                        it2.subTabIndex = selectedTabPos

                        // With the tab row at position 5, the title at 4 is redrawn here.
                        baseAdapter.notifyItemChanged(adapterPosition-1)
                    }
                }

                // The list at adapterPosition+1, 6 in the same example, is updated only if it
                // holds a PdListEntity; otherwise it is skipped.
                baseAdapter.items?.getOrNull(adapterPosition+1)?.let {
                    (it.data as? PdListEntity)?.let { it2 ->
                        it2.text = subTabItemInterface.subTabWord

                        // The list, its text and the more link are swapped for the selected tab's
                        // content, the same fields createViewEntity filled from the first tab.
                        it2.pdList = subTabItemInterface.itemProduct
                        it2.cartBtnEpsrYn = cartBtnEpsrYn
                        it2.morePd = subTabItemInterface.getMorePd()
                        it2.brdNm = subTabItemInterface.itemText
                        it2.brdNo = subTabItemInterface.brandNo
                        it2.subTabIndex = selectedTabPos
                        // The new products have not had these flags set yet, so each gets the
                        // adult and shop values the first build passed to addRecoProductListView.
                        it2.pdList?.forEach { it3 ->
                            it3.isAdult = theIsAdultMember
                            it3.chrgMbShopYn = theChrgMbShopYn
                        }

                        // Only the two neighbor rows are redrawn; the tab row itself is not
                        // notified here.
                        baseAdapter.notifyItemChanged(adapterPosition+1)
                    }
                }
            }
        }
    }

}
