/*
 * Clears every CookieManager cookie and flushes the store; the removal callback may run after
 * flush returns, and it logs whether any cookies were removed.
 */
package app.di2

import android.webkit.CookieManager
import app.logging.Log2

internal fun clearCookies() {
    val cookieManager = CookieManager.getInstance()
    cookieManager.removeAllCookies { removeCookies ->
        logCookieRemoval(cookieManager, removeCookies)
    }
    cookieManager.flush()
}

private fun logCookieRemoval(cookieManager: CookieManager, removeCookies: Boolean?) {
    Log2.logger.log(cookieManager.javaClass.simpleName + " logout, removeCookies: " + removeCookies)
}
