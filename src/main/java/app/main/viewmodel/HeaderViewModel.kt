/*
 * Holds the header, scroll and floating-button state of a scrolling screen as LiveData fields that
 * views observe. The methods only write values through `.value`, so they must be called on the
 * main thread. The SingleEventLiveData fields carry one-off Unit or Boolean signals, while the
 * MutableLiveData fields keep the latest state. expandHeader and expandAndResetHeader both mark
 * the header expanded and shown and reset scrollState to the top. They differ in which event they
 * fire, and only expandHeader hides the button.
 */
package app.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.util.SingleEventLiveData
import com.renlavel.on.main.viewmodel.HeaderVisibilityChange
import com.renlavel.on.main.viewmodel.OnMainScrollState
import javax.inject.Inject

class HeaderViewModel @Inject constructor() : BaseViewModel() {

    val resetEvent = SingleEventLiveData<Unit>()
    val headerExpanded = MutableLiveData<Boolean>()
    val headerShown = MutableLiveData<Boolean>()
    val scrollToTopEvent = SingleEventLiveData<Unit>()
    val scrollOffset =
        MutableLiveData<Int>(0)
    val scrollState = MutableLiveData<OnMainScrollState>()
    val reloadEvent = SingleEventLiveData<Unit>()
    val resetScrollEvent = SingleEventLiveData<Unit>()
    val headerVisibilityChange = MutableLiveData<HeaderVisibilityChange>()
    /**
     * The setter is renamed so that its JVM signature does not clash with the
     * setHeaderVisible(Boolean) method below.
     */
    @set:JvmName("setHeaderVisibleFlag")
    var isHeaderVisible: Boolean = false
    val visibilityEvent = SingleEventLiveData<Boolean>()

    val fabVisible = MutableLiveData<Boolean>()




    fun setScrollOffset(offset: Int) {
        scrollOffset.value = offset
    }


    fun setHeaderVisibilityChange(change: HeaderVisibilityChange) {
        headerVisibilityChange.value = change
    }


    fun setScrollState(state: OnMainScrollState) {
        scrollState.value = state
    }


    fun resetState() {
        fabVisible.value = false
        scrollState.value = OnMainScrollState(isTop = true, isDownScroll = true)
    }


    fun expandHeader() {
        headerExpanded.value = true
        headerShown.value = true
        fabVisible.value = false
        scrollToTopEvent.value = Unit
        scrollState.value = OnMainScrollState(isTop = true, isDownScroll = true)
    }


    fun onScrollDirectionChanged(direction: ScrollDirection) {
        // The header is shown only for DOWN; any other direction hides it.
        headerShown.value = direction == ScrollDirection.DOWN
    }


    fun expandAndResetHeader() {
        headerExpanded.value = true
        headerShown.value = true
        scrollState.value = OnMainScrollState(isTop = true, isDownScroll = true)
        resetEvent.value = Unit
    }


    fun updateRefreshVisibility(isScrolledToTop: Boolean) {
        // At the top, fabVisible becomes false and the header is forced shown. Away from the top,
        // fabVisible becomes true and headerShown keeps its last value.
        fabVisible.value = !isScrolledToTop
        if (isScrolledToTop) {
            headerShown.value = true
        }
    }


    /** Shows or hides the header, as a pull-to-refresh reload asks. */
    fun setHeaderVisible(isVisible: Boolean) {
        headerShown.value = isVisible
    }

    fun requestScrollReset() {
        resetScrollEvent.value = Unit
    }


    fun updateVisibilityEvent(isVisible: Boolean) {
        visibilityEvent.value = isVisible
    }
}
