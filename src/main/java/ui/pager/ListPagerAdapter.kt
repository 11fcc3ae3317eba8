package ui.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.decor.runSafely

/**
 * 해당 클래스는 PagerAdapter를 상속 받아 새 객체로서 구성한
 * 추상 클래스 입니다.
 *
 * items 필드 : 리스트 객체를 멤버 변수로 가집니다.
 *
 * 구현 클래스 : 위 추상 클래스를 상속하고 createItemView 메서드를 오버라이드하며, 구현 객체 기능에 따라 객체를 구성합니다.
 */

abstract class ListPagerAdapter<T>(items: List<T>?) : PagerAdapter() {
    private var itemList: List<T>? = items

    /** The pages' items; a subclass may override these two to keep or reorder them its own way. */
    open fun getItems(): List<T>? = itemList

    open fun setItems(items: List<T>?) {
        itemList = items
    }

    /** Property form of [getItems] / [setItems]. */
    var items: List<T>?
        @JvmName("itemsProperty") get() = getItems()
        @JvmName("itemsProperty") set(value) = setItems(value)

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The cast holds because instantiateItem returns the View itself as the page object.
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        // A null list shows no pages.
        return items?.size ?: 0
    }

    protected abstract fun createItemView(inflater: LayoutInflater, container: ViewGroup, position: Int): View

    /**
     * 각 view_item에 따라서 뷰를 설정
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = createItemView(inflater, container, position)
        runSafely {
            // A View can have only one parent, so it is detached first. Otherwise addView would
            // throw.
            if (view.parent != null) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
                container.addView(view)
            } else {
                container.addView(view)
            }
        }
        return view
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Identity comparison works because the page object is its own View.
        return view == item
    }
}
