package product.item

/**
 * A product presenter that keeps watching its item (its wish state) while the holder's lifecycle
 * runs. The holder stops it when it is detached from the list.
 */
interface ObservingProductPresenter {
    /** Stops watching the item; a later observeLifecycle starts again. */
    fun cancelObservation()
}
