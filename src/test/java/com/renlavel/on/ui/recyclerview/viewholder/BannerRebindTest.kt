/*
 * Each test here binds one module holder twice, first to a module of some size and then to one of
 * another size, laying it out after each bind, and then counts the rows or reads the texts that
 * its first list shows. All tests share the activity and the FrameLayout parent of their test
 * instance, and each holder is added to that parent before its first bind. The brand banner tests
 * read the analytics events logged after a count is taken, so only the events of one tap are
 * checked.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.injection.BaseViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ProductCombBannerPageBinding
import app.ui.binding.PromotionModuleBinding
import app.ui.binding.RecyclerListBinding
import app.ui.binding.TwoHalfFlagListBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.BrandBannerEntity
import com.google.gson.Gson
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.layout
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.lists
import com.renlavel.on.ui.recyclerview.viewholder.ShopTabScreen.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Banner and keyword module holders bound again, as a recycled holder is, to a module with another
 * number of banners or keywords; and the promotion that a tap on a brand banner reports.
 */
@RunWith(RobolectricTestRunner::class)
class BannerRebindTest {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * activity; setup() takes the activity through its start so that views inflate with its theme.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The parent is the activity's content view, so a holder's item view added to it is attached
     * to a window and is measured and laid out by layout().
     */
    private val parent = FrameLayout(host).also { host.setContentView(it) }

    /** A module entity with [count] image banners. */
    private fun banners(count: Int) = CompositeDataListEntity(
        Gson().fromJson("{}", DpShopModule::class.java),
        (1..count).map { CompositeData(img = listOf(ImgData(imgFullUrl = "https://img.shop.example/b$it.png"))) },
    )

    /** The rows that [holder]'s list shows after a bind of a [module] of [first] items and then of [second]. */
    private fun shownAfterRebind(holder: BaseViewHolder, first: Int, second: Int, module: (Int) -> Any = { banners(it) }): Int {
        // The holder must be attached before the first bind, or layout() would have no window to
        // lay its list out in.
        parent.addView(holder.itemView)
        // Position 0 is passed on each bind. Example: the first bind of 3 banners followed by a
        // bind of 1 must leave 1 row, while a holder that kept its old items would still show 3.
        holder.bind(module(first), 0)
        // The first bind's rows are laid out here, so they exist as child views that the second
        // bind must replace; without this step, stale rows could never show up in the count.
        layout(holder.itemView)
        holder.bind(module(second), 0)
        layout(holder.itemView)
        // childCount counts the laid-out rows, not the adapter's items, and first() takes the
        // first list that lists() finds under the item view.
        return lists(holder.itemView).first().childCount
    }

