/*
 * Opens the login web view at either the login URL or the member-registration URL, chosen by a
 * flag in the params. A positive requestCode asks for a result, while zero or below starts the
 * screen normally.
 */
package com.renlavel.on.mover.sub

import androidx.appcompat.app.AppCompatActivity

import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.mover.BaseMover
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.LoginWebViewActivity
import com.renlavel.on.webview.WebConfig

/**
 *
 * 로그인, 회원가입 웹뷰 Mover 액티비티
 *
 */
class LoginWebViewMover(params: Mover.Params) : BaseMover(params) {

    private val loginUrl = WebConfig.URL_LOGIN
    private val registUrl = WebConfig.URL_REGIST_MEMBER
    private val isRegistFirstInLoginWebMover = params.isRegistFirstInLoginWebMover

    override fun getTargetClass() = LoginWebViewActivity::class.java

    override var requestCode: Int = params.requestCode

    override fun move() {

        Logger.d(
            LoginWebViewMover::class.java.simpleName,
            "From ${context::class.java.simpleName} To ${getTargetClass()}"
        )

        val intent = makeIntent(
            context,
            getTargetClass(),
            mapOf(
                "com.renlavel.on.EXTRA_WEB_URL" to (if (isRegistFirstInLoginWebMover) registUrl else loginUrl)
            )
        )
        // Unlike the common web view mover, zero does not count as a request code here.
        if (requestCode > 0) {
            (context as? AppCompatActivity)?.startActivityForResult(intent, requestCode).also {
                // startActivityForResult returns Unit, so null here means the context was not an
                // AppCompatActivity, and the plain start is used instead.
                if (it == null) {
                    context.startActivity(intent)
                }
            }
        } else {
            context.startActivity(intent)
        }
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
