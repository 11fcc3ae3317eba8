/*
 * Shows a product list inside a bottom sheet dialog. showList calls show and then creates the
 * adapter; show commits a fragment transaction that runs later, so the adapter is normally in
 * place when onCreateView reads it. onCreateView inflates the binding and attaches the adapter to
 * the recycler view. The close button and dismiss end the sheet, and dismiss drops the binding on
 * the way.
 */
package product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.renlavel.R
import app.ui.decor.runSafely
import app.ui.binding.ProductListBinding

/**
 * 상품 목록을 보여주는 bottom sheet fragment
 */
class ProductListBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: ProductListBinding? = null
    private var adapter: ProductListAdapter? = null

    /**
     * Call this rather than show, since only this path creates the adapter.
     */
    fun showList(manager: FragmentManager, tag: String?, list: List<@JvmSuppressWildcards Any>, moduleAnalysisJsonData: JsonObject?) {
        super.show(manager, tag)
        adapter = ProductListAdapter(list, moduleAnalysisJsonData)
    }

    override fun dismiss() {
        runSafely {
            // Clears the binding before the dialog is taken down, so nothing keeps the old views.
            binding = null
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.videoProductListBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own inflater and no parent; the dialog supplies the
        // container.
        binding = ProductListBinding.inflate(layoutInflater)

        initRecyclerView()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A touch outside the sheet does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        binding?.apply {
            closeProductButton?.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initRecyclerView() {
        // A null adapter here leaves the list empty.
        binding?.productRecyclerView?.let { rv: RecyclerView ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            rv.adapter = adapter
        }
    }
}
