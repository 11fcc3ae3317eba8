package app.model

import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.event.ListUpdatedInfo
import app.event.ShopRepository
import app.injection.ListPair
import app.sticky.SubTabListener
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.DpShopModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * What a module converter gets from the list that owns it: the module to convert, where its items
 * start in the page list, the shop's filter values, the session and config singletons, the
 * repository for its requests, and the callbacks through which it reports list changes back.
 */
class ModuleConvertParams(
    val module: DpShopModule,
    val moduleStartIndex: Int,
    val loginManager: LoginManager? = null,
    val userInfo: ModuleUserInfo = ModuleUserInfo(),
    val safetyScope: CoroutineScope? = null,
    // Emits the whole page list whenever a run of items is replaced, so a converter can find
    // where its module now starts.
    val listUpdatedFlow: Flow<ListUpdatedInfo>? = null,
    // Replaces the converter's old items (ListPair.originalList) by its new ones in the page list.
    val listChangeListener: ((ListPair) -> Unit)? = null,
    val onItemUpdate: ((ListPair) -> Unit)? = null,
    val appLaunchState: AppLaunchState? = null,
    val appConfig: ConfigPrefStore? = null,
    val dibsTracker: DibsTracker? = null,
    val shopRepository: ShopRepository? = null,
    val subTabListener: SubTabListener? = null,
    val onScroll: ((viewId: String, position: Int) -> Unit)? = null,
    // Reloads the page after lastPosition with the shop given by refreshKey.
    val onProductLoad: ((refreshKey: String?, lastPosition: Int) -> Unit)? = null,
    // Shows (true) or hides the page's refresh button, with the module's analytics data.
    val refreshCallback: ((isShow: Boolean, data: JsonObject?) -> Unit)? = null,
) {
    // Other names the converters read the same members by.
    val dpShopModule get() = module
    val moduleData get() = module
    val originData get() = module
    val moduleInfo get() = module
    val moduleHolderEntity get() = module
    val moduleEntity get() = module
    val moduleInformation get() = module
    val shopModule get() = module
    val startIndex get() = moduleStartIndex
    val userSession get() = loginManager
    val repository get() = shopRepository
    val moduleRequester get() = shopRepository
    val eventFlow get() = listUpdatedFlow
}
