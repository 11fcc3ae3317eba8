package com.renlavel.on.sample.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhSampleGuideBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * Sample Item View Holder
 * - To make the item view bound to any data items.
 */
open class SampleGuideViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /* Class Holder method */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            val binding = VhSampleGuideBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The binding is attached right after construction. A holder built any other way
            // leaves the lateinit binding unset, and bindView or any click handler would then
            // throw.
            val holder = SampleGuideViewHolder(binding.root)
            holder.setViewBinding(binding)
            return holder
        }
    }
    /* End of Class Holder method */

    private lateinit var binding: VhSampleGuideBinding

    private fun setViewBinding(viewbind: VhSampleGuideBinding) {
        binding = viewbind

        /* To receive click from each control; the binding is only available from here on */
        binding.textTitle.setOnClickListener(this::onTitleClick)
        // Title, price and image all open the product detail. Only the icon behaves differently.
        binding.textPrice.setOnClickListener(this::onPriceClick)
        binding.imageProduct.setOnClickListener(this::onImageClick)
        binding.lottieIcon.setOnClickListener(this::onIconClick)
    }

    /**
     * - Hold a data item
     * - Hold a item position
     */
    var item: ProductInfo? = null
    var itemPosition: Int = RecyclerView.NO_POSITION

    /**
     * - View member variables
     */
    private val tvTitle: TextView?
    private val tvPrice: TextView?
    private val ivProduct: ImageView?

    /**
     * Initializing block
     */
    init {
        // B. Binding each view
        //B-1. <-- Creating findViewById
        tvTitle = itemView.findViewById<TextView>(R.id.textTitle)
        // findViewById returns null when the id is absent from the layout, so these fields are
        // nullable and are only used through safe calls.
        tvPrice = itemView.findViewById<TextView>(R.id.textPrice)
        ivProduct = itemView.findViewById<ImageView>(R.id.imageProduct)

        // E. Initializing as missing value
        itemPosition = RecyclerView.NO_POSITION
    }

    /**
     * [Old way] Normal way to bind view
     * - Simple way but not good way. Block it inside to make sure.
     * - Main purpose = Just to know how to find a view.
     */
    @Deprecated(message = "Don't use this method.")
    fun bindViewWithNormalWay(title:String, price:String, resId:Int){
        /* Assign values to each view */
        tvTitle?.text = title
        tvPrice?.text = price
        ivProduct?.setImageResource(resId)
    }
    /* End of [Old way] Normal way to bind view */

    /**
     * [Old Trap] Binding with the wrong way
     * - Throws if called before the binding is set, because of lateinit.
     * - Main purpose = Just to know what is the lazy initialization feature.
     */
    @Deprecated(message = "Don't use this method.")
    fun bindViewWithWrongWay(title:String, price:String, resId:Int){
        // This reads the lateinit binding directly and fails if setViewBinding has not run yet.
        binding.textTitle.text = title
        binding.textPrice.text = price
        binding.imageProduct.setImageResource(resId)
    }
    /* End of [Old Trap] Binding with the wrong way */

    /**
     * Best way to bind view
     * - Using a lateinit binding in a class + Data class.
     */
    /* Returns whether the data was bound. */
    override fun bindView(data: Any?, position: Int): Boolean {
        // Data of any other type leaves the previous item and position unchanged and reports that
        // nothing was bound.
        if (data !is ProductSampleItem) {
            return false
        }
        // productItem may be null. The title and price then become null text, and a null URL goes
        // to Glide.
        item = data.productItem
        itemPosition = position
        binding.textTitle.text = item?.titleText
        binding.textPrice.text = item?.priceText
        GlideApp
            .with(this.itemView)
            .load(item?.imageUrl)
            .into(binding.imageProduct)

        // To log for any error finding for missing value
        Logger.d("bindView(), position = $position, title = ${item?.titleText}, image url = ${item?.imageUrl}")
        return true
    }
    /* End of Best way to bind view */

    /*
     * Click handlers for a View Holder
     */
    override fun onClick(v: View) {
        /* Log for a clicked view, then move to the product detail. */
        Logger.d("onClick() in ViewHolder in RecyclerView, pos = $itemPosition")
        // Every navigation handler uses the product image as the shared source view, so the
        // transition starts from the image even when the title or price was tapped.
        Mover.move(Mover.Params(binding.imageProduct.context, LandingType.PRODUCT_DETAIL).apply {
            sourceView = binding.imageProduct
            imageUrl = item?.imageUrl
            transitionAnimation = true
        })
    }

    /**
     * This is open so that subclasses can replace the image click behaviour.
     */
    open fun onImageClick(v: View) {
        /* Move to the product detail. */
        Logger.d("onImageClick(), pos = $itemPosition")
        Mover.move(Mover.Params(binding.imageProduct.context, LandingType.PRODUCT_DETAIL).apply {
            sourceView = binding.imageProduct
            imageUrl = item?.imageUrl
            transitionAnimation = true
        })
    }

    private fun onTitleClick(v: View) {
        /* Move to the product detail. */
        Logger.d("onTitleClick(), pos = $itemPosition")
        Mover.move(Mover.Params(binding.imageProduct.context, LandingType.PRODUCT_DETAIL).apply {
            sourceView = binding.imageProduct
            imageUrl = item?.imageUrl
            transitionAnimation = true
        })
    }

    private fun onPriceClick(v: View) {
        /* Move to the product detail. */
        Logger.d("onPriceClick(), pos = $itemPosition")
        Mover.move(Mover.Params(binding.imageProduct.context, LandingType.PRODUCT_DETAIL).apply {
            sourceView = binding.imageProduct
            imageUrl = item?.imageUrl
            transitionAnimation = true
        })
    }

    private fun onIconClick(v: View) {
        // Only a LottieAnimationView plays an animation. Any other view passed in is ignored.
        when (v) {
            is LottieAnimationView -> v.playAnimation()
            else -> return
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so other handlers still receive it.
     */
    override fun onLongClick(v: View): Boolean {
        // Long clicks are not consumed.
        return false
    }
    /* End of Click handlers for a View Holder */
}
/* End of Sample Item View Holder */
