package com.renlavel.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import com.renlavel.MainActivity
import com.renlavel.R
import com.renlavel.on.widget.LotteEventWidgetReceiver
import com.renlavel.on.widget.LotteSearchBarWidgetReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The old web-shell app's 4x1 home-screen widget: each button opens that app's main screen on its own page. The
 * manifest offers the launcher only the app's own widgets.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetTest {

    @Test
    fun theLauncherIsOfferedOnlyTheAppsOwnWidgetsAndNoReferrerReceiver() {
        val app = RuntimeEnvironment.getApplication()
        fun receivers(action: String) = app.packageManager
            .queryBroadcastReceivers(Intent(action).setPackage(app.packageName), PackageManager.GET_META_DATA)
            .map { it.activityInfo.name }.toSet()
        assertEquals(setOf(LotteSearchBarWidgetReceiver::class.java.name, LotteEventWidgetReceiver::class.java.name),
            receivers(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        assertEquals(emptySet<String>(), receivers("com.android.vending.INSTALL_REFERRER"))
        assertEquals(emptyList<Any>(), app.packageManager.queryIntentActivities(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.packageName), 0))
    }

    @Test
    fun eachButtonOpensTheMainScreenOnItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The old widget is no longer in the manifest; it is placed here directly, and the provider draws it as the system would ask.
        val id = widgets.createWidget(Widget_4_1::class.java, R.layout.widget_layout_4_1)
        val widget = widgets.getViewFor(id)
        for ((button, page) in listOf(R.id.logo to "main", R.id.search to "search", R.id.delivery to "delivery", R.id.my to "mypage")) {
            widget.findViewById<android.view.View>(button).performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component?.className)
            assertEquals("lotteshopping://$page", opened.dataString)
        }
    }
}
