/*
 * Looks up preloaded JSON under "pd_message_list" in productRepository and parses it into a
 * MessageCodeResponseModel; a null from any step makes the result null.
 */
package app.product.detail2

import app.util.AppHelpers
import com.renlavel.on.retrofit.model.MessageCodeResponseModel

fun ProductDetailViewModel.messageListLoadCoroutine(): MessageCodeResponseModel? {
    val preloadJson = productRepository?.getPreloadJson("pd_message_list")
    val preload = preloadJson?.let {
        AppHelpers.parseJsonObjectSafely(it)?.let { jsonObject ->
            AppHelpers.fromJsonSafely(jsonObject, MessageCodeResponseModel::class.java)
        }
    }
    return preload
}
