/*
 * Builds a paged list of events or winners. The first response becomes a header item, followed by
 * either a no-data item or the entries and then a more button or a bottom margin. The header's
 * callback swaps in a new request and rebuilds everything below the header. The more button
 * fetches the next page, drops itself and appends the new entries plus a fresh button. All paging
 * state lives in req, which also supplies the request parameters, so req must be updated before a
 * fetch starts.
 */
package com.renlavel.on.retrofit.converter.converters

import com.renlavel.R
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.util.removeLastElement
import app.util.safeInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mall.config.MallConfig

class DEvent01Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DEvent01Response>(moduleConvertParams) {

    override val classInfo: Class<DEvent01Response> = DEvent01Response::class.java

    /**
     * The mall code falls back to "LTON" when mallNo has no entry in MallConfig.idToCode.
     */
    private var req: DEvent01Request = DEvent01Request(mallNo, MallConfig.idToCode[mallNo] ?: "LTON")

    /**
     * Fetches and parses the URL for the current req on the IO dispatcher; returns null if
     * shopRepository is null.
     */
    private suspend fun getResponse(): DEvent01Response? {
        return withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchParsedObject(getAsyncRequestUrl(), classInfo)
        }
    }

    private fun makeMoreBaseItem(
        response: DEvent01Response
    ): List<BaseItem> {
        val items = arrayListOf<BaseItem>()
        val totalCnt = response.totalCount?.toInt().safeInt
        val offset: Int
        val itemCount: Int

        // Both branches compute the same offset and differ only in which list they count. Example:
        // pageNo 2, rowPerPage 10 and 10 winners give offset 10 and nextOffset 20. With totalCount
        // 25 the button reads 20/25; with totalCount 20 a 32 margin is added instead.
        if (req.pageType == "evt") {
            offset = (req.pageNo - 1) * req.rowPerPage
            itemCount = response.evtList?.size.safeInt
        } else {
            offset = (req.pageNo - 1) * req.rowPerPage
            itemCount = response.winList?.size.safeInt
        }

        val nextOffset = offset + itemCount

        //다음페이지가 있다면 더보기버튼 추출
        if (nextOffset < totalCnt) {
            val moreBtnEntity = MoreBtnViewEntity(
                prefix = "더보기 ($nextOffset" + "/$totalCnt)",
                btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector,
                moreBtnClickCallback = {
                    requestMoreData(req.pageNo, totalCnt)
                }
            )
            setCommonHolderEntityField(moreBtnEntity)

            items.add(
                BaseItem(
                    moreBtnEntity,
                    ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal
                )
            )
        } else {
            addMarginView(items, 32)
        }

        return items
    }

    /**
     * Set by a more-button request so the first appended winner keeps its divider; makeNewBaseItem
     * clears it after each build.
     */
    private var moreBtnClick = false

    /**
     * True while a next-page request is in flight, so only one page is appended at a time.
     */
    private var isLoadingMore = false

    private fun makeNewBaseItem(response: DEvent01Response): List<BaseItem> {
        val items = arrayListOf<BaseItem>()

        if (req.pageType == "evt") {
            response.evtList?.forEach { entity ->
                setCommonHolderEntityField(entity)

                items.add(
                    BaseItem(
                        entity,
                        ViewHolderType.EVENT_BANNER_VIEW_HOLDER.ordinal
                    )
                )
            }
        } else {
            response.winList?.forEachIndexed { index, entity ->
                if (index == 0 && !moreBtnClick) {
                    entity.showDivider = false
                }
                setCommonHolderEntityField(entity)

                items.add(
                    BaseItem(
                        entity,
                        ViewHolderType.EVENT_TEXT_VIEW_HOLDER.ordinal
                    )
                )
            }
        }

        moreBtnClick = false

        return items
    }

    private fun requestMoreData(
        pageCnt: Int,
        totalCnt: Int
    ) {
        val curMaxCnt = pageCnt * 10
        // Example: pageNo 2 and totalCnt 25 give curMaxCnt 20, which passes, so pageNo becomes 3
        // before the fetch reads the parameters from req.
        if (!isLoadingMore && (curMaxCnt < totalCnt || curMaxCnt.minus(totalCnt) < 10)) {
            isLoadingMore = true
            moreBtnClick = true
            req.pageNo += 1
            // Keeps the request object that was incremented, so the rollback below undoes that
            // exact change.
            val pagedReq = req

            safetyCoroutineScope.launch {
                var loaded = false
                try {
                    getResponse()?.let {
                        // Works on a copy of the current list, whose last item is the more button
                        // that was clicked.
                        val items = currentBaseItemList.toMutableList()

                        //기존 더보기 버튼 제거
                        items.removeLastElement()

                        //새로운 이벤트 아이템과 더보기 버튼 추가
                        items.addAll(makeNewBaseItem(it))
                        items.addAll(makeMoreBaseItem(it))

                        sendNewBaseItemList(items)
                        loaded = true
                    }
                } finally {
                    // On a null response or an exception, the page number and moreBtnClick are
                    // rolled back so the same page can be tried again; isLoadingMore is cleared
                    // either way.
                    if (!loaded) {
                        pagedReq.pageNo -= 1
                        moreBtnClick = false
                    }
                    isLoadingMore = false
                }
            }
        }
    }

    private fun requestNewData(request: DEvent01Request) {
        // Paging then continues from the pageNo and pageType of the passed request.
        req = request

        safetyCoroutineScope.launch {
            getResponse()?.let {
                val items = arrayListOf<BaseItem>().apply {
                    // Assumes the current list is not empty; the header stays and everything after
                    // it is rebuilt.
                    add(currentBaseItemList[0]) //최상단 아이템은 유지시킨다.
                }

                it.viewType = req.pageType //요청한 pageType으로 viewType 변경
                if (it.totalCount?.toInt().safeInt == 0) {
                    items.add(
                        BaseItem(
                            it,
                            ViewHolderType.EVENT_NO_DATA_VIEW_HOLDER.ordinal
                        )
                    )
                } else {
                    items.addAll(makeNewBaseItem(it))
                    items.addAll(makeMoreBaseItem(it))
                }

                sendNewBaseItemList(items)
            }
        }
    }

    /**
     * Read from req, so page changes made in requestMoreData and requestNewData apply to the next
     * fetch.
     */
    override fun getRequestParamsMap(): Map<String, String> =
        mapOf(
            "mallNo" to req.mallNo,
            "mgtMnbdCd" to req.mgtMnbdCd,
            "pageNo" to req.pageNo.toString(),
            "rowPerPage" to req.rowPerPage.toString(),
            "pageType" to req.pageType,
        )

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DEvent01Response) {
        val items = arrayListOf<BaseItem>()

        setCommonHolderEntityField(response)
        response.viewType = req.pageType //요청한 pageType으로 viewType 변경
        // The header uses this to start requestNewData with a new request.
        response.requestCallback = ::requestNewData

        items.add(
            BaseItem(
                response,
                ViewHolderType.EVENT_HEADER_VIEW_HOLDER.ordinal
            )
        )

        // A total count of zero shows the no-data item instead of entries and a more button.
        if (response.totalCount?.toInt().safeInt == 0) {
            items.add(
                BaseItem(
                    response,
                    ViewHolderType.EVENT_NO_DATA_VIEW_HOLDER.ordinal
                )
            )
        } else {
            items.addAll(makeNewBaseItem(response))
            items.addAll(makeMoreBaseItem(response))
        }

        sendNewBaseItemList(items)
    }
}
