/*
 * Recycles a container's views: releaseAllViews weakly pools each child, then detaches them all.
 * obtainView returns a pooled view or inflates layoutResId without a parent.
 */
package app.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Pools

class ViewRecycler(
    maxPoolSize: Int,
    val container: ViewGroup?
) {
    private val viewPool: Pools.Pool<Any> = WeakObjectPool(maxPoolSize)

    fun obtainView(context: Context, layoutResId: Int): View {
         // The layout id matters only when the pool is empty or its entries were collected.
         val view = viewPool.acquire() as View?
            return view ?: LayoutInflater.from(context).inflate(layoutResId, null, false)
    }

    fun releaseAllViews() {
       container?.let {
           for (i in 0 until container.childCount) {
               val child = container.getChildAt(i)
               viewPool.release(child)
            }
        }
        container?.removeAllViews()
    }
}
