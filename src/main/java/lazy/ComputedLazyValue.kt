/*
 * A LazyValue built from a storage manager and a compute function that never reports itself empty.
 */
package lazy

import storage.StorageManager

internal class ComputedLazyValue<out T : Any>(
    storageManager: StorageManager,
    compute: () -> T
) : LazyValue<T>(storageManager, compute) {

    override fun isEmpty(): Boolean = false
}
