/*
 * Function object that passes its optional search check and its event callback unchanged to the
 * fragment's requestHeaderEvent. This lets the fragment be supplied where this two-argument
 * function type is expected.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.Preload

internal class RequestHeaderEventReference(
    private val fragment: MainBaseFragment,
) : ((() -> Boolean)?, (Preload.EventHdOn?) -> Unit) -> Unit {
    override fun invoke(requestSearch: (() -> Boolean)?, requestLottie: (Preload.EventHdOn?) -> Unit) {
        fragment.requestHeaderEvent(requestSearch, requestLottie)
    }
}
