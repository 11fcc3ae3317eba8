package app.sticky

import android.content.Context

/**
 * Builds the sticky view of one ModuleType. StickyItemDecoration calls it once per type and reuses
 * the view afterwards.
 */
fun interface StickyHolderFactory {
    fun create(context: Context): StickyHolder
}
