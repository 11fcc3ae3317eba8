/*
 * Shows a horizontally snapping banner carousel and registers impression tracking for it. With two
 * or more entries the carousel becomes an endless loop. bindData configures the adapter and
 * submits the list, then posts applyTimerLayout, which sets the width, the starting scroll
 * position and parent touch interception from adapter.infinite. A scroll listener reports the
 * centered item to the adapter each time scrolling stops, and the PagerSnapHelper makes scrolling
 * settle on a single item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.ProductTimerSwipeResponse
import app.ui.binding.ProductTimerBinding
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.util.DeviceUtils
import util.unboxInt

class ProductTimerViewHolder(private val binding: ProductTimerBinding) :
    BaseViewHolder(binding.root) {

    private val adapter = ProductSwipeAdapter(binding.root.context)
    private val snapHelper = PagerSnapHelper()
    private val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    private val touchListener = ParentTouchInterceptor(binding.recyclerView.parent)

    init {
        binding.recyclerView.let { recyclerView ->
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.addOnItemTouchListener(touchListener)
            recyclerView.addItemDecoration(LeadingSpacingDecoration((10 * Resources.getSystem().displayMetrics.density).toInt()))

            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This is the midpoint of the visible range, summed as a Long so it cannot
                        // overflow near Int.MAX_VALUE: first 1073741823 and last 1073741825 add up
                        // to 2147483648, which halves to 1073741824.
                        adapter.setCurrentPosition(
                            ((layoutManager.findFirstVisibleItemPosition().toLong() + layoutManager.findLastVisibleItemPosition()) / 2).toInt())
                    }
                }
            })
        }
    }

    private fun applyTimerLayout(data: Any?) {
        if (adapter.infinite) {
            val recyclerView = binding.recyclerView

            val params = recyclerView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.layoutParams = params

            // A null dpSetList counts as 1. bindData sets infinite only for two or more entries,
            // so the divisor below is at least 2 in this branch.
            val timerBannerSize =
                (data as ProductTimerSwipeResponse.Data).dpSetList?.size ?: 1

            // Starts near the middle of the Int range, on a multiple of the banner count, so the
            // loop can scroll far in both directions; e.g. 3 banners give 1073741823 (already a
            // multiple) and 2 give 1073741822.
            val centerPosition = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % timerBannerSize
            // The left offset is half of the screen width beyond 220 dp, e.g. a 360 dp screen
            // gives 70 dp, which is 210 px at density 3.
            val offset = ((DeviceUtils.getScreenWidthDp() - 220) / 2 * Resources.getSystem().displayMetrics.density).toInt()

            layoutManager.scrollToPositionWithOffset(centerPosition, offset)

            touchListener.setInterceptEnabled(true)
            adapter.setCurrentPosition(centerPosition) // 중간 위치로 초기화
        } else {
            // A non-looping list wraps its content, and the parent interceptor is turned off.
            val recyclerView = binding.recyclerView
            val params = recyclerView.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params

            touchListener.setInterceptEnabled(false)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is ProductTimerSwipeResponse.Data) {
            return false
        }

        binding.timerText.visibility = View.GONE

        adapter.let {
            // Looping needs at least two entries; the other adapter fields are copied from data
            // before submitList.
            it.infinite = data.dpSetList?.size.unboxInt() >= 2
            it.timerEnabled = data.enableImpression
            it.extraModuleInfo = data.extraModuleInfo
            it.moduleId = data.moduleAttr?.dcEmblemUseYn.orEmpty()
            it.submitList(data.dpSetList)
        }

        // Posted to the RecyclerView's queue, so it runs after bindData returns and reads
        // adapter.infinite as set above.
        binding.recyclerView.post {
            applyTimerLayout(data)
        }

        if (data.enableImpression) {

            // One tracker covers the whole module, built from the module's analysis JSON.
            ImpressionTracker().apply {
                initImpression2(
                    view = itemView,
                    itemName = data.moduleId,
                    theHolderName = ProductTimerViewHolder::class.java.simpleName
                )

                screenFa = LotteScreenFA.Builder()
                    .apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(data.moduleAnalysisJsonData)
                        setShowModuleImpression(data.showModuleImpression)
                    }.build()
                setupAttachListener()
            }

            // Only a non-looping list also tracks its first product, using that product's analysis
            // JSON. Nothing is added when the first entry has no products.
            if (!adapter.infinite) {

                data.dpSetList?.firstOrNull()?.compositeData?.pd?.firstOrNull()?.let { product ->
                    ImpressionTracker().apply {
                        initImpression2(
                            view = itemView,
                            itemName = data.moduleId,
                            theHolderName = ProductTimerViewHolder::class.java.simpleName
                        )

                        screenFa = LotteScreenFA.Builder()
                            .apply {
                                setContextForBuilder(itemView.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(product.moduleAnalysisJsonData)
                                setContentJsonObj(product.moduleProductAnalysisJsonData)
                            }.build()
                        setupAttachListener()
                    }
                }
            }
        }

        return true
    }

    class ProductTimerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ProductTimerViewHolder(
                ProductTimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
