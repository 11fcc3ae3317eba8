package offerwall.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity

/** Intents for the offerwall's own links. */
object OfwUtils {

    /**
     * The detail screen of the ad a link names through its "ad_id" parameter, with the trace type
     * as "from" and the extra values as string extras; null for a link that names no ad.
     */
    fun resolveDetailIntent(
        context: Context,
        uri: Uri,
        traceType: String?,
        extraInfo: Map<String, Any>?
    ): Intent? {
        val adId = runCatching { uri.getQueryParameter("ad_id") }.getOrNull()?.toIntOrNull() ?: return null
        return Intent(context, OfwDetailActivity::class.java).apply {
            putExtra("AD_ID", adId)
            traceType?.let { putExtra("from", it) }
            extraInfo?.forEach { (key, value) -> putExtra(key, value.toString()) }
        }
    }

    /** The in-app browser for a "vellezo://inappbrowser?url=...&title=..." link; null for any other link. */
    fun inAppBrowserIntent(context: Context, uri: Uri): Intent? {
        if (uri.host != "inappbrowser") return null
        val url = uri.getQueryParameter("url") ?: return null
        return VellezoOfwWebActivity.createIntent(context, url, uri.getQueryParameter("title").orEmpty())
    }
}
