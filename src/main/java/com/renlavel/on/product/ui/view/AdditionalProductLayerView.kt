/*
 * A LinearLayout layer that lists additional product options in a RecyclerView under a title, with
 * a collapse button that closes it. The title wording depends on a paid-gift flag, defaulting to
 * the non-paid text at construction. Closing goes through one optional callback, registered with
 * setOnClickCloseButton and fired by the collapse button or by invokeOnClickClose.
 * updateCollapseButton is the step that re-titles the layer and then moves accessibility focus,
 * announcement and traversal order to the collapse button.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.renlavel.R
import app.ui.binding.AdditionalProductLayerBinding
import app.injection.ViewHolderFactory
import app.list.announceIfAccessible
import app.list.performAccessibilityActionIfEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.injection.ScreenViewModel
import app.util.formatPriceText
import app.ui.decor.runSafely

class AdditionalProductLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding = AdditionalProductLayerBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ItemAdapter(ViewHolderFactory())

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and
     * adapter are ready here. The listeners set here read onClickCloseButton only when clicked, so
     * its later declaration does not matter.
     */
    init {
        setupRecyclerView()
        bindPaidGiftMessage()
    }

    /**
     * Submission is launched on the main dispatcher, so a caller on another thread still reaches
     * the adapter on the main thread.
     */
    fun setOptionList(additionalOptionListData: List<BaseItem>) {
        CoroutineScope(Dispatchers.Main).launch {
            adapter.submitList(additionalOptionListData)
        }
    }

    /**
     * Null until setOnClickCloseButton is called, and until then both close paths do nothing.
     */
    private var onClickCloseButton: (() -> Unit)? = null


    fun invokeOnClickClose() {
        onClickCloseButton?.invoke()
    }

    fun hide() {
        runSafely { visibility = GONE }
    }

    private fun setupRecyclerView() {
        binding.optionRecycler.apply {
            // Nested scrolling is off and the size is not fixed, so the list's height can change
            // with the submitted items.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            addItemDecoration(ScreenViewModel())
            adapter = this@AdditionalProductLayerView.adapter
        }

    }

    /**
     * Only an explicit true selects the paid title, so both false and null fall to the default
     * text. Each branch passes its own highlight string and the primary1 color to formatPriceText.
     * Calling this again also replaces the two click listeners.
     */
    private fun bindPaidGiftMessage(paidGiftMsgUseYn: Boolean? = false) {
        with(binding) {
            titleText.text = if (paidGiftMsgUseYn == true) {
                context.getString(R.string.pd_purchase_additional_option_add_paid_title).formatPriceText(
                    context.getString(R.string.pd_purchase_additional_option_paid_highlight), ContextCompat.getColor(root.context, R.color.primary1)
                )
            } else {
                context.getString(R.string.additional_product_choose_info).formatPriceText(
                    context.getString(R.string.additional_product), ContextCompat.getColor(root.context, R.color.primary1)
                )
            }

            collapseLayout.btnToCollapsed.setOnClickListener { onClickCloseButton?.invoke() }
            dimView.setOnClickListener { /* consumes the click so it does not reach views behind */ }
        }
    }

    /**
     * Order matters here. The title is rebound and layout requested first, then focus moves to the
     * collapse button and the close text is announced.
     */
    fun updateCollapseButton(paidGiftMsgUseYn: Boolean?) {
        bindPaidGiftMessage(paidGiftMsgUseYn)
        requestLayout()
        binding.collapseLayout.btnToCollapsed.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        binding.collapseLayout.btnToCollapsed.announceIfAccessible(context.getString(R.string.tts_pd_share_close))
        // The delegate places the collapse button before dimView in accessibility traversal. Each
        // call replaces the previous delegate.
        ViewCompat.setAccessibilityDelegate(
            binding.collapseLayout.btnToCollapsed,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    info.setTraversalBefore(binding.dimView)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnClickCloseButton(onClickCloseButton: () -> Unit) {
        this.onClickCloseButton = onClickCloseButton
    }

}
