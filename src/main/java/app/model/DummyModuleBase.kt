/*
 * Shows a module as a loading placeholder, then fetches its data in the background and replaces or
 * empties it. createBaseItemList stores one dummy loading item and starts requestAsyncModuleData.
 * That method builds a URL through createUrlProvider, fetches it with callRequest and passes a
 * non-null result to onReceiveAsyncDataResponse. A null result or any thrown error goes to
 * onReceiveErrorOrNull, which by default sends an empty list. Modules listed in dummyRequestIdMap
 * take the display path even when async is enabled.
 */
package app.model

import app.analytics.RemoteConfigManager
import app.injection.BaseItem
import injection.ViewHolderType
import app.list.nullIfEmpty
import app.logging.Log2
import com.renlavel.on.retrofit.model.dummyRequestIdMap
import kotlinx.coroutines.launch

abstract class DummyModuleBase<T>(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    /**
     * 단일 요청: 더미↔비동기/동기 분기.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun callRequest(url: String): T? {
        // Without a class to parse into, no request is made and the result is null.
        val classInfo = classInfo ?: return null
        // Dummy and non-async modules share fetchParsedObject; only async, non-dummy modules use
        // fetchWithFallback. The unchecked cast relies on classInfo matching T.
        return (if (isDummyRequest()) {
            moduleConvertParams.moduleRequester?.fetchParsedObject(
                url = url,
                type = classInfo
            )
        } else if (isAsyncEnabled()) {
            moduleConvertParams.moduleRequester?.fetchWithFallback(
                url = url,
                type = classInfo
            )
        } else {
            moduleConvertParams.moduleRequester?.fetchParsedObject(
                url = url,
                type = classInfo
            )
        }) as T?
    }

    fun createUrlProvider(): ModuleUrlBuilder {
        return if (isDummyRequest()) {
            DisplayModuleUrlBuilder()
        } else if (isAsyncEnabled()) {
            AsyncModuleUrlBuilder()
        } else {
            DisplayModuleUrlBuilder()
        }
    }

    abstract val classInfo: Class<T>?

    override fun createBaseItemList(): List<BaseItem> {
        // The single loading item is returned at once; the launched request decides what replaces
        // it.
        currentBaseItemList = listOf(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )
        requestAsyncModuleData()
        return currentBaseItemList
    }

    fun isDummyRequest(): Boolean = dummyRequestIdMap.containsKey(moduleId)

    open fun onReceiveAsyncDataResponse(requestUrl: String, response: T) = Unit

    open fun onReceiveErrorOrNull(error: Throwable? = null) {
        sendEmptyModuleData()
    }

    open fun requestAsyncModuleData() {
        safetyCoroutineScope.launch {
            // runCatching also covers URL building and callRequest, so each thrown error reaches
            // onReceiveErrorOrNull together with its Throwable.
            runCatching {
                val requestUrl: String = getAsyncRequestUrl()
                val responseData = callRequest(url = requestUrl)

                if (responseData != null) {
                    onReceiveAsyncDataResponse(requestUrl, responseData)
                } else {
                    Log2.logger.debug("requestDummyModuleData Error $moduleId")
                    onReceiveErrorOrNull()
                }
            }.onFailure { error ->
                Log2.logger.debug("requestAsyncModuleData Error $moduleId : ${error.message}")
                onReceiveErrorOrNull(error)
            }
        }
    }

    open fun getRequestParamsMap(): Map<String, String>? = null

    open fun getAsyncRequestUrl(): String {
        return createUrlProvider().buildUrl(
            moduleConvertParams = moduleConvertParams,
            moduleId = moduleId,
            requestParamsMapProvider = ::getRequestParamsMap
        )
    }

    fun sendEmptyModuleData() {
        sendNewBaseItemList(emptyList())
    }

    fun isABTestModuleVisible(): Boolean {
        val abTestDisplay = moduleConvertParams.moduleData
            .mdulAttr
            ?.abTestDisplay
            .nullIfEmpty()
        // With no abTestDisplay value the module is always visible. Otherwise it shows only when
        // the remote value matches, ignoring case, and an empty remote value counts as "a". For
        // example, abTestDisplay "A" with an empty remote value gives true.
        return if (abTestDisplay != null) {
            val remoteConfigValue = RemoteConfigManager.getString("rcm_order_2508")
                .ifEmpty { "a" }

            Log2.logger.debug(
                "shouldABTestModuleGone: moduleId=$moduleId, remoteValue=$remoteConfigValue, abTestDisplay=$abTestDisplay"
            )

            remoteConfigValue.equals(
                abTestDisplay,
                ignoreCase = true
            )
        } else {
            true
        }
    }

    /** The same check read as a property, as some converters do. */
    val isAsyncEnabled: Boolean
        /**
         * This getter gets a different JVM name because the default getter name would clash with
         * isAsyncEnabled().
         */
        @JvmName("isAsyncEnabledValue") get() = isAsyncEnabled()

    /**
     * Async needs asyncYn to be exactly "Y" (case-sensitive) and a non-empty asyncUrl. A value of
     * "y" or a missing URL means the display path is used.
     */
    fun isAsyncEnabled(): Boolean {
        return moduleConvertParams.moduleData.asyncYn == "Y" &&
            moduleConvertParams.moduleData.asyncUrl.isNullOrEmpty().not()
    }
}
