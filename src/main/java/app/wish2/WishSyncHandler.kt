/*
 * Keeps the isWish flags of WishableData in step with BrandWishManager. addWish and removeWish
 * each send one request keyed by the item's wishId, plus lrtrNo when the item also implements
 * ImpressionTrackers. On a true result they flip isWish and pass the same object to onSuccess;
 * otherwise they report a WishResultException. updateWishes requests a summary for every item with
 * an id, then sets each item's isWish from the returned map, looked up by the key from
 * buildWishKey.
 */
package app.wish2

import app.model.ModuleConvertParams
import app.wish.BrandWishAddRequest
import app.wish.BrandWishRemoveRequest
import com.renlavel.on.retrofit.model.wish.WishableData
import com.renlavel.on.wish.BrandWishManager
import com.renlavel.on.wish.BrandWishSummaryRequestItem

class WishSyncHandler(
    private val convertParams: ModuleConvertParams
) : WishHandler {
    override suspend fun addWish(wishable: WishableData, onFailure: ((WishResultException) -> Unit)?, onSuccess: (WishableData) -> Unit) {
        // A null or blank id returns at once, and neither callback is called.
        if (wishable.wishId.isNullOrBlank()) {
            return
        }
        // Items that do not implement ImpressionTrackers send a null lrtrNo.
        val trackerData = (wishable as? ImpressionTrackers)
        val lrtrNo = trackerData?.lrtrNo

        if (BrandWishManager.addWish(BrandWishAddRequest(tradeNo = wishable.wishId.orEmpty(), lrtrNo = lrtrNo))) {
            wishable.isWish = true
            onSuccess(wishable)
        } else {
            onFailure?.invoke(WishResultException())
        }
    }

    override suspend fun removeWish(wishable: WishableData, onFailure: ((WishResultException) -> Unit)?, onSuccess: (WishableData) -> Unit) {
        if (wishable.wishId.isNullOrBlank()) {
            return
        }
        val trackerData = (wishable as? ImpressionTrackers)
        val lrtrNo = trackerData?.lrtrNo

        if (BrandWishManager.removeWish(BrandWishRemoveRequest(tradeNo = wishable.wishId.orEmpty(), lrtrNo = lrtrNo))) {
            wishable.isWish = false
            onSuccess(wishable)
        } else {
            onFailure?.invoke(WishResultException())
        }
    }

    override suspend fun updateWishes(
        wishData: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (List<WishableData>) -> Unit
    ) {
        // An empty list succeeds at once without contacting BrandWishManager.
        if (wishData.isEmpty()) {
            onSuccess(wishData)
            return
        }
        // Any exception thrown while building the request, loading the summary or running
        // onSuccess is caught here and passed to onFailure inside a WishResultException.
        runCatching {
            // Items with a null or empty id are left out of the request, and an lrtrNo of "0" is
            // sent as null.
            val items = wishData.filter { !it.wishId.isNullOrEmpty()}.map { wishableData ->
                val trackerData = (wishableData as? ImpressionTrackers)
                val lrtrNo = trackerData?.lrtrNo
                BrandWishSummaryRequestItem(
                    tradeNo = wishableData.wishId.orEmpty(),
                    lrtrNo = lrtrNo?.takeIf { it != "0" }
                )
            }
            val summary = BrandWishManager.loadWishSummary(items)
            // A null summary leaves every isWish unchanged but still reports success.
            if (summary == null) {
                onSuccess(wishData)
            } else {
                wishData.forEach { data ->
                    val trackerData = (data as? ImpressionTrackers)
                    // The lookup key must use the same "0"-to-null rule as the request. An item
                    // whose lrtrNo is "0" and an item with no tracker therefore resolve to the
                    // same key.
                    val lrtrNo = trackerData?.lrtrNo?.takeIf { it != "0" }
                    val wishStat = BrandWishManager.buildWishKey(trNo = data.wishId, lrtrNo = lrtrNo)
                    // Items missing from the summary, including those skipped for an empty id,
                    // become false.
                    data.isWish = summary[wishStat] ?: false
                }
                onSuccess(wishData)
            }
        }.onFailure { throwable ->
            onFailure?.invoke(WishResultException(throwable = throwable))
        }
    }

}
