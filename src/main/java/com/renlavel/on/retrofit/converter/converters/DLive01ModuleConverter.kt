/*
 * Turns each live-broadcast result into a card built from its first product, then the remaining
 * products behind a fold button, with a margin between results. The full list goes out through
 * sendNewBaseItemList. Later, each button's callback rebuilds currentBaseItemList by adding or
 * removing the sub-items that belong to that button.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.LiveItem
import com.renlavel.on.ui.recyclerview.viewholder.LiveSubItem
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.analytics.isSectionName

class DLive01ModuleConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<DLive01Response>(moduleConvertParams) {

    override val classInfo: Class<DLive01Response> = DLive01Response::class.java

    /**
     * The shop number falls back to an empty string when there is no user info, and liveYn is
     * always sent as "Y".
     */
    override fun getRequestParamsMap() = mapOf(
        "dshopNo" to (moduleConvertParams.userInfo?.shopNo ?: ""),
        "liveYn" to "Y"
    )

    /**
     * Only the result at rowIndex 0 gets showModuleImpression. A result with a null or empty
     * pdList adds no items.
     */
    private fun addLive01ModuleView(item: DLive01Response.Result, responseBaseItemList: MutableList<BaseItem>, rowIndex : Int) {
        item.pdList?.getOrNull(0)?.run {
            val moreBaseItemList = mutableListOf<BaseItem>()

            val storeImgUrl = item.storeImg?.mediaUrl ?: ""
            val liveImgUrl = item.bcstImgRteUrl ?: ""
            // remainTime is given in seconds; it becomes an absolute time in milliseconds
            val time = item.remainTime?.toLongOrNull()
            // For example, remainTime "90" gives now + 90000 ms. A null or non-numeric value gives
            // 0L.
            val currentTime = if (time != null) System.currentTimeMillis() + (time.toLong() * 1000) else 0L
            val imgUrl = item.storeImg?.imgUrl ?: ""

            // The first product, the receiver of run, becomes the card's product.
            LiveItem(this, storeImgUrl, liveImgUrl, currentTime, imgUrl)
                .apply { setCommonHolderEntityField(this); showModuleImpression = (rowIndex == 0) }.let {
                responseBaseItemList.add(BaseItem(it, ViewHolderType.LIVE_BROADCAST_PRODUCT_VIEW_HOLDER.ordinal))
            }

            item.pdList.drop(1).run {
                // With only one product, the method returns here, so that result gets no sub-items
                // and no fold button.
                if (isEmpty()) return
                forEach {
                    // Sub-items are built once and kept in moreBaseItemList, which the button's
                    // callback captures. Later folds add and remove these same instances, so
                    // removeAll can match them.
                    moreBaseItemList.add(BaseItem(LiveSubItem(mallNo, it, cartBtnEpsrYn), ViewHolderType.LIVE_SUB_VIEW_HOLDER.ordinal))
                }
                // The button starts with the more label and the down arrow, and its sub-items are
                // left out of the list that is first sent.
                MoreBtnViewEntity(
                    prefix = "방송상품 더보기",
                    boldText = "방송상품",
                    moreBtnClickCallback = { (it as? MoreBtnViewEntity)?.let { entity -> changeFoldableData(entity, moreBaseItemList) } },
                    creativeName = "ETC_더보기",
                    btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector
                ).apply {
                    setCommonHolderEntityField(this)
                }.let {
                    responseBaseItemList.add(BaseItem(it, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal))
                }
            }
        }
    }

    /**
     * The flipped isFolded sets the label and the arrow, and needUpdate asks for the button's view
     * to be redrawn.
     */
    private fun changeFoldableData(moreBtnViewEntity: MoreBtnViewEntity, moreBaseItemList: List<BaseItem>) {
        moreBtnViewEntity.run {
            isFolded = isFolded.not()
            prefix = if (isFolded) "방송상품 더보기" else "방송상품 접기"
            btnDrawableEndResId =
                if (isFolded) R.drawable.bg_btn_more_arrow_down_selector else R.drawable.bg_btn_more_arrow_up_selector
            needUpdate = true
        }

        // The button is found by equality. If it is not found, the index is -1, nothing is changed
        // and nothing is sent.
        currentBaseItemList.indexOfFirst {
            it.data == moreBtnViewEntity
        }.takeIf { it >= 0 }?.let { index ->
            currentBaseItemList.toMutableList().apply {
                if (moreBtnViewEntity.isFolded) {
                    removeAll(moreBaseItemList)
                } else {
                    // The sub-items are inserted at the button's own index, so they appear above
                    // it and push the button down.
                    addAll(index, moreBaseItemList)
                }
            }
        }?.run {
            sendNewBaseItemList(this)
        }
    }


    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DLive01Response) {
        enableImpression = isSectionName(moduleId)
        //start BaseItem 생성 및 추가.
        val responseBaseItemList = mutableListOf<BaseItem>()

        with(response.resultList?.size?: 0){
            response.resultList?.forEachIndexed { index, dLive01ResultItem ->
                //반복 ViewHolder 생성 및 추가.
                addLive01ModuleView(dLive01ResultItem, responseBaseItemList, index)

                if (index < this -1) {
                    addMarginView(responseBaseItemList, 46)
                }
            }
        }

        //end BaseItem 생성 및 추가.

        sendNewBaseItemList(responseBaseItemList)
    }
}
