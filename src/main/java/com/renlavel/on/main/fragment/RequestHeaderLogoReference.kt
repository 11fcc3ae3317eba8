package com.renlavel.on.main.fragment

internal class RequestHeaderLogoReference(
    private val fragment: MainBaseFragment,
) : (String, (() -> Unit)?, (Any?) -> Unit) -> Unit {
    /**
     * url and both callbacks are forwarded unchanged. showPopup may be null, but dismiss may not.
     */
    override fun invoke(url: String, showPopup: (() -> Unit)?, dismiss: (Any?) -> Unit) {
        fragment.requestHeaderLogoLottie(url, showPopup, dismiss)
    }
}
