/*
 * Logs each quick cart response, then routes success and error to their handlers, which reach the
 * fragment through this object.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.Response

class QuickCartDataChanged(val fragment: MainBaseFragment) :
    ((Response<*>) -> Unit) {
    override fun invoke(response: Response<*>) {
        Logger.d("quickCart", "dataChanged $response")

        response.onSuccess(QuickCartSuccessHandler(this))
            .onError(QuickCartErrorHandler(this))
    }
}
