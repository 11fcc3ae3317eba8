package app.wish2

import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.wish.WishableData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WishDispatcher(convertParams: ModuleConvertParams, private val scope: CoroutineScope) {
    // 모듈별 전략을 보관
    private val strategy: WishHandler? = WishStrategyFactory(convertParams).createStrategy()

    /**
     * 위시리스트 토글(위시 추가/제거)
     *
     * @param item WishableData 객체로, 위시 추가/제거할 아이템
     * @param onFailure 실패 시 호출되는 콜백
     */
    fun toggleWish(
        item: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onResult: (WishableData) -> Unit,
    ) {
        scope.launch {
            // The direction comes from the current flag. The handler flips it only on a "200"
            // result.
            if (item.isWish) strategy?.removeWish(item, onFailure, onResult)
            else strategy?.addWish(item, onFailure, onResult)
        }
    }

    /**
     * @param items 위시 여부를 조회할 아이템 리스트
     * @param onFailure 실패 시 호출되는 콜백
     */
    fun toggleWishes(
        items: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onResult: (List<WishableData>) -> Unit,
    ) {
        scope.launch {
            // This only queries and marks wished items. It never removes any.
            strategy?.addWishes(items, onFailure, onResult)
        }
    }
}
