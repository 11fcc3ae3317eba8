package app.util

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Looper
import app.analytics.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renlavel.on.splash.LotteSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher icon: when the app goes to the background it keeps the icon alias that remote config calls for. */
@RunWith(RobolectricTestRunner::class)
class LauncherIconSwitchTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pm get() = app.packageManager
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val defaultIcon = ComponentName(app, LauncherIconType.DEFAULT.componentName)

    @After
    fun resetRemoteConfig() {
        remoteConfig.setServerValues(emptyMap())
        remoteConfig.fetch(0)
        remoteConfig.activate()
    }

    private fun launcherEntries(): List<String> = pm.queryIntentActivities(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0,
    ).map { it.activityInfo.targetActivity ?: it.activityInfo.name }

    @Test
    fun backgroundRestoresTheDefaultIconWhenTheEventIconIsUnknown() {
        // An earlier event icon had taken the launcher; the running event names an icon this build lacks.
        pm.setComponentEnabledSetting(defaultIcon, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        remoteConfig.setServerValues(mapOf("launcher_icon" to """{"lton": {"eventIconList": [{"iconId": "spring",
            "displayStartTime": "2020-01-01T00:00:00.000+0900", "displayEndTime": "2099-12-31T00:00:00.000+0900"}]}}"""))
        RemoteConfigManager.fetchWithTimeout()
        shadowOf(Looper.getMainLooper()).idle()

        // The process goes to the background (the last activity stops).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(defaultIcon))
        // The launcher's entry opens the splash.
        assertEquals(listOf(LotteSplashActivity::class.java.name), launcherEntries())
    }
}
