/*
 * Sets up the slide popup only after the Adobe SDK is initialized: invoking it runs the SDK setup
 * off the main thread, waits for it, then builds the popup from the fragment's session and current
 * mall number.
 */
package com.renlavel.on.main.fragment

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.renlavel.on.main.snackbar.SlidingPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 *  Adobe SDK 초기화 후 Slide Popup 설정 Action
 */
class InitSlidePopupAction(
    private val rootView: View,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fragment: MainBaseFragment,
    private val type: String,
    private val data: Any?) {
        suspend operator fun invoke(scope: CoroutineScope) {
            try {
                // Await suspends the caller until initialize returns, so SlidingPopup.make runs
                // only after setup.
                scope.async(Dispatchers.Default) {
                    fragment.mAdobeSDK.initialize(fragment.requireActivity().application)
                }.await()
                fragment.slidePopup = SlidingPopup.make(
                    rootView,
                    type,
                    data,
                    fragment.userSession,
                    fragment.mainProperty.curMallType.mallNo,
                    fragment.mAdobeSDK,
                    lifecycleScope
                )
            } catch (e: Exception) {
                // Failures are only printed; slidePopup then keeps its earlier value.
                e.printStackTrace()
            }
        }
    }
