/*
 * Reads the callType query parameter of a URL; when it is absent, the result is null.
 */
package app.link

import android.net.Uri
import app.ui.decor.runSafely

object UrlCallType {
    fun getCallType(url: String): String? {
        return runSafely { Uri.parse(url).getQueryParameter("callType") }
    }
}
