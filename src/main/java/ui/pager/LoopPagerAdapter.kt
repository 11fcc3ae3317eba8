/*
 * Wraps another PagerAdapter so a ViewPager can loop. With looping on, it reports one extra page
 * at each end: a page for the last item before the first, and for the first after the last. Each
 * outer position is mapped back to an inner index. Lifecycle, state and item-position calls go to
 * the wrapped adapter. With caching on, pages at the first and last real positions are kept on
 * destroy and returned by the next instantiate at that position.
 */
package ui.pager

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * 해당 뷰 페이저 클래스는 별도의 커스텀된 페이저"룹 페이저"
 * 어댑터를 구현하고 있습니다.
 */
class LoopPagerAdapter constructor(val adapter: PagerAdapter) : PagerAdapter() {
    private val offset = 1
    private var cachedItems: SparseArray<DestroyedItem> = SparseArray<DestroyedItem>()
    var cacheEnabled: Boolean = false
    var loopEnabled: Boolean = true

    fun getRealCount(): Int {
        return adapter.count
    }

    private fun getLastPosition(): Int {
        // With looping, outer positions 1 to realCount hold the real items, so this equals
        // realCount; for example, 3 items give 3.
        return offset + getRealCount() - 1
    }

    fun toAdapterPosition(position: Int): Int {
        // Shifts a real index past the leading extra page, so 0 becomes 1; when looping is off,
        // the index is unchanged.
        return when (!loopEnabled) {
            true -> position
            false -> position + 1
        }

    }

    // 앞뒤로 한 페이지씩 추가된 위치를 원본 어댑터의 위치로 변환
    fun toRealPosition(position: Int): Int {
        if (!loopEnabled) return position
        val realCount = getRealCount()
        // With no items, this returns 0 and avoids a modulo by zero.
        if (realCount == 0) return realCount
        // With 3 items, outer 0 gives -1, which is corrected to 2 (the last item); outer 4 gives 3
        // % 3 = 0 (the first item).
        var realPosition = (position - 1) % realCount
        if (realPosition < 0) realPosition += realCount
        return realPosition
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val first = offset
        val last = getLastPosition()
        var realPosition = position
        // Fragment adapters get the outer position unconverted; all other adapters get the mapped
        // real index.
        if (loopEnabled
            && adapter !is FragmentPagerAdapter
            && adapter !is FragmentStatePagerAdapter
        ) realPosition = toRealPosition(position)
        // Cached pages skip the inner destroyItem, so the wrapped adapter never sees them removed.
        if (cacheEnabled && (position == first || position == last)) {
            cachedItems.put(
                position,
                DestroyedItem(
                    container,
                    realPosition,
                    item
                )
            )
        } else {
            adapter.destroyItem(
                container,
                realPosition,
                item
            )
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        adapter.finishUpdate(container)
    }

    override fun getCount(): Int {
        return when (!loopEnabled) {
            true -> adapter.count
            // One extra page at each end, so 3 items report 5.
            false -> adapter.count + 2
        }
    }

    override fun getItemPosition(item: Any): Int {
        return adapter.getItemPosition(item)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var realPosition = position
        if (loopEnabled
            && adapter !is FragmentPagerAdapter
            && adapter !is FragmentStatePagerAdapter
        ) realPosition = toRealPosition(position)

        if (cacheEnabled) {
            // Keys are outer positions, the same ones destroyItem stored under; a hit is removed,
            // so each cached page is returned once.
            val item = cachedItems[position]
            if (item != null) {
                cachedItems.remove(position)
                return item.obj
            }
        }
        return adapter.instantiateItem(container, realPosition)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return adapter.isViewFromObject(view, item)
    }

    override fun notifyDataSetChanged() {
        // The cache is cleared before observers are told, so no page cached under old positions is
        // handed back after the data changes.
        cachedItems = SparseArray()
        super.notifyDataSetChanged()
    }

    override fun restoreState(parcel: Parcelable?, loader: ClassLoader?) {
        adapter.restoreState(parcel, loader)
    }

    override fun saveState(): Parcelable? {
        return adapter.saveState()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        adapter.setPrimaryItem(container, position, item)
    }

    override fun startUpdate(container: ViewGroup) {
        adapter.startUpdate(container)
    }
}
