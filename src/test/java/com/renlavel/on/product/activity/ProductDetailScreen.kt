package com.renlavel.on.product.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.option.OptionLayerViewHolder
import com.renlavel.R
import com.renlavel.on.HomeShellTestKit
import com.renlavel.on.application.LotteOnApplication
import link.LinkType
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.stub.Member
import server.stub.ShopServer

/** Test helper: a product's detail page opened from its route, laid out on a tall screen, and its purchase layer. */
object ProductDetailScreen {

    /** The detail screen the PRODUCT_DETAIL route starts from a list tap on [spdNo]. */
    fun open(spdNo: String): ProductDetailActivity =
        Robolectric.buildActivity(ProductDetailActivity::class.java, HomeShellTestKit.routeIntent(LinkType.PRODUCT_DETAIL) { this.spdNo = spdNo }).setup().get()

    /** Runs the main looper and lays the page out on a tall screen, so that every module of the list is bound. */
    fun ProductDetailActivity.layOut() {
        HomeShellTestKit.idle()
        window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    /** As HomeShellTestKit.await, laying the page out on each round. */
    fun <T : Any> ProductDetailActivity.await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            layOut()
            value()?.let { return it }
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    /** The shown holders of the list [view] holds (the purchase or option layer). */
    fun rows(view: View): List<RecyclerView.ViewHolder> =
        view.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }

    /** Waits for the product's purchase items, then opens the purchase layer from the page's button. */
    fun ProductDetailActivity.openPurchaseLayer() {
        val layer = binding.purchaseLayerView
        await("the product's options") { layer.findViewById<RecyclerView>(R.id.recyclerViewInBottomSheet).adapter?.itemCount?.takeIf { it > 0 } }
        binding.btnOpenPurchaseLayer.root.performClick()
        await("the option drop-downs") { rows(layer).filterIsInstance<OptionLayerViewHolder>().takeIf { it.isNotEmpty() } }
    }

    /** Picks [value] in the option drop-down at [index] of the purchase layer, through the option layer. */
    fun ProductDetailActivity.choose(index: Int, value: String) {
        rows(binding.purchaseLayerView).filterIsInstance<OptionLayerViewHolder>()[index].itemView.findViewById<View>(R.id.cvLayer).performClick()
        val options = binding.purchaseOptionLayerView
        await("the row $value") { rows(options).firstOrNull { holder -> HomeShellTestKit.texts(holder.itemView).any { it.endsWith(value) } } }.itemView.performClick()
        await("the option layer to close") { options.takeIf { it.visibility == View.GONE } }
    }

    /** The text of the app's last toast. */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString()

    /** Signed in on an earlier run as [id]: the stored session is restored as the app does at start. */
    fun signIn(server: ShopServer, id: String = "hana", password: String = "hana1234"): Member {
        val (member, tokens) = server.store.login(id, password)!!
        val session = (RuntimeEnvironment.getApplication() as LotteOnApplication).userSession
        session.setOnSid(tokens.sessionId)
        session.setAutoLoginEnabled(true)
        session.restoreAutoLogin()
        session.fetchMemberInfo()
        HomeShellTestKit.await("the member's details") { session.getMemberInfo()?.mbNo }
        return member
    }
}
