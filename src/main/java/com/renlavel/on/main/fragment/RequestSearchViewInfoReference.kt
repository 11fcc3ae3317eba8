/*
 * Forwards a SearchTextInfoModel callback to the fragment's requestSearchViewInfo, so that request
 * can be passed around as a plain function value.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.SearchTextInfoModel

internal class RequestSearchViewInfoReference(
    private val fragment: MainBaseFragment,
) : ((SearchTextInfoModel) -> Unit) -> Unit {
    override fun invoke(callback: (SearchTextInfoModel) -> Unit) {
        fragment.requestSearchViewInfo(callback)
    }
}
