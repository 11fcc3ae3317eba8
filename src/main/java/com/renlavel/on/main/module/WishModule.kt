/*
 * Turns one module into title and product-list rows, choosing by the module ID fixed at
 * construction. For seltDWish02 to 04 it needs a PdListEntity with at least three products, cuts
 * the list to six, sets a WebConfig link, and adds a left-aligned title row before a swipe list.
 * For 05 to 07 it stamps a BuyOftenData with IDs and flags and adds one swipe row; 08 needs at
 * least two products, hides flag and delivery info, and may add a title first. Failed casts and
 * other IDs add nothing.
 */
package com.renlavel.on.main.module

import com.renlavel.on.ext.available
import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.webview.WebConfig

/**
 * 메인 찜 관련 정보
 */
class WishModule(
    private val theModuleId: String,
    private val theAreaId: String? = null,
    private val theMallNo : String,
    private val theChrgMbShopYn : String? = null,
    /** 성인 인증 여부 **/
    private val theIsAdultMember : Boolean = false, //성인인증여부
    private val theCartBtnEpsrYn: String? = null, //플래그 값이 Y 이면 해당 버튼 노출 처리
) {

    /**
     * A return inside any let exits this whole method, so a short list adds neither the title nor
     * the products.
     */
    fun createViewEntity(moduleData: ModuleInfo<ModuleItemInfo>, dataSet: LotteOnDataSet){
        when (theModuleId) {
            "seltDWish02" -> { /** 장바구니에 담은 상품 **/
                (moduleData as? PdListEntity)?.let { pdData ->
                    val pdListSize = pdData.pdList?.size ?: 0
                    // A null pdList counts as size 0, so null, one or two products all end here.
                    if (pdListSize < 3) return

                    // 최대 6개까지만 전시
                    val limitedCount = if (pdListSize <= 6) pdListSize else 6
                    // The trimmed list replaces pdList on the module object itself; for example 8
                    // products give limitedCount 6 and subList(0, 6), while 4 products stay at 4.
                    pdData.pdList = pdData.pdList?.subList(0, limitedCount)

                    // The link is set on pdData before the list row is added, so that row is built
                    // with it.
                    pdData.linkUrl = WebConfig.URL_CART
                    val titleEntity = TitleEntity().apply {
                        viewType = "vt_title_main_left"
                        items = listOf(
                            CustomTitleItem("내가 장바구니에 담은 상품")
                        )
                    }
                    // Title goes in first so it sits directly above its list.
                    dataSet.addTitleView(titleEntity)
                    dataSet.addProductSwipeTenListView(pdData,theIsAdultMember, theChrgMbShopYn)
                }


            }
            "seltDWish03" -> {  /** 찜한 상품 **/
                (moduleData as? PdListEntity)?.let { pdData ->
                    val pdListSize = pdData.pdList?.size ?: 0
                    // Same three-product minimum and six-product cap as the cart branch, with its
                    // own title and link.
                    if (pdListSize < 3) return

                    // 최대 6개까지만 전시
                    val limitedCount = if (pdListSize <= 6) pdListSize else 6
                    pdData.pdList = pdData.pdList?.subList(0, limitedCount)

                    val titleEntity = TitleEntity().apply {
                        viewType = "vt_title_main_left"
                        items = listOf(
                            CustomTitleItem("내가 찜한 상품 둘러보기")
                        )
                    }
                    pdData.linkUrl = WebConfig.URL_MY_WISH_PRODUCT
                    dataSet.addTitleView(titleEntity)
                    dataSet.addProductSwipeTenListView(pdData,theIsAdultMember, theChrgMbShopYn)
                }
            }
            "seltDWish04" -> { /** 자주 구매한 상품 **/
                (moduleData as? PdListEntity)?.let { pdData ->
                    val pdListSize = pdData.pdList?.size ?: 0
                    // Same rule again; only the link and title text differ.
                    if (pdListSize < 3) return

                    // 최대 6개까지만 전시
                    val limitedCount = if (pdListSize <= 6) pdListSize else 6
                    pdData.pdList = pdData.pdList?.subList(0, limitedCount)
                    pdData.linkUrl = WebConfig.URL_FREQUENTLY_PURCHASE

                    val titleEntity = TitleEntity().apply {
                        viewType = "vt_title_main_left"
                        items = listOf(
                            CustomTitleItem("내가 자주 구매한 상품들")
                        )
                    }
                    dataSet.addTitleView(titleEntity)
                    dataSet.addProductSwipeTenListView(pdData,theIsAdultMember, theChrgMbShopYn)
                }

            }
            "seltDWish05",
            "seltDWish06",
            "seltDWish07" -> {
                (moduleData as? BuyOftenData)?.let { data ->
                    if (data.pdList.isNullOrEmpty()) return
                    // Stamps the module object in place; a null or empty pdList has already
                    // returned, so no row is added.
                    data.moduleId = theModuleId
                    data.areaId = theAreaId
                    data.mallNo = theMallNo
                    data.cartBtnEpsrYn = theCartBtnEpsrYn
                    data.isAdult = theIsAdultMember

                    dataSet.addWishTitleSwipeView(data)
                }
            }
            "seltDWish08" -> {
                (moduleData as? BuyOftenData)?.let { data ->
                    if (data.pdList.isNullOrEmpty()) return
                    // The check above makes pdList non-null here, so the two lines together
                    // require at least two products.
                    if (data.pdList!!.size < 2) return
                    data.moduleId = theModuleId
                    data.areaId = theAreaId
                    data.mallNo = theMallNo
                    data.cartBtnEpsrYn = theCartBtnEpsrYn
                    data.isAdult = theIsAdultMember
                    // Only this branch hides flag and delivery arrival info.
                    data.goneFlagInfo = true
                    data.goneDeliveryArrivalInfo = true

                    // The title row is added only when available() yields a value, which is used
                    // as both the main title and the one emphasised text.
                    data.title.available()?.let {
                        val titleEntity = TitleEntity()
                        titleEntity.viewType = "vt_title_delivery_all_view"
                        titleEntity.moduleId = theModuleId
                        titleEntity.mallNumber = theMallNo
                        titleEntity.cartBtnEpsrYn = theCartBtnEpsrYn.orEmpty()
                        // The all-view control turns on only above four products: 4 gives false, 5
                        // gives true.
                        titleEntity.showAllview = data.pdList!!.size > 4
                        titleEntity.items = listOf(CustomTitleItem(mainTitle = it, emphasisList = listOf(it)))
                        dataSet.addTitleView(titleEntity)
                    }

                    // The product row is added whether or not a title row was.
                    dataSet.addWishProductTwoView(data,theChrgMbShopYn)
                }
            }
        }
    }
}
