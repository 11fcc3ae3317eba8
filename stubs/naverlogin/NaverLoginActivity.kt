// Stand-in for the Naver login SDK's sign-in screen (the SDK is not in this build): it signs no
// one in and answers its caller's launcher at once with RESULT_CANCELED.
package naverlogin

import android.app.Activity
import android.os.Bundle

class NaverLoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
