package com.renlavel.on.main.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.di2.ConfigPrefStore
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit.idle
import com.renlavel.on.HomeShellTestKit.texts
import com.renlavel.on.mover.Mover
import com.renlavel.on.webview.screen.CommonWebViewActivity
import link.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer

/** The side menu as the SIDE_MENU route opens it (the category button of the malls other than mall 1). */
@RunWith(RobolectricTestRunner::class)
class SideMenuActivityTest {

    private lateinit var server: ShopServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty(ShopServer.URL_PROPERTY, server.baseUrl)
        ConfigPrefStore(app).deviceMktFlag = "N"
    }

    @After
    fun tearDown() {
        System.clearProperty(ShopServer.URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun showsTheCategoriesAndATapOpensOne() {
        val menu = openSideMenu()
        val shown = await("the categories") { texts(menu.window.decorView).takeIf { "Shoes" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Outer", "Knit", "Bags", "Customer center")))

        tap(menu.window.decorView, "Shoes")
        val page = shadowOf(menu).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component?.className)
        assertEquals("${server.baseUrl}/m/display/category/Shoes", page.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
    }

    @Test
    fun closesWhenTheCategoriesCannotBeHad() {
        server.shutdown()
        val menu = openSideMenu()
        await("the side menu to close") { menu.takeIf { it.isFinishing } }
    }

    private fun openSideMenu(): SideMenuActivity {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(from, LinkType.SIDE_MENU))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SideMenuActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SideMenuActivity::class.java, intent).setup().get()
    }

    /** Taps the view showing [text]: the nearest clickable view around it. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View? = find(root) ?: throw AssertionError("nothing shows $text")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("$text is not clickable")).performClick()
        idle()
    }
}
