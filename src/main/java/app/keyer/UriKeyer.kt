/*
 * Builds cache keys from URIs.
 */
package app.keyer

import android.net.Uri
import app.util.compat.UriUtils
import request.RequestContext

class UriKeyer : KeyGenerator2 {
    override fun generateKey(obj: Any, context: RequestContext): String {
        return keyFor(obj as Uri, context)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun keyFor(uri: Uri, context: RequestContext): String {
        // Resource URIs get the current configuration's key appended, so the same URI gives a
        // distinct key under each configuration. Other URIs use their string as the key.
        if (uri.scheme == "android.resource") {
            val config = context.context.resources.configuration
            return uri.toString() + "-" + UriUtils.configurationKey(config)
        } else {
            return uri.toString()
        }
    }
}