    @Test
    fun bannerListShowsTheBannersOfTheModuleItIsBoundTo() {
        // The binding is inflated against the parent without attaching, because shownAfterRebind
        // adds the root itself, and adding a view that already has a parent throws.
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(host), parent, false)
        assertEquals(1, shownAfterRebind(BannerListViewHolder(binding.root, binding), 3, 1))
    }

    @Test
    fun combBannerShowsTheBannersOfTheModuleItIsBoundTo() {
        val binding = ProductCombBannerPageBinding.inflate(LayoutInflater.from(host), parent, false)
        assertEquals(1, shownAfterRebind(CompositeModuleViewHolder2(binding, null), 3, 1))
    }

    @Test
    fun twoRowGridShowsTheBannersOfTheModuleItIsBoundTo() {
        val binding = TwoHalfFlagListBinding.inflate(LayoutInflater.from(host), parent, false)
        assertEquals(1, shownAfterRebind(GridBannerViewHolder(binding), 3, 1))
    }

    @Test
    fun promotionGridShowsTheItemsOfTheModuleItIsBoundTo() {
        val binding = PromotionModuleBinding.inflate(LayoutInflater.from(host), parent, false)
        // The grid goes from four items down to two, so it must drop half of its cells on the
        // rebind.
        assertEquals(2, shownAfterRebind(PromotionModuleViewHolder(binding.root, binding), 4, 2))
    }

    @Test
    fun verticalProductListShowsTheProductsOfTheSetItIsBoundTo() {
        // The factory inflates the holder's own layout. The module lambda passed below builds
        // product sets in place of banner entities, with one RawProductItem per count: 3, then 1.
        val holder = ProductPriceVerticalViewHolder.ProductPriceVerticalViewHolderFactory().createViewHolder(parent, null)
        assertEquals(1, shownAfterRebind(holder, 3, 1) { count ->
            ProductEntity(productItemList = (1..count).map { RawProductItem(spdNo = "S$it", spdNm = "Product $it") }.toMutableList())
        })
    }

    /** The keywords that [holder]'s chips show after a bind of three keywords and then of one other. */
    private fun keywordsAfterRebind(holder: BaseViewHolder): List<String> {
        // Attached first so that the chip list is laid out after each bind.
        parent.addView(holder.itemView)
        // Three keywords first, so that leftover chips from this bind would show up as extra
        // entries in the result.
        holder.bind(listOf("#coat", "#knit", "#scarf"), 0)
        layout(holder.itemView)
        holder.bind(listOf("#sneakers"), 0)
        layout(holder.itemView)
        // Only the texts of the first list are read. Any chip kept from the first bind adds an
        // entry, so the result is exactly ["#sneakers"] only if the list was rebuilt.
        return texts(lists(holder.itemView).first())
    }

    @Test
    fun hotKeywordsShowTheKeywordsTheyAreBoundTo() {
        assertEquals(listOf("#sneakers"), keywordsAfterRebind(HotKeywordViewHolder.Creator().newInstance(parent, null)))
    }

    @Test
    fun keywordTabsShowTheKeywordsTheyAreBoundTo() {
        assertEquals(listOf("#sneakers"), keywordsAfterRebind(KeywordTabViewHolder.KeywordTabViewHolderFactory().createViewHolder(parent, null)))
    }

    @Test
    fun upperTabKeywordsShowTheKeywordsTheyAreBoundTo() {
        assertEquals(listOf("#sneakers"), keywordsAfterRebind(SubUpperTab2KeywordHolder.Creator().newInstance(parent, null)))
    }

    @Test
    fun combBannerProductListShowsTheProductsItIsGiven() {
        // A RecyclerView without a layout manager lays out no children, so childCount would stay
        // 0.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        val adapter = ProductListAdapter2().also { list.adapter = it }
        parent.addView(list)
        // Setting items on the adapter stands in for a bind, and the layout that follows creates
        // three rows.
        adapter.items = (1..3).map { RawProductItem(spdNo = "S$it", spdNm = "Product $it") }
        layout(list)
        // The list is replaced with a single product, and the expected childCount of 1 shows that
        // the three earlier rows are gone.
        adapter.items = listOf(RawProductItem(spdNo = "S9", spdNm = "Product 9"))
        layout(list)
        assertEquals(1, list.childCount)
    }

    @Test
    fun brandBannerTapSendsItsModuleAsThePromotion() {
        val holder = BrandBannerViewHolder3.BrandBannerViewHolderFactory().createViewHolder(parent, null)
        parent.addView(holder.itemView)
        // The moduleId set here is the value that the tap must report as promotion_id.
        holder.bind(brand(2).apply { moduleId = "brand_banner" }, 0)
        layout(holder.itemView)
        val pager = holder.itemView.findViewById<ViewPager>(R.id.tvBrandBannerProducts)
        // The number of events logged so far is taken before the tap, so drop(before) leaves only
        // what the tap logged.
        val before = FirebaseAnalytics.getInstance(host).loggedEvents.size
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.tag == 0 }.performClick()
        // single() fails if the tap logged no event or more than one.
        val event = FirebaseAnalytics.getInstance(host).loggedEvents.drop(before).single()
        assertEquals("select_promotion", event.name)
        // The promotion id equals the moduleId given to the bound entity.
        assertEquals("brand_banner", event.params.getString("promotion_id"))
    }

    @Test
    fun brandBannerPagesTheImagesOfTheModuleItIsBoundTo() {
        val holder = BrandBannerViewHolder3.BrandBannerViewHolderFactory().createViewHolder(parent, null)
        parent.addView(holder.itemView)
        // The pager is looked up once, before binding, and the same view is checked across both
        // binds.
        val pager = holder.itemView.findViewById<ViewPager>(R.id.tvBrandBannerProducts)
        holder.bind(brand(2), 0)
        layout(holder.itemView)
        // A page from the first bind is kept so that it can be compared by identity after the
        // rebind.
        val first = pager.getChildAt(0)
        holder.bind(brand(3), 0)
        layout(holder.itemView)
        // The count is 3, the number of paged images in the second module; the brand image is not
        // counted as a page.
        assertEquals(3, pager.adapter?.count)
        // The first page is made anew for the new images, not kept with the old one's.
        assertFalse((0 until pager.childCount).any { pager.getChildAt(it) === first })
    }

    /** A brand banner module with [count] paged images besides its brand image. */
    private fun brand(count: Int) = BrandBannerEntity(
        "Brand", "B100", "New in", ImgData(imgFullUrl = "https://img.shop.example/brand.png"),
        (1..count).map { ImgData(imgFullUrl = "https://img.shop.example/p$it.png", lnkUrl = "https://www.shop.example/m/brand/$it") },
    )
}
