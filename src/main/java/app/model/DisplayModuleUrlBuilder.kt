/*
 * Builds a display-module URL from the server base URL, the display-module path and the id that
 * dummyRequestIdMap gives for moduleId. It then appends the supplier's request parameters as
 * encoded query parameters.
 */
package app.model

import android.net.Uri
import server.ServerUrlProvider
import com.renlavel.on.retrofit.model.dummyRequestIdMap

class DisplayModuleUrlBuilder : ModuleUrlBuilder {
    
    override fun buildUrl(
        params: ModuleConvertParams,
        moduleId: String,
        getRequestParamsMap: () -> Map<String, String>?
    ): String {
        val baseUrl = ServerUrlProvider.baseUrl.plus("/m/display/module/") +
            (dummyRequestIdMap[moduleId] ?: "")
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        // The supplier is called once per build; a null map leaves the URL without a query.
        val requestParamsMap = getRequestParamsMap()
        
        requestParamsMap?.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
        }

        return uriBuilder.build().toString()
    }
}
