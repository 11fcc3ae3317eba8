/*
 * Shows a placeholder loading layout over the inherited web view from onCreate and hides it when
 * onWebViewReady fires. The placeholder's size and text padding depend on whether the mall number
 * is "1". Values are given in dp and converted with the system display density.
 */
package com.renlavel.on.webview.screen

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.view.refreshLayout
import app.view.setViewPadding

class OrderPageActivity : ProductCommonWebViewActivity() {

    /**
     * Hides the placeholder before the parent's ready handling. The visibility check makes
     * repeated calls harmless.
     */
    override fun onWebViewReady() {
        // 숨기기
        if (binding?.orderPagerLoading?.tempOrderLayout?.isVisible == true) {
            binding?.orderPagerLoading?.tempOrderLayout?.isGone = true
        }
        super.onWebViewReady()
    }

    /**
     * Sizes are dp times density. For example, at density 3.0, mall "1" gets 384x264 px with 15 px
     * top padding, and other malls get 240x240 px with 24 px.
     */
    private fun setupTempOrderLayout() {
        binding?.orderPagerLoading?.also {
            if (mainProperty.mall.mallNo == "1") {
                it.tempOrderView.layoutParams.width =
                    (128 * Resources.getSystem().displayMetrics.density).toInt()
                it.tempOrderView.layoutParams.height =
                    (88 * Resources.getSystem().displayMetrics.density).toInt()
                it.tempOrderPageText.setViewPadding(
                    0, (5 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0
                )
            } else {
                it.tempOrderView.layoutParams.width =
                    (80 * Resources.getSystem().displayMetrics.density).toInt()
                it.tempOrderView.layoutParams.height =
                    (80 * Resources.getSystem().displayMetrics.density).toInt()
                it.tempOrderPageText.setViewPadding(
                    0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0
                )
            }

            // Re-applies the layoutParams, which were changed in place above.
            it.tempOrderView.refreshLayout()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the parent left binding null, the placeholder setup and the visibility change are
        // both skipped.
        binding ?: return
        setupTempOrderLayout()
        // Show the loading indicator
        binding?.orderPagerLoading?.tempOrderLayout?.setVisibility(View.VISIBLE)
    }
}
