/*
 * Shows product pages in a ViewPager with swipe lock enabled, and uses left and right arrow views
 * to step one page at a time. The page-change listener updates the arrows whenever a page is
 * selected. onBind resets the arrows after it installs a new adapter. First-page, last-page and
 * page-count checks come from extension properties based on the adapter count.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.ProductCombPageListEntity
import app.ui.binding.ProductPagerBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams

class ProductCombPageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ProductPagerBinding.bind(itemView)

    init {
        // The arrow click handlers below move the pager by calling setCurrentItem.
        binding.pagerProduct.setSwipeLock(true)
        binding.pagerProduct.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 페이지 스크롤 중에는 특별히 처리하지 않음
            }

            // With three pages, selecting page 0 hides the left arrow, page 1 shows both arrows,
            // and page 2 hides the right arrow.
            override fun onPageSelected(position: Int) {
                if (hasMultiplePages) {
                    binding.llArrowLeft.visibility = if (binding.pagerProduct.isFirstPage) View.GONE else View.VISIBLE
                    binding.llArrowRight.visibility = if (binding.pagerProduct.isLastPage) View.GONE else View.VISIBLE
                } else {
                    // 페이지가 하나 이하인 경우 모든 화살표 숨김
                    binding.llArrowLeft.visibility = View.GONE
                    binding.llArrowRight.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 특별한 스크롤 변화 처리는 없음
            }
        })

        binding.llArrowLeft.setOnClickListener {
            moveToPrevious()
        }

        binding.llArrowRight.setOnClickListener {
            moveToNext()
        }
    }

    /**
     * The count is 0 when there is no adapter; isLastPage then compares currentItem with -1 and is
     * false.
     */
    private val ViewPager.pageCount: Int
        get() = adapter?.count ?: 0

    private val ViewPager.isFirstPage: Boolean
        get() = currentItem == 0

    private val ViewPager.isLastPage: Boolean
        get() = currentItem == pageCount - 1

    private val hasMultiplePages: Boolean
        get() = binding.pagerProduct.pageCount > 1

    /**
     * Does nothing on the last page. Otherwise it smooth-scrolls one page, and the listener then
     * updates the arrows for the new page.
     */
    private fun moveToNext() {
        if (!binding.pagerProduct.isLastPage) {
            binding.pagerProduct.setCurrentItem(binding.pagerProduct.currentItem + 1, true)
        }
    }

    private fun moveToPrevious() {
        if (!binding.pagerProduct.isFirstPage) {
            binding.pagerProduct.setCurrentItem(binding.pagerProduct.currentItem - 1, true)
        }
    }

    override fun onBind(data: Any?, pos: Int): Boolean {
        val item = data as? ProductCombPageListEntity ?: return false
        setSubtitle(item.moduleId)
        // When the list is null, the pager keeps its previous adapter.
        item.list?.let { productList ->
            val adapter = ProductCombPageAdapter(
                productList,
                item.isAdult,
                // Only an exact "Y" shows the quick cart buttons.
                item.cartBtnEpsrYn == "Y",
                item.moduleId,
                item.cartResult
            )
            binding.pagerProduct.adapter = adapter
        }

        // 초기 상태 설정
        binding.llArrowLeft.visibility = View.GONE
        // The left arrow always starts hidden. The right arrow appears only when the adapter has
        // at least two pages.
        binding.llArrowRight.visibility = if (hasMultiplePages) View.VISIBLE else View.GONE

        return true
    }

    class Creator : ViewHolderFactory {
        /**
         * Returns the concrete holder type rather than BaseViewHolder.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): ProductCombPageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_product_comb_page, parent, false)
            return ProductCombPageViewHolder(view)
        }
    }
}
