package offerwall.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.Log2

/**
 * Intents for the links an offerwall page opens: "intent:" links become the app intent they
 * describe, anything else a plain view intent. Starting one that no app handles falls back to the
 * link's browser_fallback_url, then to the store page of the link's package.
 */
object UrlIntents {

    fun createIntent(context: Context, uri: Uri): Intent =
        if (uri.scheme.equals("intent", ignoreCase = true)) {
            Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                // A page may not start this app's own non-exported screens through an intent link.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
        } else {
            createViewIntent(uri)
        }

    fun createViewIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    /** True when some app took the intent (or its fallback). */
    fun startIntent(context: Context, intent: Intent): Boolean {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Log2.logger.debug("UrlIntents: no app for $intent")
            startFallback(context, intent)
        }
    }

    private fun startFallback(context: Context, intent: Intent): Boolean {
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        val fallback = when {
            !fallbackUrl.isNullOrEmpty() -> createViewIntent(Uri.parse(fallbackUrl))
            !intent.`package`.isNullOrEmpty() ->
                createViewIntent(Uri.parse("market://details?id=${intent.`package`}"))
            else -> return false
        }
        if (context !is android.app.Activity) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(fallback)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
