/*
 * Shows an offerwall screen and holds a corporate-member flag on from onCreate until onDestroy.
 * onCreate picks the theme, inflates the binding, registers the result launcher and then calls
 * showOfferwall. showOfferwall sets an SDK close listener that backs out, then passes
 * CorpMemberHelper.runIfLoggedIn two lambdas and the launcher. The launcher's result either reruns
 * showOfferwall or backs out.
 */
package com.renlavel.on.offerwall

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.renlavel.R
import com.renlavel.on.main.activity.BaseActivity
import app.ui.binding.OfferwallActivityBinding
import app.dialog.SimpleMemberNotiDialog
import app.logging.Log2
import app.logging.ThrowableUtils
import member.CorpMemberHelper
import offerwall.core.EventListener
import offerwall.core.OfferwallSdk
import app.theme.PretendardTheme

class OfferwallActivity : BaseActivity() {

    /**
     * Stays null until registerResultLauncher runs, so showOfferwall must be called after
     * registration or it hands null to runIfLoggedIn.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The activity count treated as alone in the task. It is also the fallback when no task info
     * exists, so a missing task selects the white theme.
     */
    private val defaultActivityCount = 1
    @set:JvmName("setVisibleState")
    private var visible by mutableStateOf(false)


    private var binding: OfferwallActivityBinding? = null


    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the whole flow runs again, including setting the close listener
                // again.
                showOfferwall()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showOfferwall() {
        // Exceptions from the SDK or the helper are only logged, which leaves the activity open.
        runCatching {

            OfferwallSdk.setOfferListener(object : EventListener {
                override fun onClose() {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
            CorpMemberHelper.runIfLoggedIn(
                this,
                {
                    // Set before setContent so the dialog first composes as shown. Its onClose
                    // clears the flag, which hides the dialog but keeps the content.
                    visible = true
                    binding?.composeView?.setContent {
                        PretendardTheme {
                            SimpleMemberNotiDialog(
                                show = visible,
                                onClose = { visible = false },
                            )
                        }
                    }

                },
                {
                    CorpMemberHelper.showCorpMemberToast(this)
                },
                resultLauncher
            )

        }.onFailure {
            Log2.i("EXCEPTION", ThrowableUtils.getStackTraceString(it))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        CorpMemberHelper.setCorpMember(true)
        // Use the white status bar theme when this is the only activity in the task
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // With two activities in the task the count is 2, so the default theme stays.
        val activityCount = activityManager.appTasks.getOrNull(0)?.taskInfo?.numActivities ?: defaultActivityCount
        if (activityCount == defaultActivityCount) {
            // This must come before super.onCreate for the theme to reach the window.
            setTheme(R.style.WhiteStatusBarBg)
        }
        super.onCreate(savedInstanceState)

        binding = OfferwallActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Registration has to happen before the activity starts, and onCreate meets that.
        registerResultLauncher()
        showOfferwall()
    }

    override fun onDestroy() {
        // Clears the flag that onCreate set.
        CorpMemberHelper.setCorpMember(false)
        super.onDestroy()
    }

}
