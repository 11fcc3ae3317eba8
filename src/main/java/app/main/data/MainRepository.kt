/*
 * Loads the main-screen data for a mall and the "on main" groups, from either the request service
 * or preloaded JSON. getMallMainData and getOnMainData are the entry points: each returns the
 * value already held in memory and otherwise uses mainProperty.count, the site id and the mall
 * type to choose preloaded data or the network. Loaded MallMainData is kept per site id in
 * mallMainCache, while onMainData and mainProperty.brandShopData hold the other results between
 * calls. Preloaded list JSON is parsed with Gson and a TypeToken.
 */
package app.main.data

import app.header.MallType
import app.list.awaitSingle
import app.main.headerlayout.MallMainDataProvider
import app.network.api.VelriToApi
import app.preload.PreloadRepository
import app.ui.decor.runSafely
import com.google.gson.Gson
import com.renlavel.on.BuildConfig
import com.google.gson.reflect.TypeToken
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.retrofit.model.MainTabModel
import com.renlavel.on.retrofit.model.MallMainData
import com.renlavel.on.retrofit.model.OnMainData
import com.renlavel.on.retrofit.model.Preload
import app.di2.AppLaunchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap

class MainRepository(
    val mainProperty: AppLaunchState,
    val mainBffRequestService: VelriToApi
) {

    var onMainData: OnMainData? = null
        private set

    /**
     * Entries have weak keys, so one can disappear once its site-id string is no longer strongly
     * held, and a later lookup then loads the data again. The synchronized wrapper covers writes
     * made from Dispatchers.IO.
     */
    private val mallMainCache: MutableMap<String, MallMainData> =
        Collections.synchronizedMap(WeakHashMap<String, MallMainData>())

    suspend fun loadMallMainData(siteId: String): MallMainData {
        // This site code is built locally and returns early, so it is never written to
        // mallMainCache.
        if (siteId == MallMainDataProvider.tempMoreMallCode) {
            return MallMainDataProvider.INSTANCE.buildMallMainData()
        }
        return withContext(Dispatchers.IO) {
            val tabResponse = async {
                val response = mainBffRequestService.getTabData(
                    dShopNo = "", appDvsCd = siteId, depth = "1", lnkMnsNo = "",
                    appVerNo = BuildConfig.VERSION_NAME
                )
                val tabInfo = response.awaitSingle()?.tabInfo
                // An empty or null tab list throws instead of yielding an empty MallMainData, so
                // nothing is cached for that site.
                if (tabInfo.isNullOrEmpty()) {
                    throw IOException("No Main tab data!!")
                }
                tabInfo
            }.await()
            MallMainData(siteId, tabResponse).also {
                mallMainCache[siteId] = it
            }
        }
    }

    suspend fun fetchOnMainData(): OnMainData? {
        // Any exception from the call is rethrown as an IOException. A successful call that
        // returns null still sets onMainData to null.
        val result = runCatching { mainBffRequestService.getOnMainTabData() }
        if (result.isFailure) {
            throw IOException("No On Main data!!")
        }
        onMainData = result.getOrNull()
        return onMainData
    }

    suspend fun refreshMallMain(siteId: String) {
        // Calls loadMallMainData directly, so it never reads the cache, though the new result is
        // still written to it.
        mainProperty.mainData = loadMallMainData(siteId)
    }

    suspend fun buildMallMainData(siteId: String, preloadRepository: PreloadRepository?): MallMainData {
        // Uses the network when there is no preloaded model or when its tab list is empty; only a
        // non-empty preloaded list is cached here.
        val mainTabModel = loadMainTabModel(preloadRepository) ?: return loadMallMainData(siteId)
        return if (mainTabModel.tabInfo.isNullOrEmpty()) {
            loadMallMainData(siteId)
        } else {
            MallMainData(siteId, mainTabModel.tabInfo).also {
                mallMainCache[siteId] = it
            }
        }
    }

    suspend fun loadCachedMainGroups(preloadRepository: PreloadRepository?): OnMainData? {
        return withContext(Dispatchers.IO) {
            runSafely {
                val body = preloadRepository?.getPreloadJson("lton_main_groups")
                if (body.isNullOrEmpty()) {
                    return@runSafely null
                }
                val groups = Gson().fromJson<List<OnMainData.Data.MainGroup>>(
                    body,
                    object : TypeToken<List<OnMainData.Data.MainGroup>>() {}.type
                )
                // onMainData is replaced only when parsing produced a list.
                groups?.let {
                    OnMainData(data = OnMainData.Data(it)).also { data ->
                        onMainData = data
                    }
                }
            }
        }
    }

    suspend fun loadBrandShopData(preloadRepository: PreloadRepository?): Preload.LotteOnBrandShopData? {
        // Memoised in mainProperty. A null result is not stored, so the next call reads the
        // preload again.
        return mainProperty.brandShopData
            ?: withContext(Dispatchers.IO) {
                val data = runSafely {
                    val body = preloadRepository?.getPreloadJson("brand_shop")
                    if (body.isNullOrEmpty()) {
                        return@runSafely null
                    }
                    Gson().fromJson(body, Preload.LotteOnBrandShopData::class.java)
                }
                if (data != null) {
                    mainProperty.brandShopData = data
                }
                data
            }
    }

    /**
     * Checks the cache first. For example, with siteId "LTON" and count 0, the request goes
     * straight to loadMallMainData.
     */
    suspend fun getMallMainData(siteId: String, preloadRepository: PreloadRepository?): MallMainData {
        // The LOTTE ON main site may be built from preloaded tab data instead of the network
        return mallMainCache[siteId]
            ?: if (siteId == "LTON" && mainProperty.count != 0) {
                buildMallMainData(siteId, preloadRepository)
            } else {
                loadMallMainData(siteId)
            }
    }

    suspend fun getOnMainData(preloadRepository: PreloadRepository?): OnMainData? {
        // With count 0 only the network is used; otherwise preloaded groups are tried first and
        // the network is used only if they give null.
        return onMainData ?: if (mainProperty.count == 0) {
            fetchOnMainData()
        } else {
            loadCachedMainGroups(preloadRepository) ?: fetchOnMainData()
        }
    }

    private suspend fun loadMainTabModel(preloadRepository: PreloadRepository?): MainTabModel? {
        return withContext(Dispatchers.IO) {
            // Any other mall type returns null, which makes buildMallMainData use the network.
            if (mainProperty.mall != MallType.LOTTE_ON) {
                return@withContext null
            }
            val tabItems = runSafely {
                // A non-null pendingKey is parsed as the tab JSON in place of the preloaded
                // "tab_lotteon" entry.
                val body = mainProperty.pendingKey ?: preloadRepository?.getPreloadJson("tab_lotteon")
                Gson().fromJson<List<MainTabItemModel>>(
                    body,
                    object : TypeToken<List<MainTabItemModel>>() {}.type
                )
            }
            if (tabItems != null) {
                MainTabModel(tabItems)
            } else {
                null
            }
        }
    }
}
