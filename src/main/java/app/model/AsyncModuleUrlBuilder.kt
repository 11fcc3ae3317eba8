/*
 * Builds a module's async request URL: the module's asyncUrl is the base, and every entry of the
 * request-parameter map is appended as an encoded query parameter.
 */
package app.model

import android.net.Uri

class AsyncModuleUrlBuilder : ModuleUrlBuilder {
    
    override fun buildUrl(
        params: ModuleConvertParams,
        moduleId: String,
        getRequestParamsMap: () -> Map<String, String>?
    ): String {
        val baseUrl = params.module.asyncUrl ?: ""
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        val requestParamsMap = getRequestParamsMap()
        
        requestParamsMap?.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder.build().toString()
    }
}
