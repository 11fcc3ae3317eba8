/*
 * Fetches the base model through the view model's request service. It reports the stamp membership
 * result to onSuccess or onError, with an error message.
 */
package app.obreto

import com.renlavel.on.retrofit.model.ObreToBaseModel
import app.logging.Log2
import kotlin.coroutines.cancellation.CancellationException

// ===== Request stamp check =====
suspend fun requestStampCheck(
    viewModel: ObreToViewModel,
    onError: (String) -> Unit,
    onSuccess: () -> Unit
) {
    // A thrown request or failed cast both land in onFailure as a network error; cancellation is rethrown.
    runCatching {
        val apiService = viewModel.mainBffRequestService
        apiService.getObreToBase() as ObreToBaseModel
    }
        .onSuccess { response ->
            val responseData = response.data

            // The return code must be "200" and the data must be non-null. For example, "200" with
            // null data goes to the Data Error branch.
            if (response.returnCode == "200" && responseData != null) {
                when {
                    // Because the value is compared with true, a null stampMember counts as not a
                    // member.
                    responseData.stampMember == true -> onSuccess()
                    else -> onError("Not a stamp member")
                }
            } else {
                onError("Data Error $responseData")
            }
        }
        .onFailure { e ->
            if (e is CancellationException) throw e
            Log2.e("ObreToViewModel - requestObreToBaseCheck error : $e")
            onError("Network Error $e")
        }
}
