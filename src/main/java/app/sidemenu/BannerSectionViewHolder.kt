/*
 * Shows the side menu's promotion banners as a horizontally paging list and draws a scroll
 * indicator bar under it. onBind hands the banner model to PromotionBannerAdapter, hides the
 * indicator track when there is at most one banner, and sets the bar's base width from the banner
 * count. The scroll listener then widens the bar as the list moves. itemWidth is the state that
 * binding and scrolling share, so onBind must set it before the bar's width means anything.
 */
package app.sidemenu

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.RecyclerScrollBinding
import app.util.DeviceUtils
import util.orZero
import com.renlavel.R
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import kotlin.math.roundToInt

class BannerSectionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = RecyclerScrollBinding.bind(itemView)
    private val adapter = PromotionBannerAdapter()

    /**
     * Screen width less 180dp in pixels; a 1080px screen at density 3.0 gives 1080 - 540 = 540px.
     */
    private val maxWidth =
        DeviceUtils.screenWidth - ((40 + 40 + 100) * Resources.getSystem().displayMetrics.density).roundToInt()
    private var itemWidth: Int = 0

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@BannerSectionViewHolder.adapter
            // The snap helper makes each fling settle on a single banner.
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // 가로 스크롤 비율:
                    val horizontalScrollRange = recyclerView.computeHorizontalScrollRange()
                    val horizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
                    val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                    // Share of the scrollable distance already covered: 0 at the start and 1 at
                    // the end.
                    val horizontalRatio =
                        horizontalScrollOffset.toFloat() / (horizontalScrollRange - horizontalScrollExtent)
                    // 가로 Scrollbar 변경:
                    val horizontalScrollbarMove =
                        horizontalRatio.coerceAtMost(1.0f) * (binding.scrollView.measuredWidth - itemWidth)
                    // 위치 변경:
                    updateWidth(horizontalScrollbarMove.toInt())
                }
            })
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        val bannerList: SideMenuModel.BannerModelList? = item as? SideMenuModel.BannerModelList
        if (bannerList != null) {
            adapter.setBannerList(bannerList)
            // 스크롤바 위치 설정:
            val count = bannerList.items?.size.orZero().coerceAtLeast(1)
            binding.scrollView.isVisible = count > 1
            // Three banners with a maxWidth of 540 give a 180px base bar.
            itemWidth = maxWidth / count
            updateWidth(0)
        }
        // Returns true even when the item is not a banner list, which leaves the previous binding
        // in place.
        return true
    }

    private fun updateWidth(width: Int) {
        binding.scrollbarView.layoutParams?.apply {
            val self = this
            // The bar is never narrower than itemWidth; the argument is only the extra length
            // added by scrolling.
            self.width = width + itemWidth // Scrollbar의 넓이를 변경
        }
        binding.scrollbarView.requestLayout()
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_promotion_banner, parent, false)
                .let { BannerSectionViewHolder(it) }
        }
    }
}
