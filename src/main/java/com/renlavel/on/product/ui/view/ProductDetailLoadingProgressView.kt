/*
 * Fragment that only inflates the product-detail loading-progress layout and returns its root; it
 * holds no logic or data.
 */
package com.renlavel.on.product.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renlavel.on.databinding.ViewProductDetailLoadingProgressBinding

class ProductDetailLoadingProgressView: Fragment() {

    private var mBinding : ViewProductDetailLoadingProgressBinding? = null
    val TAG : String = ProductDetailLoadingProgressView::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment manager adds the returned root to the container.
        mBinding = ViewProductDetailLoadingProgressBinding.inflate(layoutInflater)
        return mBinding?.root
    }
}
