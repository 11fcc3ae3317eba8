/*
 * No-argument callback that sends the given MainViewModel back to home each time it runs.
 */
package com.renlavel.on.main.fragment

import com.renlavel.on.main.viewmodel.MainViewModel

internal class TabResetReference(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.moveToHome()
    }
}
