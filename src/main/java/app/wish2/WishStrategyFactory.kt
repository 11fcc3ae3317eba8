/*
 * Maps a module id to a WishHandler. Three ids share WishSyncHandler, "brand_03" gets
 * WishToggleHandler and "store_03" gets StoreWishStrategy. Any other id is logged as an error and
 * yields null, and WishDispatcher then skips every wish call.
 */
package app.wish2

import app.logging.Log2
import app.model.ModuleConvertParams

class WishStrategyFactory(val convertParams: ModuleConvertParams) {

    fun createStrategy(): WishHandler? {  // 지원하지 않는 모듈이면 null 반환
        when (convertParams.module.moduleId) {
            "pd_bn_n01", "pd_bn_n02", "pd_bn_n04" -> return WishSyncHandler(convertParams)
            "brand_03" -> return WishToggleHandler(convertParams)
            "store_03" -> return StoreWishStrategy(convertParams)
            else -> Log2.logger.e("WishStrategyFactory - Unsupported module: ${convertParams.module.moduleId}")
        }
        return null
    }
}
