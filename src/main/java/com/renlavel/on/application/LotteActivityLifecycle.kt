/*
 * Counts live activities so that other code can ask whether the app is running. Registered as
 * application lifecycle callbacks, it adds one on each creation and subtracts one on each
 * destruction, skipping LinkActivity. isAppRunning reports whether the count is above zero.
 */
package com.renlavel.on.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.link.LinkActivity

class LotteActivityLifecycle : Application.ActivityLifecycleCallbacks {

    private var createdActCnt: Int = 0

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.e("LotteActivityLifecycle", "onActivityDestroyed : ${activity.javaClass.simpleName}")
        setCreatedActCnt(activity, false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.e("LotteActivityLifecycle", "onActivityCreated : ${activity.javaClass.simpleName}")
        setCreatedActCnt(activity, true)
    }

    override fun onActivityResumed(activity: Activity) {

    }


    private fun setCreatedActCnt(act: Activity, isAdd: Boolean) {
        // Skipping LinkActivity means that screen alone never makes the app count as running.
        if(act is LinkActivity) return
        if(isAdd) {
            createdActCnt++
        } else if(createdActCnt > 0) {
            createdActCnt--
        }
    }

    fun isAppRunning(): Boolean {
        Logger.d("LotteActivityLifecycle", ">>> isAppRunning <<< : (Activity count : $createdActCnt)")
        // Reads the plain field without synchronization, so it relies on lifecycle callbacks
        // running on the main thread.
        return createdActCnt > 0
    }
}
