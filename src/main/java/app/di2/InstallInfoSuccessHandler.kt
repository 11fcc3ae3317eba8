/*
 * Success callback for an install-info call: a "200" returnCode logs, sets firstLoginInfo on the
 * context, which must be a BaseWebViewActivity, and clears the install-info subscriptions; other
 * codes do nothing.
 */
package app.di2

import android.content.Context
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.webview.BaseWebViewActivity
import app.logging.Log2

class InstallInfoSuccessHandler(
    private val context: Context,
    private val loginManager: LoginManager
) : (BaseResModel<*>) -> Unit {
    override fun invoke(response: BaseResModel<*>) {
        if (response.returnCode == "200") {
            Log2.logger.log("InstallInfoApi, Success")
            (context as BaseWebViewActivity).configValue.firstLoginInfo = true
            // clear() disposes the held subscriptions but leaves the container reusable.
            loginManager.installInfoDisposable.clear()
        }
    }
}
