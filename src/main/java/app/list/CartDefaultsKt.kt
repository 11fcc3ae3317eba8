package app.list

import com.renlavel.on.product.retrofit.model.RegistCartReqModel

/**
 * One product's part of a multi-product cart request: the request, sent as a plain cart add
 * ("N") unless it says it is a direct purchase.
 */
fun applyCartDefaults(request: RegistCartReqModel): List<RegistCartReqModel> {
    if (request.drtPurYn == null) {
        request.drtPurYn = "N"
    }
    return listOf(request)
}
