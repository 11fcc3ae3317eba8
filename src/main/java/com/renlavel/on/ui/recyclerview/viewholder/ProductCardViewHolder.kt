/*
 * Binds a product card in a timer-module layout. The shared base holder handles the common product
 * fields through the overridden view slots and the presenter from createConfig. This class then
 * adds image loading with age or alcohol marks, brand visibility, a marketing text and a corner
 * emblem. productEntity is stored before the base bind so the extra steps work on the same model.
 * Emblem and marketing colors come from extraModuleInfo, and the default emblem colors are
 * captured once from the inflated layout so each bind can restore them on a recycled holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.PdTimerN02Response
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductTimerItemBinding
import app.util2.ImageLoader
import product.display.ProductItem
import product.item.CartActionListener
import product.item.ProductItemPresenter2
import product.item.ProductViewHolder

class ProductCardViewHolder(
    val binding: ProductTimerItemBinding,
    private val extraModuleInfo: PdTimerN02Response.Data.ExtraModuleInfo?,
    val emblemYn: String?
) : ProductViewHolder(binding.root) {
    private val rootView: View = binding.root
    private val productImageView: ImageView = binding.productImageView
    private val ratedContainer: View = binding.rRatedContainer
    private val item19Image: ImageView = binding.imgItem19
    private val alcoholImage19: ImageView = binding.imgAlcoholItem19
    private val productNameView: CharWrapTextView = binding.productNameTextView
    private val brandNameView: CharWrapTextView = binding.brandNameTextView
    private val priceContainer: View = binding.priceContainer
    private val priceView: TextView = binding.priceTextView
    private val originPriceView: TextView = binding.originPriceTextView
    private val consultingLabel: TextView = binding.consultingLabelView
    private val rentalPriceLabel: View = binding.rentalPriceLabelView
    private val extraFlagsView: FlexibleFlagsView = binding.extraFlagsView
    /**
     * Captured at construction, before any bind changes them, so bindEmblem can reset a recycled
     * card.
     */
    private val defaultEmblemBackground = binding.emblemContainer.cardBackgroundColor
    private val defaultEmblemTextColors = binding.emblemText.textColors
    /**
     * Built after the view fields above, because the presenter receives this holder and reads its
     * views through the slot properties.
     */
    private val config: CartActionListener = createConfig()

    protected var productEntity: ProductEntity? = null

    // The base holder's slots, as ProductItemViews documents them, filled with this
    // layout's views.
    override var charWrapTextView: CharWrapTextView? = productNameView
    override val thumbnailImageView: ImageView?
        get() = productImageView
    override var adultOnlyImageView: ImageView? = item19Image
    override var flexibleFlagsView: FlexibleFlagsView? = extraFlagsView
    override var salePriceTextView: TextView? = priceView
    override val rootLayoutView: View?
        get() = rootView
    override fun getPresenter(): CartActionListener = config
    override var rentalPriceTagView: View? = rentalPriceLabel
    override var alcoholAdultOnlyImageView: ImageView? = alcoholImage19
    override var originalPriceTextView: TextView? = originPriceView
    override val ageLimitCoverView: View?
        get() = ratedContainer
    override var consultingLabelTextView: TextView? = consultingLabel
    override var priceRowView: View? = priceContainer
    override var brandLabelTextView: CharWrapTextView? = brandNameView

    override fun bind(model: Any?, position: Int): Boolean {
        // Stays null for a model of another type, which skips the extra binding below while the
        // base bind still runs.
        productEntity = model as? ProductEntity

        val ret = super.bind(model, position)

        // The composite image URL wins when non-empty; otherwise the product's full image URL is
        // used, and with neither no image is loaded.
        productEntity?.let { entity ->
            val imageUrl = entity.compositeData?.imageUrl?.takeIf { it.isNotEmpty() }
                ?: entity.productItem?.imgFullUrl ?: ""
            val isAdult = entity.productItem?.checkAdult ?: false
            // An item that is both adult and alcohol shows only the alcohol mark, since hasAge
            // below excludes alcohol items.
            val isAlcohol = entity.productItem?.isAlcoholCategory ?: false
            if (imageUrl.isNotEmpty()) {
                // An adult or alcohol item is covered, with the mark of its kind. The placeholder
                // and rated-container tint are applied only when an image URL exists.
                ImageLoader.loadProductImage(
                    view = productImageView,
                    imgUrl = imageUrl,
                    errorDrawableId = R.color.black_alpha03,
                    rainbowLayout = ratedContainer,
                    hasAge = isAdult && !isAlcohol,
                    hasAlcohol = isAlcohol,
                    ageMark = item19Image,
                    alcoholMark = alcoholImage19
                )
                ratedContainer.setBackgroundResource(R.color.black_alpha03)
            }

            val brandName = entity.productItem?.brandNameOfProductItem
            // A blank or missing brand name collapses the brand view.
            brandNameView.visibility = if(brandName.isNullOrBlank()) View.GONE else View.VISIBLE
            bindCompositeText(entity)
            bindEmblem(entity)
        }
        return ret
    }

    private fun createConfig(): CartActionListener =
        ProductCardConfig(
            this,
            itemView.context
        )

    /**
     * Presenter settings for this card: a fixed square image size, no sold-out state, a
     * three-column flag layout and custom price colors.
     */
    class ProductCardConfig(viewHolder: ProductCardViewHolder, context: Context) :
        ProductItemPresenter2(context, viewHolder) {

        // Converts 260 dp with the system density, for example density 3.0 gives 780 px, and the
        // height uses the same formula.
        val width = (Resources.getSystem().displayMetrics.density * 260).toInt()
        val height = (260 * Resources.getSystem().displayMetrics.density).toInt()

        override fun getImageWidth(): Int {
            return width
        }

        override fun getImageHeight(): Int {
            return height
        }

        // The presenter never treats this card as sold out; sold-out items are labelled by
        // bindEmblem.
        override fun isSoldOut(data: ProductItem): Boolean {
            return false
        }

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
            return FlexibleFlagsView.ColumnType.TRIPLE_FULL
        }

        override fun bindSaleWait(data: ProductItem, soldOut: Boolean) {
            super.bindSaleWait(data, soldOut)
            // After the base styling, items that are not sold out get fixed colors for original
            // price, sale price and discount rate.
            if (!soldOut) {
                val context = getViewContext()
                with(getItemViews()) {
                    originalPriceTextView?.setTextColor(ContextCompat.getColor(context, R.color.grayscale_007))
                    salePriceTextView?.setTextColor(ContextCompat.getColor(context, R.color.black1))
                    discountRateTextView?.setTextColor(ContextCompat.getColor(context, R.color.red1))
                }
            }
        }
    }

    /**
     * Picks one emblem by priority: sold-out label, then remark text, then discount rate, and
     * otherwise hides it. For example, a discountRate of "15" with no remark shows percent_format
     * filled with 15.
     */
    private fun bindEmblem(entity: ProductEntity) {
        // The comparison ignores case, so "y" also enables emblems, while any other value,
        // including null, hides them.
        if (emblemYn?.uppercase() != "Y") {
            binding.emblemContainer.visibility = View.GONE
            return
        }

        // Without a product item the emblem visibility is left as it was.
        val productItem = entity.productItem ?: return

        // 품절 처리
        if (productItem.saleStateCode == "SOUT") {
            binding.emblemContainer.visibility = View.VISIBLE
            binding.emblemContainer.setCardBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.grayscale_009)
            )
            binding.emblemText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.grayscale_white)
            )
            binding.emblemText.text = binding.root.context.getString(R.string.sold_out_txt)
            return
        }

        // Restores the layout defaults because an earlier bind of this holder may have applied
        // sold-out gray or module colors.
        binding.emblemContainer.setCardBackgroundColor(defaultEmblemBackground)
        binding.emblemText.setTextColor(defaultEmblemTextColors)

        // extraModuleInfo 색상 적용
        extraModuleInfo?.let { info ->
            info.discountBackgroundColor?.takeIf { it.isNotEmpty() }?.let { bgColor ->
                runCatching { binding.emblemContainer.setCardBackgroundColor(Color.parseColor(bgColor)) }
            }
            // Both module colors are parsed inside runCatching, so an unparsable value keeps the
            // default that was just restored.
            info.discountTextColor?.takeIf { it.isNotEmpty() }?.let { txtColor ->
                runCatching { binding.emblemText.setTextColor(Color.parseColor(txtColor)) }
            }
        }

        // 마크업 텍스트
        entity.compositeData?.getTextRmksCnts()
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                binding.emblemContainer.visibility = View.VISIBLE
                binding.emblemText.text = it
                // Returning here keeps the discount rate from replacing a remark.
                return
            }

        // 할인율
        productItem.discountRate
            ?.takeIf { it.isNotEmpty() && it != "0" }
            ?.let {
                // Empty rates and "0" were filtered out above, so a zero discount never shows an
                // emblem.
                binding.emblemContainer.visibility = View.VISIBLE
                binding.emblemText.text =
                    itemView.context.getString(R.string.percent_format, it)
                return
            }

        //엠블럼을 보여줄 조건이 해당 안됨.
        binding.emblemContainer.visibility = View.GONE
    }

    /**
     * Shows the composite marketing text when present and hides the view otherwise.
     */
    private fun bindCompositeText(entity: ProductEntity) {
        val marketingText = entity.compositeData?.getText()

        binding.marketingText.visibility =
            if (marketingText.isNullOrBlank()) View.GONE else View.VISIBLE

        // The visibility just set doubles as the null or blank check.
        if (binding.marketingText.visibility != View.VISIBLE) return

        binding.marketingText.text = marketingText
        // An unparsable title color is ignored by runCatching.
        extraModuleInfo?.titleColor?.takeIf { it.isNotEmpty() }?.let { color ->
            runCatching { binding.marketingText.setTextColor(Color.parseColor(color)) }
        }
    }
}
