/*
 * Shows a purchase-choice layer: a list of items in a RecyclerView plus a header naming the
 * current selection, fed by one of four data sources (option list, bundle, gift or input option).
 * Each show method stores its source and hands the items to setData, which bumps a generation
 * counter before submitting the list. updateSelectedTexts reads whichever sources are stored to
 * fill the header. hideLayer empties the list and then clears the sources and hides the view,
 * unless a newer setData ran in between. The close button and the selected-item area both call the
 * callback from setOnClickCloseButton.
 */
package com.renlavel.on.product.ui.view

import app.list.announceIfAccessible
import app.list.performAccessibilityActionIfEnabled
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
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.OptionListData
import app.ui.binding.PurchaseOptionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.injection.ScreenViewModel
import app.ui.decor.runSafely
import app.injection.ViewHolderFactory

class PurchaseOptionLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by the close button, the selected-item area and dispatchCloseClick; while it is null,
     * all three do nothing.
     */
    private var onClickCloseButton: (() -> Unit)? = null

    private val binding = PurchaseOptionBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = ItemAdapter(ViewHolderFactory())
    /**
     * Each show method fills one of these four sources, and none of them clears the others; only
     * the deferred step of hideLayer resets all four to null.
     */
    private var optionListData: OptionListData? = null
    private var bundleOptionListData: BundleOptionListData? = null
    private var giftListData: GiftListData? = null

    private var addInputOptionListData: AddInputOptionData? = null
    /**
     * Raised by every setData; hideLayer records it and compares it later to tell whether new data
     * arrived while the list was being emptied.
     */
    private var dataGeneration = 0


    init {
        setupRecyclerView()
        setupClickListeners()
    }

    fun setupRecyclerView() {
        binding.recyclerViewInBottomSheet.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            addItemDecoration(ScreenViewModel())
            adapter = this@PurchaseOptionLayerView.adapter
        }
    }

    fun setupClickListeners() {
        with(binding) {
            rlTop.btnToCollapsed.setOnClickListener(::onCloseButtonClick)
            // Tapping the selected-item summary dismisses the layer the same way the close button
            // does.
            layoutForItemSelected.setOnClickListener(::onDismissButtonClick)
            llBottom.setOnClickListener(::onNoOpClick)
        }
    }

    fun setOnClickCloseButton(onClickCloseButton: () -> Unit) {
        this.onClickCloseButton = onClickCloseButton
    }

    fun showInputOptions(addInputOptionListData: AddInputOptionData) {
        this.addInputOptionListData = addInputOptionListData
        setData(addInputOptionListData.dataSetForInputOptionListLayer)
    }

    fun showOptionList(optionListData: OptionListData, dataSet: List<BaseItem>) {
        this.optionListData = optionListData
        setData(dataSet)
    }

    fun showBundleOptions(bundleOptionListData: BundleOptionListData) {
        this.bundleOptionListData = bundleOptionListData
        setData(bundleOptionListData.dataSetForBundleOptionLayer)
    }

    fun showGiftOptions(giftListData: GiftListData) {
        this.giftListData = giftListData
        setData(giftListData.dataSetForGiftListLayer)
    }

    fun dispatchCloseClick() {
        onClickCloseButton?.invoke()
    }

    /**
     * Each stored source rewrites the same two header views in turn. If several are set, the last
     * non-null one wins, in the order option, bundle, gift, input option.
     */
    fun updateSelectedTexts() {
        optionListData?.let {
            bindSelectedText(it.title, it.innerSelectedItem?.label)
        }

        bundleOptionListData?.let {
            // With no selected bundle item, the header title falls back to the fixed label given
            // here.
            val bundleIndex = it.innerSelectedItem?.bundleIndex ?: "상품"
            val title = it.innerSelectedItem?.itemTitle?.trim()
            bindSelectedText(bundleIndex, title)
        }

        giftListData?.let {
            bindSelectedText("사은품", it.innerSelectedItem?.gftPblcStnc)
        }

        addInputOptionListData?.let {
            bindSelectedText(it.itypOptNm, it.inputOptionSelected?.itypOptVal)
        }
    }

    /**
     * Clearing state and hiding wait until the adapter has committed the empty list, and then one
     * more posted frame on the RecyclerView.
     */
    fun hideLayer() {
        runSafely {
            val generation = dataGeneration
            adapter.submitList(null) {
                binding.recyclerViewInBottomSheet.post {
                    // Example: hideLayer records generation 3, and showGiftOptions then raises it
                    // to 4 before the post runs. The check fails, so the gift data stays and the
                    // layer stays visible.
                    if (generation != dataGeneration) return@post
                    optionListData = null
                    bundleOptionListData = null
                    giftListData = null
                    addInputOptionListData = null
                    this@PurchaseOptionLayerView.visibility = View.GONE
                }
            }
        }
    }

    fun setData(data: List<BaseItem>) {
        // The counter is raised at once, before the coroutine submits the list, so a hide already
        // waiting sees the newer data even if this submit has not run yet.
        dataGeneration++
        CoroutineScope(Dispatchers.Main).launch {
            adapter.submitList(data)
        }
    }

    private fun onCloseButtonClick(v: View?) {
        onClickCloseButton?.invoke()
    }

    private fun onDismissButtonClick(v: View?) {
        onClickCloseButton?.invoke()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNoOpClick(v: View?) {
        // Empty function to prevent click events on underlying views
    }

    /**
     * A non-null selection is shown in the dark text color. A null one shows the "please select"
     * prompt in gray instead, and the title is set either way, even when it is null.
     */
    fun bindSelectedText(title: String?, selectedProductName: String?) {
        binding.textViewOfOptionTitle.text = title
        if (selectedProductName != null) {
            binding.textViewOfOptionProductName.text = selectedProductName
            context?.let {
                binding.textViewOfOptionProductName.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.black_alpha87
                    )
                )
            }
        } else {
            context?.let {
                binding.textViewOfOptionProductName.text = it.getString(R.string.pd_please_select)
                binding.textViewOfOptionProductName.setTextColor(ContextCompat.getColor(it, R.color.gray2))
                binding.textViewOfOptionProductName.setHintTextColor(ContextCompat.getColor(it, R.color.gray2))
            }
        }
    }

    fun setupAccessibility() {
        updateSelectedTexts()
        // Focus moves to the close button before the announcement so that the spoken text starts
        // from that control.
        binding.rlTop.btnToCollapsed.performAccessibilityActionIfEnabled(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
        binding.rlTop.btnToCollapsed.announceIfAccessible(context.getString(R.string.tts_pd_share_close))

        ViewCompat.setAccessibilityDelegate(
            binding.rlTop.btnToCollapsed,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Marks the close button to be visited before the bottom area when
                    // accessibility traversal moves through the layer.
                    info.setTraversalBefore(binding.llBottom)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }
}
