/*
 * Shows a paging carousel of funding items inside a recycler list, with a row of dot indicators
 * under it. bindView filters the bound entity's items into entityItems, builds a pager adapter
 * over that list and draws the dots for page 0. The page-change listener registered in init
 * redraws the dots on each selection from the same list. Creator inflates the layout so the holder
 * can be built through injection.
 */
package com.renlavel.on.ui.recyclerview.viewholder.fundmain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhProductFundingMainBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.ItemState as FundingState
import com.renlavel.on.retrofit.model.ProductFundingDisItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductFundingDisItemEntity
import com.renlavel.on.util.convertDpToPx

import javax.inject.Inject

class ProductFundingMainViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhProductFundingMainBinding.bind(itemView)
    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the holder unbound.
        if (data !is ProductFundingDisItemEntity) return false
        // Clearing first matters because the holder is reused, and the listener from init reads
        // this same list.
        entityItems.clear()
        // keep at most the first 5 items that are still running
        data.items?.let {
            // Only the first five slots are examined, and skipped entries are not replaced: with 7
            // items where the item at index 2 has ended, 4 pages show.
            val max = if (it.size >= 5) 5 else it.size
            for (i in 0 until max) {
                val item = it[i] ?: continue
                // An item is dropped if fdStated equals the STATE_END name or restDd is "-1".
                if (item.fdStated != FundingState.STATE_END.name && item.restDd != "-1") {
                    entityItems.add(item)
                }
            }
        }
        val adapter: SlidePagerAdapter<ProductFundingDisItem> =
            ProductFundingPagerAdapter(entityItems, data.moduleId)
        binding.fundmainViewPager.adapter = adapter
        binding.fundmainViewPager.setPageTransformer(adapter.count, 0f, 0f)
        // Dots start with the first page highlighted, matching the freshly set adapter.
        indicator(entityItems, 0)
        return true
    }

    /**
     * Holds the filtered items that the adapter, the dot indicator and the page listener all read.
     */
    val entityItems: MutableList<ProductFundingDisItem> = mutableListOf()

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        /**
         * Inflates without attaching, since the recycler attaches the view itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ProductFundingMainViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.vh_product_funding_main,
                        parent,
                        false,
                    ),
            )
    }

    init {
        binding.fundmainViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Rebuilds every dot so that only the newly selected page's dot is dark.
            override fun onPageSelected(position: Int) {
                indicator(entityItems, position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.fundmainViewPager.setMargin(0f, 0f, 0f)
    }

    fun indicator(list: List<ProductFundingDisItem>?, item: Int) {
        val size = list?.size ?: 0
        // With zero or one item there is nothing to page through, so the dot row is hidden.
        if (size < 2) {
            binding.dotViewPager.visibility = View.GONE
            return
        }
        binding.dotViewPager.visibility = View.VISIBLE
        // Old dots are removed first; without this, each selection would append another full row.
        binding.dotViewPager.removeAllViews()
        var i = 0
        val w = itemView.context.convertDpToPx(6f).toInt()
        val h = itemView.context.convertDpToPx(6f).toInt()
        val left = 0
        val top = 0
        val right = itemView.context.convertDpToPx(8f).toInt()
        val bottom = 0
        // Every dot shares this one 6dp square params object, with an 8dp gap on its right.
        val mParams = LinearLayout.LayoutParams(w, h)
        mParams.setMargins(left, top, right, bottom)
        list?.forEach {
            val dotView = ImageView(itemView.context)
            dotView.layoutParams = mParams
            // i tracks the list position, so only the dot at index item gets the dark drawable; an
            // out-of-range item leaves all dots gray.
            if (i == item) // on
            {
                dotView.setBackgroundResource(R.drawable.dot_black1_6dp)
            } else // default
            {
                dotView.setBackgroundResource(R.drawable.dot_gray4_6dp)
            }
            binding.dotViewPager.addView(dotView)
            i++
        }
    }
}
