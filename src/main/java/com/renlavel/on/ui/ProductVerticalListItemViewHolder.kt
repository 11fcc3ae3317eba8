/*
 * Binds a product entity into the vertical price list layout and hands each bound view to
 * BaseProductItemViewHolder through overridden properties, so the shared base code fills in the
 * title, prices, owners discount and cart icon. bindView stores the cast entity before it
 * delegates to the base. The long-press preview and the decorator's click navigation therefore
 * read whichever item was bound last. The decorator is built once in init, after binding is set.
 * It loads images with fit-center, reports a fixed custom image size and sends root clicks to the
 * product detail screen with an image transition.
 */
package com.renlavel.on.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renlavel.on.databinding.VhProductPriceVerticalTypeListItemBinding
import com.renlavel.on.ext.loadImageWithImageScaling
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.recyclerview.BaseProductItemViewHolder

/**
 * layout : vh_product_price_vertical_type_list_item
 */
class ProductVerticalListItemViewHolder(itemView: View) : BaseProductItemViewHolder(itemView) {
    /**
     * Every overridden view getter reads this, so it must be assigned before any of them is
     * accessed; init assigns it first.
     */
    private lateinit var binding: VhProductPriceVerticalTypeListItemBinding
    private val context: Context get() = itemView.context
    /**
     * Stays null until bindView receives a ProductItemEntity. With no entity, the listeners send
     * empty strings and nulls.
     */
    private var entity: ProductItemEntity? = null

    override val rootView: View get() = binding.root
    override val productImageView: ImageView get() = binding.imgItem
    override val productTitleView: TextView get() = binding.tvItemName
    override val originPriceView: TextView get() = binding.tvItemOriginPrice
    override val originPriceUnitWonView: TextView get() = binding.tvItemOriginPriceUnit
    override val originPriceDimLineView: View get() = binding.originPriceDimLineView
    override val originPriceViewGroup: View get() = binding.llOriginPrice
    override val discountPercentView: TextView get() = binding.tvItemPercent
    override val discountPriceView: TextView get() = binding.tvItemPrice
    override val discountPriceUnitWonView: TextView get() = binding.tvItemPriceUnit
    override val discountPriceViewGroup: View get() = binding.llPrice

    override val ownersGroupView: View get() = binding.llSppOnersPriceLayout
    override val ownersPriceView: TextView get() = binding.tvSppOnersPrice
    override val ownersPriceUnitWonView: TextView get() = binding.tvSppOnersPriceWon
    override val ownersIconView: ImageView get() = binding.imgSppOnersDc
    override val ownersDiscountPercentView: TextView get() = binding.tvSppOnersDc
    /**
     * This is the same view as discountPriceView, so whatever the base class writes to it last is
     * what is shown.
     */
    override val consultingTextView: TextView get() = binding.tvItemPrice
    override val rentalLabelView: View get() = binding.labelRentalPrice
    override val cartIconView: QuickCartIconView get() = binding.cartIcon
    override val productItemViewDecorator: IProductItemDecorator

    init {
        // Bound before the decorator is created, because the decorator receives this holder and
        // can reach the view properties.
        binding = VhProductPriceVerticalTypeListItemBinding.bind(itemView)

        // 데코레이터 생성
        productItemViewDecorator = this.makeProductItemDecorator()

        // The entity is read when the press happens, not when the listener is set, so recycled
        // holders preview their current item.
        itemView.setOnLongClickListener {
            //  롱프레스시 이미지 새창 띄우기
            Mover.move(Mover.Params(context, LandingType.PRODUCT_PRIVIEW).apply() {
                // Falls back to an empty string when nothing is bound.
                imageUrl = entity?.imgUrl ?: ""
                brandNm = entity?.brand ?: ""
                productNm = entity?.title ?: ""
                like = true
                pdNo = entity?.id
                spdNo = entity?.spdNo
                sitmNo = entity?.sitmNo
                pdSetYn = entity?.pdSetYn
                slTypCd = entity?.slTypCd
                price = entity?.price
                // This is the negation of validateAdultProduct, and it is null when no entity is
                // bound.
                adultImgYN = entity?.let { !it.validateAdultProduct() }
            })

            // Returning true consumes the long press, so a click is not also delivered afterward.
            return@setOnLongClickListener true
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {  // 데이터 바인딩

        // For any other data type, as? gives null, and the base still receives the raw data.
        entity = data as? ProductItemEntity

        val status = super.bindView(data, position)

        return status
    }

    override fun makeProductItemDecorator(): IProductItemDecorator =
        object : BaseProductItemViewDecorator(context, this) {
            override fun checkHorizontalImage(): Boolean = false

            override fun loadProductImage(imageUrl: String) {
                binding.imgItem.loadImageWithImageScaling(imageUrl) {
                    it.fitCenter()
                }
            }

            override fun getProductImageCustomSize(): String = "450x450"

            override fun onRootViewClick(data: ProductItem) {  // 클릭 액션
                sendRootViewClickGA(data)
                Mover.move(Mover.Params(context, LandingType.PRODUCT_DETAIL).apply() {
                    sitmNo = entity?.sitmNo
                    spdNo = entity?.spdNo
                    pdNo = entity?.pdNo
                    slTypCd = entity?.slTypCd
                    // The shared source view and the image URL are set only when an image URL
                    // exists. transitionAnimation is set regardless.
                    entity?.imgUrl?.let {
                        sourceView = binding.imgItem
                        imageUrl = it
                    }
                    transitionAnimation = true
                })
            }
        }

}
