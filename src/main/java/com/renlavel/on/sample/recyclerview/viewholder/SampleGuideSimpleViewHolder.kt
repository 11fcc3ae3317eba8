/*
 * Shows a single product's title, price and image, and gives each holder its own SampleViewModel
 * through the lifecycle-owner base class. Creator inflates the binding, passes the factory into
 * the constructor and then sets the binding. With a null factory, viewModel stays null and every
 * view-model call is skipped. bindView starts the view-model request and records the price text.
 * onAppear observes toastString and rewrites the price line from that stored price. A click opens
 * product detail through Mover, with the image as the transition view.
 */
package com.renlavel.on.sample.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renlavel.on.GlideApp
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.databinding.VhSampleSimpleGuideBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.sample.viewmodel.SampleViewModel
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class SampleGuideSimpleViewHolder constructor(itemView: View, viewModelFactory: ViewModelFactory?) :
    BaseLifeCycleOwenerViewHolder(itemView) {
    private lateinit var binding: VhSampleSimpleGuideBinding
    private var item: ProductInfo? = null
    private var itemPosition = -1

    private var stringOfPrice: String? = null

    /**
     * Null when no factory was supplied; every use goes through a safe call.
     */
    var viewModel: SampleViewModel? = null

    init {
        // The provider uses this holder's own viewModelStore, so each holder gets a separate
        // instance instead of sharing the screen's.
        viewModel = viewModelFactory?.let {
            ViewModelProvider(viewModelStore, viewModelFactory).get(SampleViewModel::class.java)
        }
    }

    private fun setViewBinding(viewbind: VhSampleSimpleGuideBinding) {
        binding = viewbind
    }

    override fun onAppear() {
        super.onAppear()

        // The observer is bound to this holder as LifecycleOwner and ignores the emitted value; a
        // stored price of "1,000" becomes "1,000 with Api Call".
        viewModel?.toastString?.observe(this, object : Observer<String> {
            override fun onChanged(value: String) {
                binding.textPrice.text = "${stringOfPrice} with Api Call"
            }
        })
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductSampleItem) {
            return false
        }

        item = data.productItem
        itemPosition = position
        // Sends the request on every bind, before the views are filled.
        viewModel?.sendAndroidApi()
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText

        // Kept so the observer registered in onAppear can rebuild the price line.
        stringOfPrice = item?.priceText

        GlideApp.with(itemView)
            .load(item?.imageUrl)
            .into(binding.imageProduct)

        return true
    }

    override fun onClick(v: View) {
        Mover.move(
            Mover.Params(
                context = binding.imageProduct.context,
                landingType = LandingType.PRODUCT_DETAIL,
            ).apply {
                sourceView = binding.imageProduct
                imageUrl = item?.imageUrl
                transitionAnimation = true
                fyuseId = "iwwf52lwu2"
            }
        )
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhSampleSimpleGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // The factory goes through the constructor so init can create the view model; the
            // binding is only set afterwards.
            return SampleGuideSimpleViewHolder(binding.root, viewModelFactory).apply {
                setViewBinding(binding)
            }
        }
    }

}
