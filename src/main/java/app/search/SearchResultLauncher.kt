/*
 * Opens the search-result web view through Mover with the mall number and keyword as URL
 * parameters; create() only returns a new instance.
 */
package app.search

import android.content.Context
import com.renlavel.on.mover.Mover
import java.net.URLEncoder
import java.util.HashMap
import link.LinkType
import app.webview.WebUrls.INSTANCE as WebUrls

class SearchResultLauncher {

    companion object {
        fun create(): SearchResultLauncher {
            return SearchResultLauncher()
        }
    }

    fun openSearchResult(context: Context, keyword: String, mallNo: String) {
        // An empty keyword opens nothing.
        if (keyword.isEmpty()) {
            return
        }
        val params = HashMap<String, String>().apply {
            this["mallId"] = mallNo
            // Encoded here with UTF-8 form encoding, so spaces become '+'.
            this["q"] = URLEncoder.encode(keyword, "UTF-8")
        }
        Mover.openLanding(
            Mover.Params(context, LinkType.SEARCH_RESULT_WEBVIEW).apply {
                setGetUrl(WebUrls.instance.searchUrl)
                setUrlParams(params)
            }
        )
    }
}
