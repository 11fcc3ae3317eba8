/*
 * Builds one view item that carries a module's composite data for the image push button holder. It
 * also removes stored marketing event consents older than 31 days. The consents are a JSON array
 * held as a string in the application's config value. They are parsed with Gson, filtered by age,
 * and written back only when at least one entry was dropped.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import android.content.Context
import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.logging.Log2
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class ImagePushButtonConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val module = moduleConvertParams.module
        // mapNotNull drops dpSets without compositeData, and a null dpSetList leaves this list
        // null.
        val compositeDataList = moduleConvertParams.module.dpSetList?.mapNotNull { it.compositeData }

        val viewItem =
            CompositeDataListEntity(module, compositeDataList).apply {
                setCommonHolderEntityField(this)
            }.also { it.showModuleImpression = true }

        val viewBaseItems = mutableListOf<BaseItem>()
        viewBaseItems.add(BaseItem(viewItem, ViewHolderType.IMAGE_PUSH_BUTTON_VIEW_HOLDER.ordinal))

        return viewBaseItems
    }
}

/**
 * 31 days is 2,678,400,000 ms, which is beyond Int range, so the Long factor 1000L keeps the
 * product from overflowing.
 */
private const val MARKETING_EVENT_AGREE_TTL_MILLIS = 31 * 24 * 60 * 60 * 1000L

fun isMarketingEventAgreeExpired(timestamp: Long): Boolean {
    val now = System.currentTimeMillis()
    // An entry exactly 31 days old counts as expired because of >=, and a future timestamp gives a
    // negative difference and never expires.
    return (now - timestamp) >= MARKETING_EVENT_AGREE_TTL_MILLIS
}

fun removeExpiredMarketingEventAgree(context: Context) {
    // runCatching is inline, so the return below exits the whole function, while parse or write
    // exceptions are logged instead of thrown.
    runCatching {
        val configValue = (context.applicationContext as? LotteOnApplication)?.configValue
        if (configValue == null) {
            Log2.logger.debug("removeExpiredMarketingEventAgree: configValue is null")
            return
        }

        val raw = configValue.marketingEventList
        if (raw.isEmpty()) return

        val gson = Gson()
        val type = object : TypeToken<List<MarketingEventAgree>>() {}.type
        // Malformed JSON throws into onFailure, and orEmpty covers a null parse result.
        val list = gson.fromJson<List<MarketingEventAgree>>(raw, type).orEmpty()

        val filtered =
            list.filter { agree ->
                !isMarketingEventAgreeExpired(agree.timestamp)
            }

        // The value is rewritten only on a change, so with 5 stored and 2 expired, 3 are saved and
        // the log reports 2.
        if (filtered.size < list.size) {
            val dataList = gson.toJson(filtered)
            configValue.marketingEventList = dataList
            Log2.logger.debug("removeExpiredMarketingEventAgree: removed ${list.size - filtered.size} expired items")
        }
    }.onFailure { e ->
        Log2.logger.error("removeExpiredMarketingEventAgree error: ${e.message}")
    }
}
