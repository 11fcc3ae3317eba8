package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ConfigPrefStore
import app.di2.ShopLogin
import app.injection.BaseViewHolder
import app.injection.ItemAdapter
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit.await
import com.renlavel.on.HomeShellTestKit
import com.renlavel.on.HomeShellTestKit.idleAtMost
import com.renlavel.on.main.activity.OnMainActivity
import com.google.gson.JsonParser
import com.renlavel.on.main.fragment.ShopFragment
import com.renlavel.on.product.activity.ProductDetailActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import injection.ViewHolderType
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.stub.ShopServer
import java.io.File

/**
 * Test helper: the home screen (a new one, or [home] as it is now) opened on one shop tab, with the
 * tab's module list loaded to its end, and the holders its adapter makes for it. With
 * [drawsEveryFrame] the main looper is run by [idleAtMost]: the tab shows a view that draws on
 * every frame, so a full idle would never end.
 */
class ShopTabScreen(tabName: String, drawsEveryFrame: Boolean, val home: OnMainActivity) {

    constructor(tabName: String, drawsEveryFrame: Boolean) :
        this(tabName, drawsEveryFrame, Robolectric.buildActivity(OnMainActivity::class.java).setup().get())

    constructor(tabName: String) : this(tabName, false)

    /** Runs the main looper's due tasks. */
    val idle: () -> Unit = if (drawsEveryFrame) ({ idleAtMost() }) else ({ HomeShellTestKit.idle() })

    val list: RecyclerView

    init {
        await("the home tabs", idle) { home.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 1 } }
        list = await("the list of $tabName", idle) {
            // The tab bar may be filled again after the first answer: the tab is chosen again until its list shows.
            val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tabName }.takeIf { !it.isSelected }?.select()
            shopFragments(home.supportFragmentManager).firstOrNull { it.isResumed && it.isVisible && it.userVisibleHint }?.view
                ?.let { view -> lists(view).firstOrNull { ((it.adapter as? ItemAdapter)?.itemCount ?: 0) > 1 } }
        }
        loadToEnd()
        // Pages the home screen opened on its own (a start-up popup) are not the taps' pages.
        while (shadowOf(home).nextStartedActivity != null) continue
    }

    val adapter: ItemAdapter get() = list.adapter as ItemAdapter

    /** Where the holders under test are shown: a window of their own, on top of the home screen. */
    private val host = FrameLayout(home).also {
        home.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The holder that the tab's adapter creates and binds for the [nth] item of [type] (from 0),
     * shown on the screen (pagers lay out their pages only once shown).
     */
    fun holder(type: ViewHolderType, nth: Int = 0): BaseViewHolder {
        // A module that loads its items on its own (the product modules) may come in late.
        val position = await("$type number $nth in the list", idle) {
            loadToEnd()
            adapter.currentList.withIndex().filter { it.value.viewType == type.ordinal }.getOrNull(nth)?.index
        }
        val holder = adapter.onCreateViewHolder(list, type.ordinal)
        adapter.onBindViewHolder(holder, position)
        host.removeAllViews()
        host.addView(holder.itemView)
        adapter.onViewAttachedToWindow(holder)
        layout(holder.itemView, idle)
        return holder
    }

    /** Scrolls the list to its end until no more modules come in: it converts later ones as it is scrolled. */
    private fun loadToEnd() {
        var shown = -1
        while (adapter.itemCount != shown) {
            shown = adapter.itemCount
            list.scrollToPosition(shown - 1)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            repeat(10) { idle() }
        }
    }

    /** The activity the last tap started, if any. */
    fun nextStarted(): Intent? {
        idle()
        return shadowOf(home).nextStartedActivity
    }

    private fun shopFragments(manager: FragmentManager): List<ShopFragment> =
        manager.fragments.flatMap { (if (it is ShopFragment) listOf(it) else emptyList()) + shopFragments(it.childFragmentManager) }

    companion object {
        @JvmOverloads
        fun layout(view: View, idle: () -> Unit = HomeShellTestKit::idle) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, 1080, view.measuredHeight)
            idle()
        }

        /**
         * The laid-out item of [list] at [position]; with [idle] (a screen's bounded one) the main
         * looper is run by it alone, else its clock moves on too.
         */
        @JvmOverloads
        fun item(list: RecyclerView, position: Int, idle: (() -> Unit)? = null): View {
            val laidOut = {
                list.scrollToPosition(position)
                if (idle == null) layout(list) else layout(list, idle)
                list.findViewHolderForAdapterPosition(position)?.itemView
            }
            return if (idle == null) ShopLogin.await("item $position", laidOut) else await("item $position", idle, laidOut)
        }

        /** Asserts that [intent] (the next started activity) is the product page of [spdNo]. */
        fun assertProduct(spdNo: String, intent: Intent?) {
            assertEquals(ProductDetailActivity::class.java.name, intent?.component?.className)
            assertEquals(spdNo, intent?.getStringExtra("com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"))
        }

        /** Asserts that [intent] (the next started activity) is the web page of [url]. */
        fun assertWebPage(url: String, intent: Intent?) {
            assertEquals(CommonWebViewActivity::class.java.name, intent?.component?.className)
            assertEquals(url, intent?.getStringExtra("com.renlavel.on.EXTRA_WEB_URL"))
        }

        /** The stand-in server's data with the tabs and modules of the test data [resource] (under /shop/) added. */
        fun dataFile(folder: TemporaryFolder, resource: String): File {
            val data = JsonParser.parseString(ShopServer.findDataFile().readText()).asJsonObject
            val added = ShopTabScreen::class.java.getResourceAsStream("/shop/$resource")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            listOf("tabs", "modules").forEach { key -> data.getAsJsonArray(key).addAll(added.getAsJsonArray(key)) }
            return File(folder.root, "shop-data.json").apply { writeText(data.toString()) }
        }

        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

        /** The visible texts under [v], without the zero-width breaks that product names carry. */
        fun texts(v: View): List<String> {
            if (v.visibility != View.VISIBLE) return emptyList()
            val own = if (v is TextView && !v.text.isNullOrBlank()) listOf(v.text.toString().replace("\u200B", "")) else emptyList()
            return own + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        }
    }
}

/**
 * Test rule: the stand-in server on the data file with the test data [resource] added (as
 * [ShopTabScreen.dataFile] makes it), the home's first-run questions answered; stopped after the test.
 */
class ShopTabServer(private val resource: String) : ExternalResource() {
    private val folder = TemporaryFolder()
    lateinit var server: ShopServer

    override fun before() {
        folder.create()
        server = ShopLogin.startServer(ShopTabScreen.dataFile(folder, resource))
        ConfigPrefStore(RuntimeEnvironment.getApplication()).apply {
            deviceMktFlag = "N"
            wasShownCoachMarkRenewal = true
        }
    }

    override fun after() {
        ShopLogin.stopServer(server)
        folder.delete()
    }
}
