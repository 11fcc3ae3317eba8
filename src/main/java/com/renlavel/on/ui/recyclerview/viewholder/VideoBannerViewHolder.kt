/*
 * Shows a video banner: a title taken from the first entry, a looping view pager of video pages
 * and a page indicator. Each bind releases and clears the shared videoControllers array and hands
 * that same array to a new VideoPagerAdapter. It also swaps in a single page-change listener that
 * pauses the controller at the previous position and starts the one at the current position.
 * createListeners maps item lifecycle events onto every controller in the array and onto the pager
 * itself. Attach and resume resume the players, detach and pause pause them, and recycle and
 * destroy release them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.databinding.VhVideoBanner4Binding
import app.injection.BaseViewHolder
import app.injection.ScopedViewHolder
import app.injection.ViewHolderFactory
import app.logging.Log2
import params.ViewHolderParams
import player.ItemLifecycleListener
import app.player.VideoPlayerController
import player.ViewPagerPlayerController
import viewutil.ViewPaddingUtils

class VideoBannerViewHolder(itemView: View) : ScopedViewHolder(itemView) {
    private val binding = VhVideoBanner4Binding.bind(itemView)
    val pageIndicator get() = binding.vb4PageIndicator
    val titleView get() = binding.vb4Title
    val viewPager get() = binding.vb4ViewPager

    /**
     * Controllers are keyed by page position, because the page-change listener looks them up by
     * the adapter's previous and current positions.
     */
    private val videoControllers = SparseArray<VideoPlayerController>()
    private var bannerEntity : CompositeDataListEntity? = null
    /**
     * Kept so the next bind can remove it; without that, each rebind would add another listener to
     * the same pager.
     */
    private var pageChangeListener : ViewPager.OnPageChangeListener? = null

    init {
        // Applies a fixed pager height once, at construction.
        ViewPaddingUtils.applyHeight(viewPager, itemView.context, 261)
    }

    /**
     * Slot 0 reads videoControllers at call time, so it always reaches the controllers of whichever
     * adapter bindData set last. Slot 1 drives the view pager itself.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listeners = SparseArray<ItemLifecycleListener>()
        // Forwards the item lifecycle to every page controller of the current adapter
        listeners.put(0, object : ItemLifecycleListener {
            override fun onAttached() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).onResume()
                }
            }

            // Detach pauses the players rather than releasing them, so they can resume on
            // reattach; release happens only on recycle or destroy.
            override fun onDetached() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).pausePlayer()
                }
            }

            override fun onResume() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).onResume()
                }
            }

            override fun onPause() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).pausePlayer()
                }
            }

            override fun onRecycled() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).releasePlayer()
                }
            }
            override fun onDestroy() {
                for (i in 0..<videoControllers.size()) {
                    val key = videoControllers.keyAt(i)
                    videoControllers.valueAt(i).releasePlayer()
                }
            }
        })
        listeners.put(1, ViewPagerPlayerController(viewPager))
        return listeners
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Any other data type is rejected with false and leaves the holder unchanged.
        if (data !is CompositeDataListEntity) return false
        bannerEntity = data
        data.compositeDataList?.getOrNull(0)?.let { compositeData ->
            compositeData.bannerTitle?.let {
                titleView.text = it
            }
        }

        // Release and drop the controllers of the previous adapter before setting the new one, so
        // pages of an earlier entity are not left playing. The same videoControllers array is then
        // passed to the new VideoPagerAdapter.
        for(i in 0..<videoControllers.size()) {
            val key = videoControllers.keyAt(i)
            videoControllers.valueAt(i).releasePlayer()
        }
        videoControllers.clear()
        // autoPlay is passed as false; the listener added below starts playback when a page is
        // selected.
        viewPager.setLoopAdapter(
            VideoPagerAdapter(
                list = data.compositeDataList,
                promotionId = data.moduleId,
                autoPlay = false, videoLifecycleManagers = videoControllers
            ), false
        )
        // Reattached after the adapter change so the indicator tracks the new set of pages.
        pageIndicator.attachViewPager(viewPager)

        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                offset: Float,
                offsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                Log2.logger.debug("======== onPageSelected position : $position ===================")
                // Returns when the pager holds some other adapter type.
                val adapter = viewPager.adapter as? VideoPagerAdapter ?: return
                // setPosition runs first, so getPreviousPosition and getCurrentPosition are read
                // after this selection is recorded. get returns null for a key with no controller,
                // and the ?. calls then skip it.
                adapter.setPosition(position)
                videoControllers.get(adapter.getPreviousPosition())?.pausePlayer()
                videoControllers.get(adapter.getCurrentPosition())?.run {
                    start()
                    onResume()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }.also { pageChangeListener = it })

        setSubtitle(data.moduleId)
        return true
    }
    /**
     * Inflates vh_video_banner_4 without attaching it to the parent, since the RecyclerView
     * attaches holder views itself.
     */
    class VideoBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_video_banner_4, parent, false)

            return VideoBannerViewHolder(view)
        }
    }
}
