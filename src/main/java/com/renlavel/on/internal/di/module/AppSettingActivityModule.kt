/*
 * Supplies the Lifecycle of the AppSettingActivity it is given, read straight from that activity;
 * the module holds no state.
 */
package com.renlavel.on.internal.di.module

import androidx.lifecycle.Lifecycle
import com.renlavel.on.velrito.appsetting.AppSettingActivity

class AppSettingActivityModule {

    /**
     * Returns the activity's own lifecycle.
     */
    fun provideLifecycle(activity: AppSettingActivity): Lifecycle {
        return activity.lifecycle
    }
}
