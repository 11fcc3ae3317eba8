/*
 * Tag pairing a module type with its sticky holder for reuse.
 */
package app.sticky

data class FindStickyViewKey(
    val stickyViewType: ModuleType,
    val stickyView: StickyHolder
)
