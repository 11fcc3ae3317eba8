/*
 * Turns an async keyword-search response into one popular-keyword list item. A missing payload
 * reports an empty module. Otherwise the payload is flagged for impressions, cut to 30 keywords,
 * indexed and sent as a single BaseItem.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class KeywordSearchConverter(
    moduleConvertParams: ModuleConvertParams,
) : DummyModuleBase<KeywordSearchResponse>(moduleConvertParams) {

    override val classInfo: Class<KeywordSearchResponse> = KeywordSearchResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: KeywordSearchResponse) {
        // A null payload sends the empty-module signal and stops here, so nothing below runs.
        val data = response.data ?: run {
            sendEmptyModuleData()
            return
        }

        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        data.showModuleImpression = true
        setCommonHolderEntityField(data)

        // A null or empty keyword list sends nothing, neither an item nor an empty-module signal.
        data.keywords?.takeIf { it.isNotEmpty() }?.let {
            // Show at most 30 keywords
            data.keywords = it.take(30)

            // Indexes are set after trimming, so 45 incoming keywords end up numbered 0 to 29.
            data.keywords?.forEachIndexed { index, keyword ->
                keyword.itemIndex = index
            }

            sendNewBaseItemList(
                listOf(
                    BaseItem(
                        data,
                        ViewHolderType.POPULAR_KEYWORD_VIEW_HOLDER.ordinal,
                    ),
                ),
            )
        }
    }
}
