package com.renlavel.on.util

import androidx.core.util.Pools
import java.lang.ref.WeakReference

/**
 * A pool of up to maxPoolSize released instances held weakly: an instance nobody else keeps may be
 * collected while it waits, and acquire then skips it.
 */
class WeakPool<T : Any>(private val maxPoolSize: Int) : Pools.Pool<T> {
    private val pool = ArrayDeque<WeakReference<T>>()

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    override fun acquire(): T? {
        while (pool.isNotEmpty()) {
            pool.removeLast().get()?.let { return it }
        }
        return null
    }

    override fun release(instance: T): Boolean {
        check(pool.none { it.get() === instance }) { "Already in the pool!" }
        pool.removeAll { it.get() == null }
        if (pool.size >= maxPoolSize) return false
        pool.addLast(WeakReference(instance))
        return true
    }
}
