/*
 * Shows a row of funding items as a ViewPager carousel, with a dot indicator below it. bindData
 * accepts only a DFunding02ItemEntity. It keeps its resultList, builds a FundingAdapter with the
 * entity's moduleId, and draws the dots with the first page selected. When a page is selected, the
 * listener redraws the dots from the stored list, so items has to be set before paging starts.
 * Factory inflates the layout and wraps it in a new holder.
 */
package funding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.databinding.VhProductFundingMainBinding
import app.util.DeviceUtils
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DFunding01Response
import com.renlavel.on.retrofit.converter.converters.DFunding02ItemEntity

/**
 * 펀딩 메인 view holder
 */
class FundingMainViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhProductFundingMainBinding.bind(itemView)

    /**
     * Starts empty and is replaced on each successful bindData; the page listener reads it through
     * getItems.
     */
    private var items: List<DFunding01Response.Result>? = mutableListOf()

    init {
        // Added once in init, so it outlives every rebind; it always reads the current items
        // rather than the list from an earlier bind.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateIndicator(getItems(), position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.pager.setCarouselStyle(0f,0f,0f)
    }

    /**
     * data items
     */
    fun getItems(): List<DFunding01Response.Result>? {
        return items
    }

    fun updateIndicator(resultList: List<DFunding01Response.Result>?, selectedPosition: Int) {
        val resultSize: Int = resultList?.let {
            resultList.size
        } ?: 0
        // A null list, an empty list or a single item hides the indicator.
        if (resultSize < 2) {
            binding.indicator.visibility = View.GONE
        } else {
            binding.indicator.visibility = View.VISIBLE
            // The old dots are cleared before the new ones are added; without this, each page
            // change would add another full row.
            binding.indicator.removeAllViews()

            val minSize = DeviceUtils.dpToPx(itemView.context, 6f).toInt()
            val margin = DeviceUtils.dpToPx(itemView.context, 8f).toInt()
            // One LayoutParams instance is shared by every dot: a 6dp square with an 8dp right
            // margin.
            val params = LinearLayout.LayoutParams(minSize, minSize)
            params.setMargins(0, 0 , margin, 0)
            resultList?.forEachIndexed { index, _ ->
                val dot = ImageView(itemView.context)
                dot.layoutParams = params
                dot.setBackgroundResource(
                    if (index == selectedPosition) {
                        R.drawable.dot_black1_6dp
                    } else {
                        R.drawable.dot_gray4_6dp
                    }
                )
                binding.indicator.addView(dot)
            }
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the previous items and adapter in place.
        if (data !is DFunding02ItemEntity) {
            return false
        }
        items = data.resultList

        val adapter = FundingAdapter(items, data.moduleId)
        binding.pager.adapter = adapter
        binding.pager.setItemCount(adapter.count, 0f, 0f)
        // The indicator resets to index 0 to match the newly set adapter.
        updateIndicator(items, 0)

        return true
    }

    /**
     * view holder factory
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_funding_main, parent, false)
            return FundingMainViewHolder(view)
        }
    }
}
