/*
 * Opens the search-result web view for a keyword and mall number, passing them as URL parameters
 * to Mover together with WebConfig.URL_SEARCH_KEYWORD; an empty keyword opens nothing.
 */
package com.renlavel.on.search

import android.content.Context
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.WebConfig
import java.net.URLEncoder

class LandingSearchResult {

    companion object Instance {
        /**
         * Each access builds a new LandingSearchResult, so no instance is shared between callers.
         */
        val landingInstance: LandingSearchResult
            get() = LandingSearchResult()
    }

    fun moveToSearchResult(context: Context, keyword: String, mallNo: String){
        if(keyword.isEmpty())
            return
        val paramsMap = hashMapOf<String, String>().apply {
            this["mallId"] = mallNo
            // URLEncoder uses form encoding, so a keyword such as "a b" is sent as "a+b".
            this["q"] = URLEncoder.encode(keyword, "UTF-8")
        }

        val option =  Mover.Params(context, LandingType.SEARCH_RESULT_WEBVIEW).apply {
            getUrl  = WebConfig.URL_SEARCH_KEYWORD
            urlParams = paramsMap
        }
        Mover.move(option)
    }
}
