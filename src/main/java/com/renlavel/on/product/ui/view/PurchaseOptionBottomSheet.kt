/*
 * Shows purchase options as a bottom-sheet list driven by one OptionLayerAdapter. Callers pass one
 * of four models through a bind method. The method stores the model and replaces the adapter's
 * dataset. When the view is created, onViewCreated reads whichever models are stored to set the
 * title text. So a bind made before showing also picks the title. Closing goes through a swappable
 * callback, and dismiss clears the stored models.
 */
package com.renlavel.on.product.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewPurchaseOptionLayerBinding
import app.injection.ViewHolderFactory
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseOptionBottomSheet : BottomSheetDialogFragment() {

	/**
	 * Non-null only between onCreateView and onDestroyView or a visible dismiss; every use is a
	 * safe call, so calls outside that window do nothing.
	 */
	private var mBinding: ViewPurchaseOptionLayerBinding? = null
	/**
	 * bindLayerView checks these four in order, so if several are set the last non-null one
	 * decides the title.
	 */
	private var mOptionListData: OptionListData? = null
	private var mBundleOptionListData: BundleOptionListData? = null
	private var mGiftListData: GiftListData? = null
	private var mAddInputOptionListData: AddInputOptionData? = null

	/**
	 * Created with the fragment rather than the view, so data set before the view exists is kept
	 * and attached later in initData.
	 */
	private val baseAdapter = OptionLayerAdapter(ViewHolderFactory())

	/**
	 * Called by both close() and the collapse button; replaced through setOnClickCloseButton.
	 */
	private var onClickCloseButton: () -> Boolean = PurchaseOptionBottomSheetOnClickCloseButton

	/**
	 * Holds the last value passed to setMaxHeight; starts at -1.
	 */
	private var maxHeight: Int = -1

	val TAG: String = PurchaseOptionBottomSheet::class.java.simpleName

	fun setMaxHeight(maxHeight: Int) {
		// The list gets what remains below the selected-item layout, e.g. maxHeight 1200 with
		// bottom 300 gives the list 900; with no binding, 0 is used but nothing is set.
		val layerSize = mBinding?.layoutForItemSelected?.bottom ?: 0

		mBinding?.recyclerViewInBottomSheet?.maxHeight = maxHeight - layerSize

		if (this.maxHeight != maxHeight) {
			this.maxHeight = maxHeight
		}
	}

	fun close(): Boolean {
		// Returns the callback's result, which is false for the default.
		return onClickCloseButton()
	}

	private fun initProductLayer() {
		mBinding?.btnToCollapsed?.setOnClickListener {
			// The callback's result is ignored here.
			onClickCloseButton()
		}

	}

	private fun initBottomView() {
		mBinding?.recyclerViewInBottomSheet?.isNestedScrollingEnabled = true
		mBinding?.recyclerViewInBottomSheet?.setHasFixedSize(true)
		mBinding?.recyclerViewInBottomSheet?.addItemDecoration(BaseItemDecoration())
	}

	/**
	 * Launching on the main dispatcher posts the adapter assignment, so it runs after
	 * onViewCreated returns, not during it.
	 */
	private fun initData() = CoroutineScope(Dispatchers.Main).launch {
		mBinding?.recyclerViewInBottomSheet?.adapter = baseAdapter
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = ViewPurchaseOptionLayerBinding.inflate(layoutInflater)
		return mBinding?.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Set in onCreate so the theme applies before the dialog is built.
		setStyle(STYLE_NORMAL, R.style.purchaseBottomSheetTheme)
	}

	override fun dismiss() {
		// Only a visible sheet is dismissed and loses its binding, but the stored models below are
		// cleared in every case.
		if(this.isVisible) {
			super.dismiss()
			mBinding = null
		}
		mOptionListData = null
		mBundleOptionListData = null
		mGiftListData = null
		mAddInputOptionListData = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initBottomView()
		initData()
		initProductLayer()
		bindLayerView()
	}

	fun setData(data: LotteOnDataSet) {
		// Replaces the whole dataset and redraws every row.
		baseAdapter.setDataSet(data)
		baseAdapter.notifyDataSetChanged()
	}

	fun addOptionData(data: LotteOnDataSet) {
		// Passes index 1 to addDataSet, then redraws every row.
		baseAdapter.addDataSet(1, data)
		baseAdapter.notifyDataSetChanged()
	}

	fun setOnClickCloseButton(onClickCloseButton: () -> Boolean) {
		this.onClickCloseButton = onClickCloseButton
	}

	fun isDataInitialized(): Boolean {
		val data = baseAdapter.items
		// True only when the adapter has a non-null, non-empty item list.
		return data != null && data.size > 0
	}

	private fun bindLayerView() {
		if(mOptionListData != null) {
			mBinding?.textViewOfOptionTitle?.text = mOptionListData!!.title
		}
		if(mBundleOptionListData != null){
			//suppose that title of bundle option layer is "상품"
			mBinding?.textViewOfOptionTitle?.text = "상품"
		}
		if(mGiftListData != null) {
			//suppose that title of gift list layer is "사은품"
			mBinding?.textViewOfOptionTitle?.text = "사은품"
		}
		if(mAddInputOptionListData != null) {
			mBinding?.textViewOfOptionTitle?.text = mAddInputOptionListData!!.itypOptNm
		}

	}

	fun bindOptionLayerView(optionListData: OptionListData){
		// Stored so that bindLayerView can take the title from it when the view is created.
		this.mOptionListData = optionListData

		// RecyclerView 아이템셋 포지션 조회 및 입력
		val positionInStockManager = optionListData.positionInStockManager
		// Set before setData so the adapter already has it when the rows are redrawn.
		baseAdapter.setPositionInStockManager(positionInStockManager)

		setData(optionListData.lotteOnDataSetForOptionLayer)
	}

	fun bindBundleOptionLayerView(bundleOptionListData: BundleOptionListData) {
		this.mBundleOptionListData = bundleOptionListData

		setData(bundleOptionListData.lotteOnDataSetForBundleOptionLayer)
	}

	fun bindGiftListLayerView(giftListData: GiftListData) {
		this.mGiftListData = giftListData

		setData(giftListData.lotteOnDataSetForGiftListLayer)
	}

	/**
	 * An overload of bindOptionLayerView that passes positionInOptionManager to the same adapter
	 * setter.
	 */
	fun bindOptionLayerView(addInputOptionListData: AddInputOptionData) {
		this.mAddInputOptionListData = addInputOptionListData

		// RecyclerView 아이템셋 포지션 조회 및 입력
		val positionInOptionManager = addInputOptionListData.positionInOptionManager
		baseAdapter.setPositionInStockManager(positionInOptionManager)

		setData(addInputOptionListData.lotteOnDataSetForInputOptionLayer)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so that the fragment keeps no reference to the destroyed views.
		mBinding = null
	}

}
