/*
 * Builds dialog items for a mall popup and posts them once through popupState. loadMallPopup
 * prefers the mall_list JSON preloaded in localPrefs and falls back to the network call. It then
 * maps the result with MainDialogItemMapper. mainBffRequestService must be assigned before a
 * fallback happens. Failures are only logged, and nothing is posted.
 */
package com.renlavel.on.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.api.VelriToApi as BffRequestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.BaseViewModel
import com.renlavel.on.retrofit.model.Preload
import app.dialog.MainDialogItemMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Log2
import app.preload.PreloadRepository
import app.list.awaitSingle
import app.di2.LoginManager
import app.util.AppHelpers
import app.util.SingleEventLiveData
import javax.inject.Inject

open class MallPopupViewModel @Inject constructor() : BaseViewModel() {

    val popupState = SingleEventLiveData<List<Any?>>()

    private var loadJob: Job? = null

    lateinit var mainBffRequestService: BffRequestService
    lateinit var userSession: LoginManager
    var localPrefs: PreloadRepository? = null

    fun loadMallPopup() {
        // Repeat calls are ignored while a load is running, so one request never posts twice.
        if (loadJob?.isActive == true) {
            return
        }

        loadJob = viewModelScope.launch {
            runCatching {
                val list = withContext(Dispatchers.IO) {
                    // 프리로드된 mall_list 가 없으면 서버에서 조회
                    val mallListJson = localPrefs?.getPreloadJson("mall_list")
                    // Missing or unparseable preload JSON falls through to the server. A null
                    // server result posts an empty list.
                    val mallList = mallListJson?.let { AppHelpers.parseJsonObjectSafely(it) }?.let { jsonObject ->
                        AppHelpers.fromJsonSafely(jsonObject, Preload.MallList::class.java)
                    } ?: mallListSingle().awaitSingle() ?: return@withContext emptyList<Any>()

                    return@withContext MainDialogItemMapper.buildDialogItems(mallList)
                }
                // This runs on the main dispatcher of viewModelScope after the IO block returns.
                popupState.value = list
            }.onFailure { e ->
                Log2.logger.logException("Failed get mall popup data. cause by ${e.message}", e)
            }
        }
    }

    private fun mallListSingle() = mainBffRequestService.getMallList()
}
