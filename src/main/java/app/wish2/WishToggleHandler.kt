/*
 * Adds, removes and loads brand wishes through the services in convertParams. The logged-in member
 * number is used as the customer, or the empty string when it is unavailable. Each method runs its
 * call inside runCatching and saves any thrown error. With no error, resultCode "200" counts as
 * success and updates isWish; any other code goes to onFailure with that code. A saved error goes
 * to onFailure afterwards. When shopRepository or the service is null, the response is null, so
 * onFailure receives a null result code.
 */
package app.wish2

import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.wish.WishBrandDelete
import com.renlavel.on.retrofit.model.wish.WishBrandRequest
import com.renlavel.on.retrofit.model.wish.WishableData

class WishToggleHandler(
    private val convertParams: ModuleConvertParams
) : WishHandler {
    override suspend fun addWish(wishable: WishableData, onFailure: ((WishResultException) -> Unit)?, onSuccess: (WishableData) -> Unit) {
        // If there is no dibsTracker, or buildBrandBody returns null, addWish returns without
        // calling either callback.
        val insertTracker = convertParams.dibsTracker ?: return
        val customerNo = convertParams.loginManager?.getMemberInfo()?.mbNo ?: ""
        val bundleData = insertTracker.buildBrandBody(customerNo, wishable.wishId.orEmpty()) ?: return

        // The error is kept outside runCatching so the checks below can tell a thrown error from a
        // non-200 response. Only one of the two onFailure paths runs per call.
        var errorThrowable: Throwable? = null

        val response = runCatching {
            convertParams.shopRepository?.reviewService
                ?.suspendInsertWishBrand(bundleData)
        }.onFailure { throwable ->
            errorThrowable = throwable
        }.getOrNull()

        if (errorThrowable == null) {
            // For example, resultCode "500" goes to onFailure with "500", and a missing repository
            // goes to onFailure with null.
            if (response?.resultCode == "200") {
                wishable.isWish = true
                onSuccess(wishable)
            } else {
                onFailure?.invoke(WishResultException(resultCode = response?.resultCode))
            }
        }

        errorThrowable?.also { throwable ->
            onFailure?.invoke(WishResultException(throwable = throwable))
        }
    }

    override suspend fun removeWish(wishable: WishableData, onFailure: ((WishResultException) -> Unit)?, onSuccess: (WishableData) -> Unit) {
        val customerNo = convertParams.loginManager?.getMemberInfo()?.mbNo ?: ""
        // Unlike addWish, no tracker is needed here, and wishId is passed through as is, even when
        // null.
        val bundleData = WishBrandDelete(customerNo, wishable.wishId)

        var errorThrowable: Throwable? = null

        val response = runCatching {
            convertParams.shopRepository?.reviewService
                ?.deleteWishBrand(bundleData)
        }.onFailure { throwable ->
            errorThrowable = throwable
        }.getOrNull()

        if (errorThrowable == null) {
            if (response?.resultCode == "200") {
                wishable.isWish = false
                onSuccess(wishable)
            } else {
                onFailure?.invoke(WishResultException(resultCode = response?.resultCode))
            }
        }

        errorThrowable?.also { throwable ->
            onFailure?.invoke(WishResultException(throwable = throwable))
        }
    }

    override suspend fun updateWishes(
        wishData: List<WishableData>,
        onFailure: ((WishResultException) -> Unit)?,
        onSuccess: (List<WishableData>) -> Unit
    ) {
        val customerNo = convertParams.loginManager?.getMemberInfo()?.mbNo ?: ""
        // Items with a null wishId are left out of the request.
        val bundleData = WishBrandRequest(customerNo, wishData.mapNotNull { it.wishId })
        var errorThrowable: Throwable? = null
        val response = runCatching {
            convertParams.shopRepository?.mainRequestService?.postWishBrand(bundleData)
        }.onFailure { throwable ->
            errorThrowable = throwable
        }.getOrNull()

        if (errorThrowable == null) {
            if (response?.resultCode == "200") {
                // Only entries with status "Y" mark an item as wished. Other items keep their
                // current flag, and none is set to false. If several items share an id, only the
                // first is updated.
                response.data?.filter { it.status == "Y" }?.forEach { item ->
                    wishData.firstOrNull { it.wishId == item.itemNo }?.isWish = true
                }
            } else {
                onFailure?.invoke(WishResultException(resultCode = response?.resultCode))
            }
            // This also runs after a non-200 onFailure, so the caller gets both callbacks, with
            // the list unchanged.
            onSuccess(wishData)
        }

        errorThrowable?.also { throwable ->
            onFailure?.invoke(WishResultException(throwable = throwable))
        }

    }

}
