package layer

/**
 * The screen that hosts the purchase layer: it shows the progress of a cart or purchase request and
 * is told when the request succeeded and when the flow is over.
 */
interface PurchaseLayerParent {
    fun startProgress()
    fun stopProgress()
    fun onCartSuccess()
    fun onFlowFinished()
}
