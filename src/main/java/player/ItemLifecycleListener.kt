package player

/**
 * Receives the lifecycle of a list item: the owner's lifecycle events and the holder's bind,
 * attach, detach, recycle and scroll events. Every callback does nothing unless overridden.
 */
interface ItemLifecycleListener {
    fun onPreBind() {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    fun onAttached() {}

    fun onDetached() {}

    fun onRecycled() {}

    fun onScrolled() {}
}
