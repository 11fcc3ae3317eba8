/*
 * A LinearLayout layer that shows a title and an option list in a RecyclerView, closed through one
 * optional callback. The callback is registered with setOnClickCloseButton. It fires from the top
 * bar's collapse button, from a tap on the selected-item layout, or from invokeOnClickClose.
 * setupCollapseButton gives the collapse button accessibility focus, announces the close text and
 * orders it before bottomLayout in traversal.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.renlavel.R
import app.ui.binding.AdditionalProductSelectLayerBinding
import app.injection.ViewHolderFactory
import app.list.announceIfAccessible
import app.list.performAccessibilityActionIfEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.injection.ScreenViewModel
import app.ui.decor.runSafely

class AdditionalProductSelectLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AdditionalProductSelectLayerBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ItemAdapter(ViewHolderFactory())

    init {
        setupRecyclerView()
        bindClickListeners()
    }

    /**
     * A null title keeps the text already shown. The list is still submitted, launched on the main
     * dispatcher.
     */
    fun showTitleAndOptions(title: String?, additionalOptionListData: List<BaseItem>) {
        title?.let {
            binding.optionTitleText.text = it
        }

        CoroutineScope(Dispatchers.Main).launch {
            adapter.submitList(additionalOptionListData)
        }
    }

    /**
     * Stays null until setOnClickCloseButton is called, so every close path does nothing before
     * that.
     */
    private var onClickCloseButton: (() -> Unit)? = null

    fun invokeOnClickClose() {
        onClickCloseButton?.invoke()
    }

    /**
     * Only changes visibility; it does not fire the close callback.
     */
    fun hideView() {
        runSafely { visibility = GONE }
    }

    /**
     * Nested scrolling is off and the size is not fixed, so the list can resize as new items are
     * submitted.
     */
    private fun setupRecyclerView() {
        binding.bottomSheetRecycler.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            addItemDecoration(ScreenViewModel())
            adapter = this@AdditionalProductSelectLayerView.adapter
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            topBar.btnToCollapsed.setOnClickListener {
                onClickCloseButton?.invoke()
            }

            // Tapping the selected item closes the layer the same way as the collapse button.
            selectedItemLayout.setOnClickListener {
                onClickCloseButton?.invoke()
            }

            bottomLayout.setOnClickListener { /* do nothing for consuming click event */ }
        }

    }

    /**
     * Unlike the title flow, nothing is rebound here. Layout is requested, and then focus and the
     * close announcement go to the collapse button.
     */
    fun setupCollapseButton() {
        requestLayout()
        binding.topBar.btnToCollapsed.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        binding.topBar.btnToCollapsed.announceIfAccessible(context.getString(R.string.tts_pd_share_close))

        // Traversal puts the collapse button before bottomLayout, and each call replaces the
        // earlier delegate.
        ViewCompat.setAccessibilityDelegate(
            binding.topBar.btnToCollapsed,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    info.setTraversalBefore(binding.bottomLayout)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    /**
     * Keeps a single callback, so a later call overwrites the previous one.
     */
    fun setOnClickCloseButton(onClickCloseButton: () -> Unit) {
        this.onClickCloseButton = onClickCloseButton
    }

}
