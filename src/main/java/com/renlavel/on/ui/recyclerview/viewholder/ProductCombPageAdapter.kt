/*
 * A ViewPager adapter that builds one page per dataSet entry. Each page inflates its own binding,
 * loads a background and a logo image with Glide, makes both open their link in a web view through
 * Mover, and fills a horizontal product list through ItemSubAdapter. The page's root view is added
 * to the container and returned as its key, and destroyItem removes it again.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.renlavel.on.GlideApp
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductCombPageItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx

class ProductCombPageAdapter(
    private val dataSet: List<ProductCombPageListItem>,
    private val isAdult: Boolean,
    private val isShownCart: Boolean,
    private val moduleId: String,
    private val cartResult: HashMap<Int, HashMap<Int, Cart.CartResult>>
) : PagerAdapter() {

    /**
     * Holds only the most recently inflated page. setData reads it, so setData must run right
     * after inflation inside instantiateItem, before another page is created.
     */
    private lateinit var subBinding: VhProductCombPageItemBinding

    override fun getCount(): Int = dataSet.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        subBinding =
            VhProductCombPageItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val context = subBinding.root.context
        setData(context, position)
        container.addView(subBinding.root)
        return subBinding.root
    }

    private fun setData(context: Context, position: Int) {
        val item = dataSet[position]

        GlideApp
            .with(context)
            .load(item.bgImgUrl)
            .centerCrop()
            .into(subBinding.ivPageBg)

        subBinding.ivPageBg.setOnClickListener {
            moveToLinkDetail(context, item.bgLinkUrl)
        }

        GlideApp
            .with(context)
            .load(item.logoImgUrl)
            .centerCrop()
            .into(subBinding.ivPageLogo)

        subBinding.ivPageLogo.setOnClickListener {
            moveToLinkDetail(context, item.logoLinkUrl)
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        subBinding.productRecyclerView.layoutManager = layoutManager

        // Products fall back to an empty list when pd is null. The cart map is looked up by page
        // position, so a position with no entry hands ItemSubAdapter null.
        val adapter = ItemSubAdapter(
            item.pd ?: listOf(),
            isAdult,
            isShownCart,
            moduleId,
            cartResult.get(position)
        )
        subBinding.productRecyclerView.adapter = adapter
        subBinding.productRecyclerView.setHasFixedSize(true)

        // MarginDecoration - Start
        val outerSize = context.convertDpToPx(12f).toInt()
        val innerSize = context.convertDpToPx(4f).toInt()
        // Each page inflates a fresh RecyclerView, so each gets exactly one decoration. The
        // decoration gets 12dp in pixels first and 4dp for the other two arguments.
        val decoration = HorizontalMarginDecoration(outerSize, innerSize, innerSize)
        subBinding.productRecyclerView.addItemDecoration(decoration)
        // MarginDecoration - End
    }

    /**
     * A view matches its page because instantiateItem returns that same root view as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view returned by instantiateItem.
        container.removeView(obj as View)
    }

    private fun moveToLinkDetail(context: Context, linkUrl: String?) {
        // A null or empty link leaves the click doing nothing.
        linkUrl ?: return

        if (linkUrl.isEmpty()) return

        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            setWebUrl(linkUrl)
        })
    }
}
