/*
 * Requests data keyed by mallNo and turns the first result into a single module item for the
 * popular keyword view holder. A missing result sends empty module data, while a result with no
 * items sends nothing at all.
 */
package com.renlavel.on.retrofit.converter.converters

import app.model.DummyModuleBase as BaseConverter
import app.model.ModuleConvertParams as ConvertParams

import app.injection.BaseItem as ModuleItem
import injection.ViewHolderType

class DSearch01Converter(moduleConvertParams: ConvertParams) : BaseConverter<DSearch01Response>(moduleConvertParams) {
    override val classInfo = DSearch01Response::class.java
    override fun getRequestParamsMap() =
        mapOf("mallNo" to mallNo)

    override fun onReceiveAsyncDataResponse(
        requestUrl: String,
        response: DSearch01Response
    ) {
        setCommonHolderEntityField(response)

        response.result?.getOrNull(0)?.let { result ->
            if (result.items.isNullOrEmpty()) {
                // Because let is inline, this return leaves onReceiveAsyncDataResponse itself, so
                // no data is sent.
                return
            }
            // keep at most 30 items
            result.items = result.items?.take(30)
            // The whole response becomes the one item, not each entry of the list.
            val moduleItems: List<ModuleItem> = listOf(ModuleItem(response, ViewHolderType.POPULAR_KEYWORD_VIEW_HOLDER.ordinal))
            sendNewBaseItemList(moduleItems)
        } ?: run {
            sendEmptyModuleData()
        }
    }
}
