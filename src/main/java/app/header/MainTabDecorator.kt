package app.header

import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.SearchTextInfoModel

/**
 * The header above a home screen's tabs, as HeaderFactory builds it for a mall. The home fragment
 * hands it the actions behind its buttons and the loaders it may call (search text, background
 * and logo lottie, event header, preloaded search bar). A header that has no such part keeps the
 * default, which ignores the call.
 */
interface MainTabDecorator {
    /** Builds the header's views; called once after the factory made it. */
    fun initHeader()

    /** Stops the header's coroutines; the header starts no new work afterwards. */
    fun cancelScope()

    fun setListener(listener: ((Any?) -> Unit)?) {}

    /** Loader of the header's background lottie, which arrives as a search-text model. */
    fun setHeaderListener(onComplete: (((SearchTextInfoModel) -> Unit) -> Unit)?) {}

    /** Loader of the search bar's rolling texts and banners. */
    fun setCallback(onComplete: (((SearchTextInfoModel) -> Unit) -> Unit)?) {}

    fun setCloseListener(onComplete: (((SearchTextInfoModel) -> Unit) -> Unit)?) {}

    /** Loader of one lottie by its id, while the checker still says yes. */
    fun setCartListener(loader: ((String, () -> Boolean, (SearchTextInfoModel) -> Unit) -> Unit)?) {}

    /** Loader of the event header, while the checker still says yes. */
    fun setAction(loader: ((() -> Boolean, (Preload.EventHdOn?) -> Unit) -> Unit)?) {}

    /** Loader of the preloaded search bar of the header's mall. */
    fun loadPreloadSearchBar(loader: (((Preload.SearchBar) -> Unit) -> Unit)?) {}

    /** A tap on the logo. */
    fun setLogoCallback(callback: (() -> Unit)?) {}

    /** A tap on the mall switch, which opens the mall list. */
    fun setOpenCallback(callback: (() -> Unit)?) {}

    /** Shows the mall list asked for through the open callback. */
    fun showItems(items: List<*>) {}

    fun showMallMove(items: List<*>) {}

    fun onRecycle() {}

    fun onStart() {}

    fun clear() {}

    fun release(function: (String) -> Unit) {}

    fun updateItems(items: List<Any>) {}

    fun handleAction(action: ((Any) -> Unit)?) {}

    fun clearState() {}

    /** The app bar above the tabs has fully collapsed. */
    fun onAppBarCollapsed() {}

    /** The image of the member's most recently viewed product. */
    fun setRecentImage(imageUrl: String) {}

    /** The search bar's texts come from the given loader. */
    fun setSearchTextListener(listener: ((SearchTextInfoModel) -> Unit) -> Unit) {
        setCallback(listener)
    }
}
