/*
 * Wraps a SearchTextInfoModel callback in its own function object and passes every model straight
 * through to it, adding no behaviour.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.SearchTextInfoModel

internal class SearchTextInfoAdapter(
    private val callback: (SearchTextInfoModel) -> Unit,
) : (SearchTextInfoModel) -> Unit {
    override fun invoke(model: SearchTextInfoModel) {
        callback.invoke(model)
    }
}
