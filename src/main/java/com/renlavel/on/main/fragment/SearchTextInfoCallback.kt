/*
 * Pass-through wrapper around a SearchTextInfoModel callback. Each model given to invoke goes to
 * the wrapped callback unchanged.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.retrofit.model.SearchTextInfoModel

internal class SearchTextInfoCallback(
    private val callback: (SearchTextInfoModel) -> Unit,
) : (SearchTextInfoModel) -> Unit {
    override fun invoke(model: SearchTextInfoModel) {
        callback(model)
    }
}
