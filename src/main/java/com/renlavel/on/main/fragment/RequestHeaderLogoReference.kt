/*
 * Function object that passes a URL, an optional popup check and a SearchTextInfoModel callback
 * straight to the fragment's requestHeaderLogoLottie. This lets the fragment be supplied as a
 * plain three-argument function.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.SearchTextInfoModel

internal class RequestHeaderLogoReference(
    private val fragment: MainBaseFragment,
) : (String, (() -> Boolean)?, (SearchTextInfoModel) -> Unit) -> Unit {
    override fun invoke(url: String, showPopup: (() -> Boolean)?, dismiss: (SearchTextInfoModel) -> Unit) {
        fragment.requestHeaderLogoLottie(url, showPopup, dismiss)
    }
}
