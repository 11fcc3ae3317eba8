/*
 * Recycles inflated views through a pool. removeAllViewsAndRecycled releases every child of the
 * root layout into the pool and then detaches them all. getOrCreateBenefitView returns a pooled
 * view, or inflates a new one without a parent.
 */
package com.renlavel.on.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools

class ViewPool(maxPoolSize: Int, rootLayout: ViewGroup?) {

    val SHARE_VIEW_POOL: WeakPool<View> = WeakPool<View>(maxPoolSize)
    val viewPool: Pools.Pool<View> = SHARE_VIEW_POOL
    val rootView = rootLayout

    fun removeAllViewsAndRecycled() {
        rootView?.let {
            var i = 0
            val childCount = it.childCount
            // Children are released while still attached and indexable, then removed together; a
            // null root does nothing.
            if (childCount > 0) {
                var view: View
                do {
                    view = it.getChildAt(i)
                    it.run {
                        viewPool.release(view)
                    }
                    i += 1
                } while(i < childCount)
            }
        }
        rootView?.removeAllViews()
    }

    fun getOrCreateBenefitView(context: Context, drawable: Int): View {
        return viewPool.acquire() ?: LayoutInflater.from(context).inflate(drawable, null, false)
    }
}
