/*
 * Shows one product tile in a horizontal feed: a rounded, center-cropped image, a heart icon, a
 * tap that opens product detail and a long press that opens a preview. The caller must assign
 * itemView, then call requestBind, and only then call setData, because bindView quietly does
 * nothing until the binding exists. Navigation goes through Mover, and cart and pick actions are
 * forwarded to Cart and Pick.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhFeedStoreItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.pick.Pick
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.isStandardWidth

open class FeedStoreTwoHorizontalListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: VhFeedStoreItemBinding
    /**
     * Becomes true once a caller has assigned itemView, which requestBind and every click handler
     * depend on.
     */
    open fun isViewInflated() = ::itemView.isInitialized

    lateinit var itemView: View

    /**
     * These sizes are passed to the responsive helpers only when the screen is not of standard
     * width.
     */
    private val layoutViewWidth: Int = 138
    private val layoutViewHeight: Int = 138

    open fun setView(view: View) {
    }

    fun requestBind() {
        // Binds to the llItem child found inside itemView, so itemView must already be assigned or
        // this throws.
        binding = VhFeedStoreItemBinding.bind(
            itemView.findViewById<View>(R.id.llItem)
        )

    }

    fun setData(
        data: PdData?,
        moduleId: String?
    ) {
        // Returns without binding when either argument is null.
        data as? PdData ?: return
        moduleId as? String ?: return

        bindView(data, moduleId)
    }

    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    fun goDetail(pdNo: String, spdNo: String, sitmNo: String) {
        Mover.move(
            Mover.Params(
                itemView.context,
                LandingType.PRODUCT_DETAIL
            ).apply {
                this.pdNo = pdNo
                this.spdNo = spdNo
                this.sitmNo = sitmNo
                this.transitionAnimation = true
            }
        )
    }

    fun setPick(
        id: String
    ) {
        Pick.pick(
            Pick.Params(id)
        )
    }

    fun bindView(
        data: PdData?,
        moduleId: String
    ) {
        // Skips binding when requestBind has not run yet, so calling setData too early leaves the
        // tile unchanged.
        if (::binding.isInitialized.not()) return

        val context = itemView.context
        if (!context.isStandardWidth()) {
            binding.llItem.setResponsiveWidth(context, layoutViewWidth)
            binding.llItem.setResponsiveHeight(context, layoutViewHeight)
        }

        val rounding = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        data?.let {
            // The heart icon is chosen only from the view's existing tag and not from data.
            if (binding.imgHeart.tag == "") {
                binding.imgHeart.setBackgroundResource(R.drawable.common_btn_like_on)
            } else {
                binding.imgHeart.setBackgroundResource(R.drawable.common_btn_like_off)
            }

            // The same default drawable is shown while loading and on failure; CenterCrop runs
            // before RoundedCorners, so the corners are rounded on the cropped bitmap.
            val glide = GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.drawable_module_default_image_10dp)
                        .error(R.drawable.drawable_module_default_image_10dp)
                )
                .load(data.imgFullUrl)
                .centerCrop()
                .transform(
                    CenterCrop(),
                    RoundedCorners(rounding)
                )

            glide.into(binding.imgItem)
            binding.imgItem.setOnClickListener {
                // Missing ids are passed as empty strings, because goDetail takes non-null
                // parameters.
                goDetail(data.pdNo ?: "", data.spdNo ?: "", data.sitmNo ?: "")
            }
            binding.imgItem.setOnLongClickListener {
                Mover.move(
                    Mover.Params(
                        it.context,
                        LandingType.PRODUCT_PRIVIEW
                    ).apply {
                        this.imageUrl = data.imgFullUrl ?: ""
                        this.brandNm = data.brdNm ?: ""
                        this.productNm = data.spdNm ?: ""
                        this.like = true
                        // Unlike the tap path, the preview gets the ids as they are, including
                        // nulls.
                        this.pdNo = data.pdNo
                        this.spdNo = data.spdNo
                        this.sitmNo = data.sitmNo
                        this.pdSetYn = data.pdSetYn
                    }
                )
                // Returning true consumes the long press, so the tap handler does not also fire.
                true
            }
        }
    }
}
