package app.wish2

import com.renlavel.on.retrofit.model.wish.WishableData

/**
 * One module kind's way to add, remove and look up wishes; WishStrategyFactory picks it and
 * WishDispatcher calls it. Each result comes back through onSuccess or onFailure.
 */
interface WishHandler {
    suspend fun addWish(
        wishable: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (WishableData) -> Unit,
    )

    suspend fun removeWish(
        wishable: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (WishableData) -> Unit,
    )

    /** Marks which of items are wished; handlers that look wishes up by list name it updateWishes. */
    suspend fun addWishes(
        items: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (List<WishableData>) -> Unit,
    ) = updateWishes(items, onFailure, onSuccess)

    /** With no lookup of its own, a handler reports the items as they are. */
    suspend fun updateWishes(
        wishData: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (List<WishableData>) -> Unit,
    ) = onSuccess(wishData)
}
