package com.renlavel.widget

import android.appwidget.AppWidgetManager
import com.renlavel.MainActivity
import com.renlavel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 4x1 home-screen widget: each button opens the app's main screen on its own page. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetTest {

    @Test
    fun eachButtonOpensTheMainScreenOnItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The launcher places the widget: the system asks the provider to draw it.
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
