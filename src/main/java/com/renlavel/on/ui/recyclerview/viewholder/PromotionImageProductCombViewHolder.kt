/*
 * A RecyclerView view holder that shows a promotion image above one product row. Creator inflates
 * the layout, and init builds the product sub-view once. bindView fills that sub-view and the
 * image from a ProductEntity. onClick opens the entity's linkUrl in a web view. productEntity is
 * set in bindView and read in onClick, so a click before a successful bind does nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhImageProductCombinationBinding
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.ui.ProductTwoHorizontalListItem
import com.renlavel.on.ui.ProductTwoHorizontalListItemWithLayout
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * PromotionImageProductCombViewHolder - 프로모션 상품형 노출 / 행사상품이미지 뷰
 * 상품 영역은 TwoHorizontalViewholder와 유사한데, 레이아웃만 추가,변경됨.
 */
class PromotionImageProductCombViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator @Inject constructor(): HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // Inflates with attachToRoot false because the RecyclerView attaches the holder view
            // itself.
            return PromotionImageProductCombViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_image_product_combination, parent, false))
        }
    }

    private val mainProperty: MainProperty
    private val userSession: UserSession
    private val radius: Int
    private val binding: VhImageProductCombinationBinding
    /**
     * Holds exactly one item, added in init; bindView always uses index 0.
     */
    private val subLayout = mutableListOf<ProductTwoHorizontalListItem>()

    init {
        mainProperty = (itemView.context.applicationContext as LotteOnApplication).mainProperty
        radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        userSession = (itemView.context.applicationContext as LotteOnApplication).userSession
        binding = VhImageProductCombinationBinding.bind(itemView)

        // The product view is created once per holder, so rebinding reuses it instead of adding
        // more children to llItemContainer.
        subLayout.add(ProductTwoHorizontalListItemWithLayout(itemView.context))

        binding.llItemContainer.addView(subLayout[0])
    }

    /**
     * Kept for onClick; non-ProductEntity data leaves the previous value in place.
     */
    private var productEntity: ProductEntity? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        when (data) {
            is ProductEntity -> {
                productEntity = data
                // Only the first product is shown; getOrNull passes null when productItems is null
                // or empty.
                subLayout[0].setData(data.productItems?.getOrNull(0), data.viewType, isShownCart(data.cartBtnEpsrYn), mainProperty, userSession, data.moduleId, data.areaId, data.getQuickCartCount())
                // A null imgUrl is replaced here, so the null check in setItemImage is not reached
                // from this call.
                setItemImage(binding.ivImageProduct, data.imgUrl ?: "")
            }
            else -> return false
        }
        return true
    }

    private fun setItemImage(image: ImageView, url: String?) {
        if (url != null) {
            GlideApp.with(itemView.context)
                .load(url)
                .placeholder(R.drawable.drawable_module_default_image_10dp)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(image)
        }
    }

    override fun onClick(v: View) {
        // Nothing happens when no entity is bound or its linkUrl is null.
        productEntity?.let {
            it.linkUrl?.let { linkUrl ->
                Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                    webUrl = linkUrl
                    Mover.move(this)
                }
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
