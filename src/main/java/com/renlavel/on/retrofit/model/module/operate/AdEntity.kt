/*
 * Keeps the state of an ad banner module and sends the click and impression requests for its ad
 * URLs. Each request function returns at once on an empty click URL or a blank impression URL.
 * Otherwise it launches a coroutine in the caller's scope and returns without waiting. Inside, the
 * URL is fetched through requestService and parsed by Gson when that is given, and through
 * repository.fetchWithFallback when it is not. Any exception is caught by runCatching and only
 * logged.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.google.gson.Gson
import app.di2.ConfigPrefStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Log2 as Log
import app.logging.ThrowableUtils
import app.network.api.UrlApi
import product.display.ProductItem
import app.event.ShopRepository
import app.list.nullIfEmpty
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule

/**
 * An ad banner module as its holders bind it: the module's display sets, filled in by the
 * converter's ad fetch (requestAdData) before the holder filters them once (isAdDataResolved).
 */
class AdEntity(val module: DpShopModule) : ModuleHolderEntity() {
    var items: List<DpSet>? = null
    var viewType: String = ""
    var hasDim: Boolean = false

    /** Set once the converter has fetched the ads of the sets. */
    var isReqestAdData: Boolean = false

    /** Set by the holder once it has dropped the sets that got no image. */
    var isAdDataResolved: Boolean = false

    var requestAdData: ((AdEntity) -> Unit)? = null
    var requestAdClickCall: ((String) -> Unit)? = null
    var requestAdImpCall: ((String) -> Unit)? = null

    /** The converters set the flag under this name. */
    var reqestAdData: Boolean
        get() = isReqestAdData
        /**
         * Without this name the setter would compile to setReqestAdData, the same JVM signature as
         * the setter of isReqestAdData, and the class would not compile.
         */
        @JvmName("setReqestAdDataFlag")
        set(value) {
            isReqestAdData = value
        }
}

fun requestAdClick(clickUrl: String,
                   scope: CoroutineScope,
                   repository: ShopRepository? = null,
                   configValue : ConfigPrefStore? ,
                   requestService: UrlApi? = null)
{
    // Only an empty string stops here, so a URL of spaces still launches a request, unlike the
    // blank checks of the impression functions.
    if (clickUrl.isEmpty()) {
        return
    }
    scope.launch(block = {

        runCatching {
            // When both requestService and repository are null the block yields null, which still
            // counts as success, so the success logs run and nothing is stored.
            when ( requestService ) {
                null -> repository?.fetchWithFallback(clickUrl, AdClickCall::class.java) ?:  null
                else -> Gson().fromJson(requestService.getUrlJsonObject(clickUrl), AdClickCall::class.java)
            }
        }.onSuccess {
            val data: AdClickCall? =  it
            Log.e("requestAdClick Success: $clickUrl")
            // The click id is saved only when the response carries one that nullIfEmpty keeps and
            // a config store was passed; otherwise the stored key is left unchanged.
            data?.clickId?.nullIfEmpty()?.apply { configValue?.let { that-> that.adClickIdKey = this } }
            Log.i("requestAdClick Success result clickUrl : $clickUrl")
        }.onFailure {
            Log.e("requestAdClick error : $it, clickUrl : $clickUrl")
        }
    })
}

fun sendAdImpression(impUrl: String,
                     scope: CoroutineScope,
                     repository: ShopRepository? = null,
                     requestService: UrlApi? = null

) {
    if (impUrl.isBlank()) {
        return
    }
    scope.launch(block = {
        runCatching {
            when ( requestService ) {
                null -> repository?.fetchWithFallback(impUrl, AdImpressionCall::class.java) ?:  null
                else -> Gson().fromJson(requestService.getUrlJsonObject(impUrl), AdImpressionCall::class.java)
            }
        }.onSuccess {
            val data = it
            Log.i("sendAdImpression Success result : $data, impUrl : $impUrl")
        }.onFailure {
            Log.e(ThrowableUtils.getStackTraceString(it))
        }
    })
}

fun sendAdProductImpression(impUrl: String,
                        data: ProductItem?,
                        scope: CoroutineScope,
                        repository: ShopRepository? = null,
                        requestService: UrlApi? = null
) {
    if (impUrl.isBlank()) {
        return
    }
    scope.launch(block = {
        runCatching {
            when ( requestService ) {
                null -> repository?.fetchWithFallback(impUrl, AdImpressionCall::class.java) ?:  null
                else -> Gson().fromJson(requestService.getUrlJsonObject(impUrl), AdImpressionCall::class.java)
            }
        }.onSuccess {
            // Runs on any success, whatever isSuccess holds and even when the result is null.
            data?.setSendAdImpressionUrl(true)
            Log.i("Success result : $it")
        }.onFailure {
            Log.e(ThrowableUtils.getStackTraceString(it))
        }
    })
}
