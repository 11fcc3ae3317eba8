/*
 * A fixed-size stack of weak references serving as an androidx Pools.Pool. release pushes an
 * object and acquire pops the most recent one, and pooled objects may still be garbage collected.
 */
package app.util

import androidx.core.util.Pools

import java.lang.ref.WeakReference

internal class WeakObjectPool(maxPoolSize: Int) :
    Pools.Pool<Any> {
    private val instances: Array<WeakReference<Any?>?> = arrayOfNulls(maxPoolSize)
    private var poolSize = 0
    private fun containsInstance(instance: Any): Boolean {
        for (i in 0 until poolSize) {
            if (instances[i]?.get() === instance) {
                return true
            }
        }
        return false
    }

    // Skips entries whose referents have already been garbage collected.
    override fun acquire(): Any? {
        while (poolSize > 0) {
            val lastPooledIndex = poolSize - 1
            val instance = instances[lastPooledIndex]?.get()
            instances[lastPooledIndex] = null
            poolSize--
            if (instance != null) {
                return instance
            }
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // A linear identity scan; releasing an object that is already pooled throws
        // IllegalStateException.
        check(!containsInstance(instance)) { "Already in the pool!" }
        // When full, the object is dropped and false is returned; with maxPoolSize 0 this always
        // happens.
        if (poolSize < instances.size) {
            instances[poolSize] = WeakReference(instance)
            poolSize++
            return true
        }
        return false
    }
}
