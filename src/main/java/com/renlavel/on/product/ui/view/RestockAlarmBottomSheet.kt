/*
 * Shows a bottom sheet that lists product data in a RecyclerView and offers only a
 * restock-notification button. Callers push rows through setData and plug in close and button
 * behavior through the two setters, which replace do-nothing defaults. onViewCreated wires the
 * binding to those handlers. initViewModelForPurchaseLayer shows a toast for each restock toast
 * value from a view model, but only when the given parent is both a LifecycleOwner and an
 * Observer.
 */
package com.renlavel.on.product.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.R
import com.renlavel.on.databinding.ViewPurchaseLayerBinding
import com.renlavel.on.ext.createGravityToast
import com.renlavel.on.ext.observe
import app.injection.ViewHolderFactory
import com.renlavel.on.product.viewmodel.ProductCommonViewModel
import com.renlavel.on.product.viewmodel.ProductDetailViewModel
import com.renlavel.on.ui.recyclerview.BaseItemDecoration
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RestockAlarmBottomSheet : BottomSheetDialogFragment() {
    var productDetailViewModel: ProductDetailViewModel? = null

    var mBinding: ViewPurchaseLayerBinding? = null

    /**
     * Returns false until a handler is set, so close() reports false by default.
     */
    private var onClickCloseButton: () -> Boolean = {
        false
    }

    private var onClickBtnToRequestNotiForReStock: () -> Unit = {

    }

    /**
     * Created with the fragment, so setData works before the view exists; initData attaches it to
     * the RecyclerView later.
     */
    val baseAdapter : MasterAdapter = MasterAdapter(ViewHolderFactory())

    val TAG : String = this::class.java.simpleName
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ViewPurchaseLayerBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each init step reads mBinding, so they must run after onCreateView has set it; if it is
        // null, each step does nothing.
        initBottomView()
        initData()

        initProductLayer()

        initButtonView()
    }

    private fun initProductLayer() {
        mBinding?.let {
            binding ->
            binding.btnToCollapsed?.setOnClickListener {
                // The handler's Boolean result is dropped here; only close() passes it back to a
                // caller.
                onClickCloseButton()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.purchaseBottomSheetTheme)

    }

    override fun dismiss() {
        super.dismiss()

        // After dismissal the binding is cleared, so later calls that go through mBinding do
        // nothing.
        mBinding = null
    }

    private fun initBottomView() {
        mBinding?.recyclerViewInBottomSheet?.setHasFixedSize(false)
        mBinding?.recyclerViewInBottomSheet?.addItemDecoration(BaseItemDecoration())
    }

    private fun initData() : Job {
        // Attaching the adapter is queued on the main dispatcher in a new scope, so it runs after
        // onViewCreated returns, not inline.
        return CoroutineScope(Dispatchers.Main).launch {
            mBinding?.recyclerViewInBottomSheet?.adapter = baseAdapter
        }
    }
    fun setData(data : LotteOnDataSet) {
        baseAdapter.setDataSet(data)
        // Every row is redrawn because no item-level change information is given.
        baseAdapter.notifyDataSetChanged()
    }

    fun close() : Boolean {
        return onClickCloseButton()
    }

    private fun initButtonView() {

        mBinding?.purchaseButtonInPurchaseLayer?.initOnlyRequestNotiForReStockBtn()
        // The lambda reads the field when clicked, so a handler set after the view is created
        // still takes effect.
        mBinding?.purchaseButtonInPurchaseLayer?.setOnClickBtnToRequestNotiForReStock {
            onClickBtnToRequestNotiForReStock()
        }

    }

    fun initViewModelForPurchaseLayer(
        parentOfPurchaseLayer : ParentOfPurchaseLayer,
        productCommonViewModel: ProductCommonViewModel
    ) {
        // If the parent lacks either type, nothing is observed and no toast is ever shown.
        if (parentOfPurchaseLayer is LifecycleOwner && parentOfPurchaseLayer is Observer<*>) {
            productCommonViewModel.restockToastParam.observe(parentOfPurchaseLayer) {
                // When the fragment is not attached, context is null and that toast is skipped.
                val context = context ?: return@observe
                context.createGravityToast(
                    it.toText(context) as String
                ).show()
            }
        }
    }

    fun setOnClickCloseButton(onClickCloseButton: () -> Boolean) {
        this.onClickCloseButton = onClickCloseButton
    }

    fun setOnClickBtnToRequestNotiForReStock(onClickButton: () -> Unit) {
        this.onClickBtnToRequestNotiForReStock = onClickButton
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

}
