/*
 * Evaluates the script on the main thread, reposting the call there when it is invoked from
 * another thread.
 */
package app.util2

import android.os.Looper
import android.webkit.WebView

fun WebView.sendJavascript(script: String) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        post { sendJavascript(script) } // 메인 스레드에서 다시 호출
        return
    }
    evaluateJavascript(script, null)
}
