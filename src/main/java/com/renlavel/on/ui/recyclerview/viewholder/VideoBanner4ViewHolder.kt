/*
 * Shows a list row holding a looping pager of video pages, with a title and a page indicator. Each
 * bind releases the old pages' players and installs a new VideoPagerAdapter, handing it the same
 * subHolders map that this holder reads by page position. A page change listener pauses the
 * previously selected page's controller and starts the newly selected one. createPlayers gives the
 * host lifecycle hooks that pass pause, resume and release calls on to every controller in
 * subHolders.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseCoroutineViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.databinding.VhVideoBanner4Binding
import app.injection.ViewHolderFactory
import params.ViewHolderParams as ListContext
import app.logging.Log2
import player.PagerPageChangeDelegate
import player.PlaybackController
import app.player.VideoPlayerController
import com.renlavel.on.ui.recyclerview.indicator.ImageBannerPageIndicator
import viewutil.ViewPaddingUtils

class VideoBanner4ViewHolder(itemView: View) : BaseCoroutineViewHolder(itemView) {
    /**
     * Inflates without attaching to the parent and ignores listContext.
     */
    class VideoBanner4ViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listContext: ListContext?) : BaseViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            return VideoBanner4ViewHolder(inflater.inflate(R.layout.vh_video_banner_4, parent, false))
        }
    }

    private val binding: VhVideoBanner4Binding = VhVideoBanner4Binding.bind(itemView)
    private var entity: CompositeDataListEntity? = null
    /**
     * Keyed by page position, as read in onPageSelected; this one instance is passed to every
     * adapter, so it is cleared rather than replaced on rebind.
     */
    private val subHolders = SparseArray<VideoPlayerController>()
    /**
     * Kept so the next bind can remove it; otherwise each rebind would add another listener, and
     * one page change would pause and start players several times.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        // Runs once per holder, not per bind; binding is already set because property initializers
        // above run before this block.
        ViewPaddingUtils.applyHeight(viewPager, itemView.context, 261)
    }

    override fun bind(data: Any?, position: Int) : Boolean {
        // Rejected data leaves the previous entity, adapter and listener in place.
        if (data !is CompositeDataListEntity) {
            return false
        }
        entity = data

        // The title comes only from the first item; if it has no bannerTitle, the text set by an
        // earlier bind stays.
        data.compositeDataList?.getOrNull(0)?.bannerTitle?.let {
            titleView.text = it
        }

        // Release the players of the previous pages before the adapter is replaced
        subHolders.forEach { key, viewHolder ->
            viewHolder.releasePlayer()
        }
        subHolders.clear()
        viewPager.setAdapter(VideoPagerAdapter(data.compositeDataList, data.moduleId, false, subHolders), false)
        pageIndicator.attachViewPager(viewPager)
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log2.logger.debug("======== onPageSelected position : $position ===================")
                (viewPager.adapter as? VideoPagerAdapter)?.let { adapter ->
                    adapter.setPosition(position)
                    // The position is set first so that the previous and current positions are
                    // read after the new selection is recorded.
                    subHolders[adapter.getPreviousPosition()]?.pausePlayer()
                    // A position with no entry in subHolders is skipped silently, so nothing
                    // plays.
                    subHolders[adapter.getCurrentPosition()]?.run {
                        start()
                        onResume()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        viewPager.addOnPageChangeListener(listener)
        pageChangeListener = listener
        setSubtitle(data.moduleId)
        return true
    }

    /**
     * Slot 0 passes lifecycle events to every page controller; slot 1 follows the pager's page
     * changes. Attach and resume both resume, detach and pause both pause, and release and destroy
     * both release, so repeated or paired calls act on the same players.
     */
    override fun createPlayers(): SparseArray<Any> {
        val players = SparseArray<Any>()
        players.put(0, object : PlaybackController {
            override fun onAttached() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.onResume()
                }
            }

            override fun onDetached() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.pausePlayer()
                }
            }

            override fun onResumed() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.onResume()
                }
            }

            override fun onPaused() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.pausePlayer()
                }
            }

            override fun release() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.releasePlayer()
                }
            }

            override fun onDestroyed() {
                subHolders.forEach { key, viewHolder ->
                    viewHolder.releasePlayer()
                }
            }
        })
        players.put(1, PagerPageChangeDelegate(viewPager))
        return players
    }

    /**
     * Reads from binding on each access, which is why init can use it once binding is assigned.
     */
    val viewPager : LoopViewPager
        get() {
            return binding.vb4ViewPager
        }

    val pageIndicator : ImageBannerPageIndicator
        get() {
            return binding.vb4PageIndicator
        }

    val titleView : ExcludeFontPaddingTextView
        get() {
            return binding.vb4Title
        }
}
