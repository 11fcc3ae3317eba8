/*
 * Looks up, adds and removes a member's store wishes through the shop repository's review service.
 * Each method builds a request from the logged-in member number (empty when no one is logged in),
 * the item's wish id and, for BrandStoreDibsItem, its lrtrNo. It runs the call inside runCatching
 * and treats result code "200" as success, updating isWish on the items. Any other code, including
 * the null code produced when the repository or service is missing, or any thrown failure, reaches
 * onFailure as a WishResultException.
 */
package app.wish2

import app.model.ModuleConvertParams
import app.util.getNonNull
import com.renlavel.on.retrofit.converter.converters.operate.BrandStoreDibsItem
import com.renlavel.on.retrofit.model.wish.WishStoreDeleteRequest
import com.renlavel.on.retrofit.model.wish.WishStoreRequest
import com.renlavel.on.retrofit.model.wish.WishableData

class StoreWishStrategy(val convertParams: ModuleConvertParams) : WishHandler {
    override suspend fun addWishes(
        items: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (List<WishableData>) -> Unit
    ) {
        val mbNo = convertParams.loginManager?.memberInfo?.mbNo.orEmpty()

        val request = WishStoreRequest(
            mbNo,
            items.map {
                WishStoreRequest.WishStoreRequestItem(
                    it.wishId,
                    getNonNull((it as? BrandStoreDibsItem)?.lrtrNo, "N")
                )
            })

        runCatching {
            convertParams.shopRepository?.reviewService?.checkMemberWishStore(request)
        }.onSuccess { resp ->
            when (resp?.resultCode) {
                "200" -> {
                    // Only entries with status "Y" mark an item, and only the first item whose
                    // wishId equals trNo and whose lrtrNo matches. Items that are not matched keep
                    // their previous isWish and are not reset to false.
                    resp?.items?.filter { it.status == "Y" }?.forEach {
                        items.firstOrNull { m ->
                            m.wishId == it.trNo && getNonNull(
                                (m as? BrandStoreDibsItem)?.lrtrNo,
                                "N"
                            ) == it.lrtrNo
                        }?.isWish = true
                    }

                    // The caller gets back the same list it passed in, changed in place.
                    onSuccess(items)
                }

                else -> onFailure?.invoke(WishResultException(resp?.resultCode))
            }
        }.onFailure { e ->
            onFailure?.invoke(WishResultException(throwable = e))
        }
    }

    override suspend fun addWish(
        item: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (WishableData) -> Unit
    ) {
        // If there is no dibsTracker, or buildStoreBody returns null, the method returns without
        // calling either callback.
        val dibsTracker = convertParams.dibsTracker ?: return

        val mbNo = convertParams.loginManager?.memberInfo?.mbNo.orEmpty()

        val body = dibsTracker.buildStoreBody(
            memberNo = mbNo,
            tradeNo = item.wishId.orEmpty(),
            lrtrNo = (item as? BrandStoreDibsItem)?.lrtrNo.orEmpty()
        ) ?: return

        runCatching {
            convertParams.shopRepository?.reviewService?.addWishStore(body)
        }.onSuccess {
            when (it?.resultCode) {
                "200" -> {
                    item.isWish = true
                    onSuccess(item)
                }

                else -> onFailure?.invoke(WishResultException(it?.resultCode))
            }
        }.onFailure { e ->
            onFailure?.invoke(WishResultException(throwable = e))
        }
    }

    override suspend fun removeWish(
        item: WishableData,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (WishableData) -> Unit
    ) {
        val mbNo = convertParams.loginManager?.memberInfo?.mbNo.orEmpty()

        // Unlike addWishes, lrtrNo is passed as it is, so it is null for items that are not
        // BrandStoreDibsItem.
        val request = WishStoreDeleteRequest(
            mbNo,
            item.wishId,
            (item as? BrandStoreDibsItem)?.lrtrNo
        )

        runCatching {
            convertParams.shopRepository?.reviewService?.deleteWishStore(request)
        }.onSuccess {
            when (it?.resultCode) {
                "200" -> {
                    item.isWish = false
                    onSuccess(item)
                }

                else -> onFailure?.invoke(WishResultException(it?.resultCode))
            }
        }.onFailure { e ->
            onFailure?.invoke(WishResultException(throwable = e))
        }
    }
}
