/*
 * Shows a bottom sheet listing additional products, one drop-down row per AdditionalOptionInfo,
 * through an AddProdLayerAdapter. The host fills the rows with bindOptionLayerView and supplies a
 * close callback with setOnClickCloseButton; the collapse button and close() both run that
 * callback. The binding lives only from onCreateView until dismiss, so view calls outside that
 * window do nothing, while the adapter and data set outlive it.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewAdditionalProductLayerBinding
import app.injection.ViewHolderFactory
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.util.getSpannedColorText

class AdditionalProductLayerBottomSheet: BottomSheetDialogFragment(){

    private var mBinding : ViewAdditionalProductLayerBinding? = null
    /**
     * Until a callback is set, closing does nothing and reports false.
     */
    private var onClickCloseButton : () -> Boolean = { false }
    private val baseAdapter = AddProdLayerAdapter(ViewHolderFactory())
    private val dataSet = LotteOnDataSet()


    val TAG : String = AdditionalProductLayerBottomSheet::class.java.simpleName
    fun close() : Boolean = onClickCloseButton()

    private fun initProductLayer(context: Context) {
        // Builds the prompt with getSpannedColorText, passing the phrase to mark and the primary1
        // color resolved from this context.
        mBinding?.tvMessage?.text = getSpannedColorText("추가상품을 선택해 주세요", "추가상품",ContextCompat.getColor(context, R.color.primary1))
        mBinding?.btnToCollapsed?.setOnClickListener {
            onClickCloseButton()
        }

    }

    private fun initBottomView() {
        mBinding?.recyclerViewInBottomSheet?.setHasFixedSize(true)
        mBinding?.recyclerViewInBottomSheet?.addItemDecoration(BaseItemDecoration())
    }

    private fun initData(){
        mBinding?.recyclerViewInBottomSheet?.adapter = baseAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ViewAdditionalProductLayerBinding.inflate(layoutInflater)
        return mBinding?.root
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
        // Releases the inflated views; later mBinding?. calls become no-ops.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomView()
        initData()
        initProductLayer(view.context)
    }

    fun bindOptionLayerView(additionalOptionInfo: List<AdditionalOptionInfo>?) {
        // The same data set object is cleared and refilled, so a null list leaves the sheet empty
        // rather than keeping old rows.
        dataSet.clear()
        additionalOptionInfo?.forEach {
            dataSet.addPdAdditionalProductDropDownBtnViewHolder(it)
        }
        baseAdapter.dataSet = dataSet
        baseAdapter.notifyDataSetChanged()
    }

    fun setOnClickCloseButton(onClickCloseButton: () -> Boolean) {
        this.onClickCloseButton = onClickCloseButton
    }

    /**
     * Counts adapter items, treating null items as zero, so the result stays false until rows have
     * been bound.
     */
    fun isDataInitialized() = (baseAdapter.items?.size ?: 0) > 0

}
