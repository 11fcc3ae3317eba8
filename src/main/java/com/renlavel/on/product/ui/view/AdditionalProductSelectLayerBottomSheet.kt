/*
 * Shows a bottom sheet with one additional product's options: its name as the title and its option
 * rows in an OptionLayerAdapter list. The host calls bindAdditionalProductInfo, which stores the
 * info and pushes its data set to the adapter at once, while the title is written only in
 * onViewCreated, so the info must be bound before the view is created for the title to appear.
 * setMaxHeight must run after layout, since it reads where the selected-item area ends.
 */
package com.renlavel.on.product.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewAdditionalProductSelectLayerBinding
import app.injection.ViewHolderFactory
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

class AdditionalProductSelectLayerBottomSheet: BottomSheetDialogFragment(){

    private var mBinding : ViewAdditionalProductSelectLayerBinding? = null
    private var onClickCloseButton : () -> Boolean = { false }
    private val baseAdapter = OptionLayerAdapter(ViewHolderFactory())
    private var maxHeight = -1

    var mAddInfo: AdditionalOptionInfo? = null

    val TAG : String = AdditionalProductSelectLayerBottomSheet::class.java.simpleName
    fun close() : Boolean = onClickCloseButton()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ViewAdditionalProductSelectLayerBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomView()
        initData()
        initProductLayer()
        bindLayerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.purchaseBottomSheetTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
        mBinding = null
        // Clearing the info means a reopened sheet shows no title until bindAdditionalProductInfo
        // runs again.
        mAddInfo = null
    }

    fun setMaxHeight(maxHeight: Int){
        // the list gets whatever height is left below the selected-item area
        val maxSubHeight = mBinding?.layoutForItemSelected?.bottom ?: 0
        // Example: maxHeight 1200 with the selected-item area ending at 300 gives the list 900;
        // without a binding the subtraction uses 0.
        mBinding?.recyclerViewInBottomSheet?.maxHeight = maxHeight - maxSubHeight

        if(this.maxHeight != maxHeight)
            this.maxHeight = maxHeight

    }

    private fun initProductLayer() {
        mBinding?.btnToCollapsed?.setOnClickListener {
            onClickCloseButton()
        }
    }

    private fun initBottomView() {
        mBinding?.recyclerViewInBottomSheet?.isNestedScrollingEnabled = true
        mBinding?.recyclerViewInBottomSheet?.setHasFixedSize(true)
        mBinding?.recyclerViewInBottomSheet?.addItemDecoration(BaseItemDecoration())
    }

    private fun initData(){
        mBinding?.recyclerViewInBottomSheet?.adapter = baseAdapter
    }

    private fun bindLayerView() {
        // With no info bound, the title keeps its layout default.
        mAddInfo?.let { addInfo ->
            mBinding?.textViewOfOptionTitle?.text = addInfo.name
        }
    }

    /**
     * Replaces the whole data set and redraws every row; this works before the view exists because
     * the adapter is held outside the binding.
     */
    fun setData(data: LotteOnDataSet) {
        baseAdapter.dataSet = data
        baseAdapter.notifyDataSetChanged()
    }

    fun setOnClickCloseButton(onClickCloseButton: () -> Boolean) {
        this.onClickCloseButton = onClickCloseButton
    }

    /**
     * Returns false when the adapter has no items or a null item list.
     */
    fun isDataInitialized() = (baseAdapter.items?.size ?: 0) > 0

    fun bindAdditionalProductInfo(addInfo: AdditionalOptionInfo){
        mAddInfo = addInfo

        setData(addInfo.lotteOnDataSet)
    }
}
