/*
 * Shows a horizontal list of video promotion items and drives the list's players from the host's
 * lifecycle and scroll events. bindView hands the module data and an autoplay flag to a
 * VideoPromotionAdapter and takes the adapter's playerControllers as impressionTrackers, a
 * SparseArray whose keys are compared with adapter positions. The listener from createListeners
 * forwards start, resume, pause, stop and destroy to every tracker. On each scroll it marks the
 * trackers at the first visible, last visible and first completely visible positions as visible
 * and the rest as hidden. A scroll-state listener on the inner list repeats the visible calls when
 * scrolling stops. When impressionEnabled is false, scroll events hide every tracker and idle
 * events do nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoBannerVodListBinding
import app.di2.ConfigPrefStore
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import player.ItemLifecycleListener
import app.player.PlayerController
import app.util.DeviceUtils
import kotlin.math.roundToInt

/**
 * 동영상 프로모션
 */
internal class ProductListViewHolder2(val binding: VideoBannerVodListBinding) : LifecycleViewHolder(binding.root) {
    /**
     * Inflates the binding without attaching it to the parent, as RecyclerView requires; params is
     * not used.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ProductListViewHolder2(VideoBannerVodListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private val adapter = VideoPromotionAdapter()
    private val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Null until the first successful bindView; every lifecycle and scroll handler skips its work
     * while it is null.
     */
    private var impressionTrackers: SparseArray<PlayerController>? = null
    /**
     * True when autoplay is configured, otherwise true only if Wi-Fi is connected at bind time; it
     * is not checked again until the next bind.
     */
    private var impressionEnabled: Boolean = false

    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listeners = SparseArray<ItemLifecycleListener>()
        // Registered under key 0 only; each callback walks the whole tracker array, so all players
        // follow one lifecycle.
        listeners.put(0, object : ItemLifecycleListener {
            override fun onStart() {
                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)
                        tracker.onStart()
                    }
                }
            }

            override fun onResume() {
                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)
                        tracker.onResume()
                    }
                }
            }

            override fun onPause() {
                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)
                        tracker.onPause()
                    }
                }
            }

            override fun onStop() {
                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)
                        tracker.onStop()
                    }
                }
            }

            override fun onDestroy() {
                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)
                        tracker.onDestroy()
                    }
                }
            }

            override fun onScrolled() {
                // These are adapter positions; when nothing is laid out these calls return
                // RecyclerView.NO_POSITION (-1), which matches no real position.
                val firstVisible: Int = layoutManager.findFirstVisibleItemPosition()
                val lastVisible: Int = layoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

                impressionTrackers?.let { array ->
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val tracker = array.valueAt(i)

                        if (impressionEnabled.not()) {
                            tracker.onHidden()
                        } else {
                            // Example: first visible 3, last visible 5 and first completely
                            // visible 4 make trackers 3, 4 and 5 visible and all others hidden.
                            // When one item fills the view, all three values can be the same key.
                            when (key) {
                                firstVisible -> {
                                    tracker.onVisible()
                                }
                                lastVisible -> {
                                    tracker.onVisible()
                                }
                                firstCompletelyVisible -> {
                                    tracker.onVisible()
                                }
                                else -> {
                                    tracker.onHidden()
                                }
                            }
                        }
                    }
                }
            }
        })

        return listeners
    }

    init {
        binding.vodRecyclerView.layoutManager = layoutManager
        // Pads the list ends with 8 and 16 density-independent pixels converted with the system
        // density, for example 24 and 48 pixels at density 3.0.
        binding.vodRecyclerView.addItemDecoration(
            EndPaddingDecoration(
                (8 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (16 * Resources.getSystem().displayMetrics.density).roundToInt(),
            )
        )
        binding.vodRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // With impressions off, no player is made visible here; onScrolled already hides
                // them all.
                if (impressionEnabled.not()) return

                // Only the idle state reacts, and nothing is hidden here; hiding comes only from
                // onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisible: Int = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible: Int = layoutManager.findLastVisibleItemPosition()
                    val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

                    // SparseArray.get returns null for a missing key, including -1, so absent
                    // positions are skipped. A position that appears more than once among the
                    // three gets onVisible more than once.
                    impressionTrackers?.get(firstVisible)?.onVisible()
                    impressionTrackers?.get(lastVisible)?.onVisible()
                    impressionTrackers?.get(firstCompletelyVisible)?.onVisible()
                }
            }
        })
    }

    /**
     * Returns false and binds nothing when the data is not a VideoBannerEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        val moduleData = data as? VideoBannerEntity ?: return false
        setSubtitle(moduleData.moduleId)

        // Each tracker held from the previous bind gets onDestroy and the array is cleared before
        // the adapter's new trackers are taken.
        impressionTrackers?.let { array ->
            for (i in 0 until array.size()) {
                val key = array.keyAt(i)
                val tracker = array.valueAt(i)
                tracker.onDestroy()
            }
        }
        impressionTrackers?.clear()

        impressionEnabled = if (ConfigPrefStore(itemView.context).configAutoPlay) {
            true
        } else {
            DeviceUtils.isWifiConnected(binding.root.context)
        }

        val recyclerView = binding.vodRecyclerView

        // Data and autoPlay are set on the adapter before it is attached to the RecyclerView, so
        // its first layout already sees them.
        adapter.moduleData = moduleData
        adapter.autoPlay = impressionEnabled
        impressionTrackers = adapter.playerControllers

        recyclerView.adapter = adapter
        return true
    }
}
