/*
 * Callback that passes any response unchanged to the companion's handleResponse together with the
 * activity.
 */
package com.renlavel.on.main.activity

/** 응답 처리를 OnMainActivity.handleResponse에 위임 */
class ResponseHandler(private val activity: OnMainActivity) : (Any) -> Unit {
    override fun invoke(response: Any) {
        OnMainActivity.Companion.handleResponse(activity, response)
    }
}
