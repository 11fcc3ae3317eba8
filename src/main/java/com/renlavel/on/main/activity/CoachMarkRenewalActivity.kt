package com.renlavel.on.main.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import app.di2.AppLaunchState
import coachmark.CoachMarkRenewalContent
import javax.inject.Inject

/**
 * The guide shown once after the home's renewal: three pages the member swipes or steps through
 * with "next", then "start" (or "skip" at any page) closes it.
 */
class CoachMarkRenewalActivity : BaseInjectActivity() {

    @Inject
    lateinit var mainProperty: AppLaunchState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoachMarkRenewalContent(onFinish = ::close)
        }
    }

    private fun close() {
        if (isFinishing) return
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
