/*
 * Receives the boolean result of a CookieManager cookie removal and only logs it, together with
 * the manager's class name.
 */
package com.renlavel.on.internal.di.module

import android.webkit.CookieManager
import android.webkit.ValueCallback
import com.renlavel.on.core.utils.Logger

class RemoveCookiesCallback<T> (private val cookieManager: CookieManager) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        Logger.d("${cookieManager.javaClass.simpleName} logout, removeCookies: $value")
    }
}
