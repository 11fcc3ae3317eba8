package com.renlavel.on.main.fragment

internal class RequestHeaderEventReference(
    private val fragment: MainBaseFragment,
) : ((() -> Unit)?, (Any?) -> Unit) -> Unit {
    /**
     * requestSearch may be null. Both callbacks reach the fragment exactly as given.
     */
    override fun invoke(requestSearch: (() -> Unit)?, requestLottie: (Any?) -> Unit) {
        fragment.requestHeaderEvent(requestSearch, requestLottie)
    }
}
