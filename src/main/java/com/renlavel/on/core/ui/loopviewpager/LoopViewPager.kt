package com.renlavel.on.core.ui.loopviewpager

import android.content.Context
import android.database.DataSetObserver
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ui.pager.LoopPagerAdapter

/**
 * 끝없이 넘어가는 뷰페이저.
 *
 * The adapter handed in is wrapped in a [LoopPagerAdapter] that adds a copy of the last page in
 * front and a copy of the first page at the end; when paging settles on a copy, the pager jumps
 * without animation to the real page. Outside, everything speaks in real positions:
 * [getAdapter] returns the adapter handed in, [getCurrentItem]/[setCurrentItem] and the page
 * change listeners use its positions.
 *
 * Auto rolling moves one page every [rollingInterval] ms while the pager is resumed, is not held
 * by a touch ([blockAutoRolling]) and is not paused by the user ([configBlockAutoRolling]).
 */
open class LoopViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** The wrapper the pager really shows; null until an adapter is set. */
    var adapterWrapper: LoopPagerAdapter? = null
        private set

    /** Keeps the first and last real pages instead of destroying them (see [LoopPagerAdapter.cacheEnabled]). */
    var boundaryCaching: Boolean = false
        set(value) {
            field = value
            adapterWrapper?.cacheEnabled = value
        }

    /** Set while a finger is on the pager: ticks do not move the page. */
    @set:JvmName("updateBlockAutoRolling")
    var blockAutoRolling: Boolean = false

    /** Set by the user's pause button: rolling stays off until it is cleared. */
    var configBlockAutoRolling: Boolean = false

    /** Time between two rolled pages, in ms. */
    var rollingInterval: Long = DEFAULT_ROLLING_INTERVAL

    private var resumed: Boolean = true
    private var rollingRequested: Boolean = false
    private val rollingHandler = Handler(Looper.getMainLooper())
    private val rollingTick = Runnable { onRollingTick() }

    private val listenerWrappers = HashMap<OnPageChangeListener, OnPageChangeListener>()
    private var observedAdapter: PagerAdapter? = null
    private val innerAdapterObserver = object : DataSetObserver() {
        override fun onChanged() {
            adapterWrapper?.notifyDataSetChanged()
        }
    }

    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> setResumed(true)
            Lifecycle.Event.ON_PAUSE -> setResumed(false)
            Lifecycle.Event.ON_DESTROY -> bindLifecycle(null)
            else -> Unit
        }
    }

    init {
        // Jumps from a boundary copy to its real page once paging has settled.
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) jumpFromBoundary()
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        setAdapter(adapter, true)
    }

    /**
     * @param loop true wraps the pages in an endless loop; false shows them once, first to last.
     */
    open fun setAdapter(adapter: PagerAdapter?, loop: Boolean) {
        observedAdapter?.unregisterDataSetObserver(innerAdapterObserver)
        observedAdapter = null
        if (adapter == null) {
            adapterWrapper = null
            super.setAdapter(null)
            return
        }
        val wrapper = LoopPagerAdapter(adapter).apply {
            loopEnabled = loop
            cacheEnabled = boundaryCaching
        }
        adapterWrapper = wrapper
        listenerWrappers.values.forEach { (it as? RealPositionListener)?.lastSelected = -1 }
        adapter.registerDataSetObserver(innerAdapterObserver)
        observedAdapter = adapter
        super.setAdapter(wrapper)
        super.setCurrentItem(wrapper.toAdapterPosition(0), false)
        if (rollingRequested) startAutoRolling()
    }

    /** Same as [setAdapter] with a loop flag. */
    fun setLoopAdapter(adapter: PagerAdapter?, loop: Boolean) = setAdapter(adapter, loop)

    /** Same as [setAdapter] with a loop flag. */
    fun setPagerAdapter(adapter: PagerAdapter?, loop: Boolean) = setAdapter(adapter, loop)

    /** Same as [setAdapter] with a loop flag. */
    fun setupAdapter(adapter: PagerAdapter?, loop: Boolean) = setAdapter(adapter, loop)

    /** Same as [setAdapter] with a loop flag. */
    fun bindAdapter(adapter: PagerAdapter?, loop: Boolean) = setAdapter(adapter, loop)

    /** setAdapter under the name the background image banner calls it. */
    fun initPager(adapter: PagerAdapter?, loop: Boolean) = setAdapter(adapter, loop)

    /** The adapter handed in, not the looping wrapper. */
    override fun getAdapter(): PagerAdapter? = adapterWrapper?.adapter ?: super.getAdapter()

    /** The real position of the page shown. */
    override fun getCurrentItem(): Int {
        val wrapper = adapterWrapper ?: return super.getCurrentItem()
        return wrapper.toRealPosition(super.getCurrentItem())
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, true)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val wrapper = adapterWrapper
        super.setCurrentItem(wrapper?.toAdapterPosition(item) ?: item, smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapped = RealPositionListener(listener)
        listenerWrappers[listener] = wrapped
        super.addOnPageChangeListener(wrapped)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        val wrapped = listenerWrappers.remove(listener) ?: listener
        super.removeOnPageChangeListener(wrapped)
    }

    override fun clearOnPageChangeListeners() {
        listenerWrappers.values.forEach { super.removeOnPageChangeListener(it) }
        listenerWrappers.clear()
    }

    /** Ticks stop moving the page while [block] is true; see [blockAutoRolling]. */
    fun setBlockAutoRolling(block: Boolean) {
        blockAutoRolling = block
    }

    /**
     * Starts (or restarts) rolling: the next page comes after [rollingInterval] ms. Nothing moves
     * while the pager is paused, held or switched off by the user.
     */
    fun startAutoRolling() {
        rollingRequested = true
        rollingHandler.removeCallbacks(rollingTick)
        if (canRoll()) {
            rollingHandler.postDelayed(rollingTick, rollingInterval)
        }
    }

    fun stopAutoRolling() {
        rollingRequested = false
        rollingHandler.removeCallbacks(rollingTick)
    }

    /** Same as [startAutoRolling]. */
    fun startSlide() = startAutoRolling()

    /**
     * The screen holding the pager is resumed (true) or paused (false). Rolling runs only while
     * resumed.
     */
    fun setResumed(isResumed: Boolean) {
        resumed = isResumed
        if (isResumed) {
            startAutoRolling()
        } else {
            rollingHandler.removeCallbacks(rollingTick)
        }
    }

    /** Same as [setResumed]. */
    fun onResumeStateChanged(isResumed: Boolean) = setResumed(isResumed)

    /** Same as [setResumed]. */
    fun setAutoRolling(isResumed: Boolean) = setResumed(isResumed)

    /**
     * Follows the owner's lifecycle: resumed on ON_RESUME, paused on ON_PAUSE, let go on
     * ON_DESTROY. A null owner lets go of the previous one.
     */
    fun bindLifecycle(owner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rollingRequested) startAutoRolling()
    }

    override fun onDetachedFromWindow() {
        rollingHandler.removeCallbacks(rollingTick)
        super.onDetachedFromWindow()
    }

    private fun canRoll(): Boolean {
        val wrapper = adapterWrapper ?: return false
        return resumed && !configBlockAutoRolling && wrapper.loopEnabled && wrapper.getRealCount() > 1
    }

    private fun onRollingTick() {
        if (!canRoll()) return
        if (!blockAutoRolling) {
            super.setCurrentItem(super.getCurrentItem() + 1, true)
        }
        rollingHandler.postDelayed(rollingTick, rollingInterval)
    }

    /** From the copy of the last page to the last page, from the copy of the first to the first. */
    private fun jumpFromBoundary() {
        val wrapper = adapterWrapper ?: return
        if (!wrapper.loopEnabled || wrapper.getRealCount() == 0) return
        val position = super.getCurrentItem()
        if (position == 0 || position == wrapper.count - 1) {
            super.setCurrentItem(wrapper.toAdapterPosition(wrapper.toRealPosition(position)), false)
        }
    }

    /**
     * Hands the listener real positions, except a selection: that gets the looping adapter's
     * position (1 to count for the real pages, 0 and count + 1 for the copies), which the list
     * holders fold back onto their page numbers. The jump from a boundary copy to its real page
     * selects the same real page again; that second selection is not passed on.
     */
    private inner class RealPositionListener(private val listener: OnPageChangeListener) : OnPageChangeListener {
        var lastSelected = -1

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val wrapper = adapterWrapper
            listener.onPageScrolled(wrapper?.toRealPosition(position) ?: position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            val realPosition = adapterWrapper?.toRealPosition(position) ?: position
            if (realPosition == lastSelected) return
            lastSelected = realPosition
            listener.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    companion object {
        const val DEFAULT_ROLLING_INTERVAL = 3000L
    }
}
