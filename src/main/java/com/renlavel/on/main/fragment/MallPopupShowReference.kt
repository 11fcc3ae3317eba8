/*
 * No-argument callback that asks the given MainViewModel to load the mall popup each time it runs.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.main.viewmodel.MainViewModel

internal class MallPopupShowReference(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadMallPopup()
    }
}
