/*
 * Extends the Material TabLayout so that tabs listed in subTabPositions are handled through the
 * tab before them. Selecting a sub tab scrolls the strip to the previous tab, and a scroll that
 * settles on a sub tab is sent on as the previous position. During a swipe, the first call after a
 * reset classifies the selected tab and records the swipe direction. Later calls use both to drop
 * or shift indicator updates around sub tabs.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayout

@StabilityInferred(parameters = 0)
class OnTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    // 인디케이터를 바로 앞 탭 위치에 표시하는 서브 탭 위치 목록
    val subTabPositions = mutableSetOf<Int>()
    /**
     * INIT means no swipe is being tracked; any call with zero offset resets it.
     */
    private var scrollDirection = ScrollDirection.INIT
    private var tabType = TabType.NORMAL

    fun isSelectedPosition(position: Int): Boolean {
        return position == selectedTabPosition
    }

    /**
     * Runs after the normal selection and passes false for both update flags, e.g. selecting 2
     * with subTabPositions {2} scrolls to 1.
     */
    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        super.selectTab(tab, updateIndicator)
        tab?.position?.let {
            if (subTabPositions.contains(it)) {
                super.setScrollPosition(it - 1, 0f, false, false)
                return
            }
        }
    }

    override fun setScrollPosition(position: Int, positionOffset: Float, updateSelectedText: Boolean, updateIndicatorPosition: Boolean) {

        // With subTabPositions {2}, a selected tab of 2 gives SUB, 1 gives MAIN and 3 gives
        // SUBSIDE. If position is above the selected tab, the direction stays INIT, so the next
        // call classifies again.
        if (scrollDirection == ScrollDirection.INIT) {
            tabType = when {
                subTabPositions.contains(selectedTabPosition) -> {
                    TabType.SUB
                }
                subTabPositions.contains(selectedTabPosition + 1) -> {
                    TabType.MAIN
                }
                subTabPositions.contains(selectedTabPosition - 1) -> {
                    TabType.SUBSIDE
                }
                else -> {
                    TabType.NORMAL
                }
            }

            if (selectedTabPosition == position) {
                scrollDirection = ScrollDirection.RIGHT
            } else if (selectedTabPosition > position) {
                scrollDirection = ScrollDirection.LEFT
            }
        }

        // Zero offset means the scroll has settled; clearing the direction here lets the next
        // swipe classify afresh.
        if (positionOffset == 0f) {
            scrollDirection = ScrollDirection.INIT
            if (subTabPositions.contains(position)) {
                super.setScrollPosition(position - 1, positionOffset, updateSelectedText, updateIndicatorPosition)
                return
            }
        }

        when (tabType) {
            TabType.MAIN -> {
                // The call is dropped entirely, so neither the strip nor the indicator moves.
                if (updateIndicatorPosition && scrollDirection == ScrollDirection.RIGHT) {
                    return
                }
            }
            TabType.SUB -> {
                if (updateIndicatorPosition && scrollDirection == ScrollDirection.LEFT) {
                    return
                } else if (updateIndicatorPosition && scrollDirection == ScrollDirection.RIGHT) {
                    if (isSelectedPosition(position)) {
                        super.setScrollPosition(position - 1, positionOffset, updateSelectedText, updateIndicatorPosition)
                    } else {
                        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)
                    }
                    return
                }
            }
            TabType.SUBSIDE -> {
                // If selected is 3 and position is 2, (2, 0.7) passes unchanged, while a position
                // of 3 would become 2.
                if (updateIndicatorPosition && scrollDirection == ScrollDirection.LEFT) {
                    if (isSelectedPosition(position)) {
                        super.setScrollPosition(position - 1, positionOffset, updateSelectedText, updateIndicatorPosition)
                    } else {
                        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)
                    }
                    return
                }
            }
            else -> {}
        }

        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)
    }

    enum class ScrollDirection {
        INIT, LEFT, RIGHT
    }

    enum class TabType {
        NORMAL, MAIN, SUB, SUBSIDE
    }
}
