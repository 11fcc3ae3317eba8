/*
 * Turns display sets into a single quick-menu view item, either from the sets already on the
 * module holder or from an async response when async loading is enabled. Both paths pull each
 * set's composite data, keep entries that have both an image URL and text, and give up when fewer
 * than five remain. The async path also derives a badge flag from the first entry, then sends
 * either the new items or an empty-module signal.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.isSectionName
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class QmuN01Converter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<QmuN01Response>(moduleConvertParams) {

    companion object {
        private const val DCORN_NO_PREFIX_FOR_BADGE = "C"
        /**
         * Fewer valid entries than this hides the module: 4 valid sets give null, so nothing is
         * shown.
         */
        private const val MIN_VISIBLE_SET_COUNT = 5
    }

    override val classInfo: Class<QmuN01Response>
        get() = QmuN01Response::class.java

    private fun createBaseItem(holderEntity: CompositeDataListEntity) = BaseItem(
        holderEntity = holderEntity,
        viewType = ViewHolderType.QMU_N01_VIEW_HOLDER.ordinal
    )

    private fun createBaseItemListFromCompositeData(
        compositeDataList: List<CompositeData>,
        showBadge: Boolean = false
    ): List<BaseItem> {
        // Empty input returns no items before the impression flag is touched.
        if(compositeDataList.isEmpty()) {
            return emptyList()
        }

        enableImpression = moduleId.isSectionName()

        val holderEntity = CompositeDataListEntity(
            module = moduleConvertParams.moduleHolderEntity,
            compositeDataList = compositeDataList
        ).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            this.showBadge = showBadge
        }

        // One item built from all entries is handed to the margin wrapper.
        return wrapListWithRenewalMargins { listOf(createBaseItem(holderEntity)) }
    }

    private fun createBaseItemListFromOperateData(): List<BaseItem> {
        val list = extractCompositeDataList(moduleConvertParams.moduleHolderEntity.dpSetList).filterValidCompositeDataList()
            ?: return emptyList()
        return createBaseItemListFromCompositeData(
            list
        )
    }

    private fun extractCompositeDataList(dpSetList: List<DpSet>?): List<CompositeData> {
        return dpSetList?.run {
            mapNotNull { it.compositeData }
        } ?: emptyList()
    }

    /**
     * Returns null, not an empty list, when too few entries qualify, so callers can bail out with
     * the elvis operator.
     */
    private fun List<CompositeData>.filterValidCompositeDataList(): List<CompositeData>? {
        val list = filter { it.quickMenuImagUrl.isNotEmpty() && it.quickMenuText.isNotEmpty() }
        return if (list.size < MIN_VISIBLE_SET_COUNT)
            null
        else
            list
    }

    override fun createBaseItemList(): List<BaseItem> {
        // With async enabled, the base class builds the items; otherwise the sets already on the
        // module holder are used.
        return if(isAsyncEnabled()) {
            super.createBaseItemList()
        } else {
            createBaseItemListFromOperateData()
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: QmuN01Response) {
        super.onReceiveAsyncDataResponse(requestUrl, response)
        response.data ?: run {
            sendEmptyModuleData()
            return
        }
        val dpSetList = response.data.dpLnkDpTgtSetList
        val compositeDataList = extractCompositeDataList(dpSetList).filterValidCompositeDataList()

        compositeDataList ?: run {
            sendEmptyModuleData()
            return
        }
        val firstCompositeData = compositeDataList.firstOrNull()
        val imgData = firstCompositeData
            ?.img
            ?.let { imgDataList ->
                imgDataList.getOrNull(0)
            }
        // Remark text of the first entry's first image; a missing image list or image gives null,
        // which turns the badge off.
        val badgeText = imgData?.rmksCnts
        // Badge only when the first set's corner number has the prefix and remark text exists
        val showBadge = dpSetList
            ?.find { it.compositeData == firstCompositeData }
            ?.dcornNo
            ?.run {
                // The prefix check ignores case, so a corner number of "c12" also counts; empty
                // remark text turns the badge off.
                startsWith(DCORN_NO_PREFIX_FOR_BADGE, true) && !badgeText.isNullOrEmpty()
            } ?: false
        val newBaseItemList =
            createBaseItemListFromCompositeData(compositeDataList, showBadge)

        // An empty result is reported as empty module data instead of sending an empty list.
        if(newBaseItemList.isNotEmpty()) {
            sendNewBaseItemList(newBaseItemList)
        } else {
            sendEmptyModuleData()
        }
    }
}
