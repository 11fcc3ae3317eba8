/*
 * Binds one product card. View references from the generated binding are exposed through the base
 * holder's overridable view properties, and an anonymous presenter built on
 * DefaultProductItemPresenter changes which price, discount and extra-info views show, depending
 * on displayTypeCode. bindItem keeps the raw item so that the presenter's click handler can later
 * read its product numbers and ad click URL when it opens the product detail screen.
 */
package flag.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import link.LinkType
import app.util2.ImageLoader
import app.ui.binding.ProductItemBinding10
import viewutil.ViewPaddingUtils
import app.util.AppHelpers
import app.util.DeviceUtils
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.QuickCartIconView
import com.renlavel.on.ui.widget.CharWrapTextView
import product.display.ProductItem
import product.item.DefaultProductItemPresenter
import product.item.ProductItemPresenter
import product.item.ProductViewHolder

class ProductItemViewHolder constructor(itemView: View) : ProductViewHolder(itemView) {

    private val binding = ProductItemBinding10.bind(itemView)
    private val rootView = binding.root

    @Suppress("MemberVisibilityCanBePrivate")
    protected val itemImage = binding.itemImageLayout.imgItem

    @Suppress("MemberVisibilityCanBePrivate")
    protected val videoIcon = binding.itemImageLayout.videoItem

    @Suppress("MemberVisibilityCanBePrivate")
    protected val ratedContainer = binding.itemImageLayout.rRatedContainer

    @Suppress("MemberVisibilityCanBePrivate")
    protected val nameView = binding.tvItemName
    private val originPriceText = binding.tvItemOriginPrice
    private val originPriceUnitText = binding.tvItemOriginPriceUnit
    private val originPriceDimLine = binding.originPriceDimLineView
    private val originPriceLayout = binding.layoutOriginPrice

    @Suppress("MemberVisibilityCanBePrivate")
    protected val percentText = binding.tvItemPercent
    private val priceText = binding.tvItemPrice
    private val priceUnitText = binding.tvItemPriceUnit
    private val pricePanel = binding.llPrice
    private val cartIcon = binding.cartIcon

    @Suppress("MemberVisibilityCanBePrivate")
    protected val priceView = binding.tvItemPrice
    private val rentalPriceLabel = binding.labelRentalPrice

    /**
     * Null when bindItem receives data that is not a RawProductItem; the click handler then passes
     * null product numbers.
     */
    private var rawItem: RawProductItem? = null

    override var charWrapTextView: CharWrapTextView? = nameView

    override var videoIconImageView: ImageView? = videoIcon

    override var thumbnailImageView: ImageView? = itemImage

    override var discountRateTextView: TextView? = percentText

    override fun bindItem(data: Any?, position: Int): Boolean {
        // Stored before delegating to the base binding, so the click handler reads the item bound
        // most recently.
        rawItem = data as? RawProductItem
        // Horizontal padding is applied only on screens that are not 360 dp wide.
        if (DeviceUtils.isDp360Width().not()) {
            ViewPaddingUtils.applyHorizontalPadding(binding.llItem, itemView.context, viewType)
        }
        return super.bindItem(data, position)
    }

    override var quickCartIconView: QuickCartIconView? = cartIcon

    override var originalPriceTextView: TextView? = originPriceText

    override var salePriceTextView: TextView? = priceText

    override var originalPriceUnitTextView: TextView? = originPriceUnitText

    override var salePriceUnitTextView: TextView? = priceUnitText

    override var consultingLabelTextView: TextView? = priceView

    override var originalPriceGroupView: View? = originPriceLayout

    override var rentalPriceTagView: View? = rentalPriceLabel

    override var originalPriceStrikeLineView: View? = originPriceDimLine

    override var ageLimitCoverView: View? = ratedContainer

    override var priceRowView: View? = pricePanel

    override var rootLayoutView: View? = rootView

    private val context: Context
        get() = itemView.context

    /**
     * Created during construction, after the view properties above it are initialised, because the
     * presenter receives this holder.
     */
    private val presenter = createPresenter()

    override fun getPresenter(): ProductItemPresenter = presenter

    /**
     * Only an exact match counts; null or any other code is not an ad.
     */
    private fun isAdItem(dspTypCd: String?): Boolean = (dspTypCd == "ad_03")

    fun createPresenter(): ProductItemPresenter {
        return object : DefaultProductItemPresenter(context, this) {

            override fun bindExtraInfo(data: ProductItem, visible: Boolean) {
                super.bindExtraInfo(data, visible)
                // The extra info view is hidden for every display type except product_13, where
                // whatever super set is kept.
                if (displayTypeCode != "product_13") {
                    binding.extraInfoView.visibility = View.GONE
                }
            }

            override fun loadImage(imageUrl: String) {
                binding.itemImageLayout.imgItem.scaleType = ImageView.ScaleType.FIT_CENTER
                ImageLoader.load(binding.itemImageLayout.imgItem, imageUrl)
            }

            override fun bindPrice(data: ProductItem) {
                super.bindPrice(data)

                val dspTypCd = displayTypeCode
                // The alternate price view is always hidden and the price row always shown; only
                // product_13 hides the sub info line.
                binding.priceAltView.visibility = View.GONE
                binding.llPrice.visibility = View.VISIBLE /*  가격노출  */
                if (dspTypCd?.equals("product_13") == true) {
                    binding.priceSubInfoView.visibility = View.GONE
                } else {
                    binding.priceSubInfoView.visibility = View.VISIBLE
                }
            }

            override fun bindDiscount(data: ProductItem, showUnit: Boolean, discountRatio: String?) {
                super.bindDiscount(data, showUnit, discountRatio)

                val textView = binding.tvItemPercent
                // Only product_13 shows the percent view. A ratio that reads as 0 keeps the text
                // super set; otherwise a ratio such as 15 is formatted through percent_format and
                // the 15 inside it is highlighted.
                if (displayTypeCode?.equals("product_13") == true) {
                    binding.tvItemPercent.visibility = View.VISIBLE
                    if (AppHelpers.parseIntOrZero(discountRatio) == 0) return
                    val percentResId = R.string.percent_format
                    val formattedText = textView.context.getString(percentResId, discountRatio)
                    val ratio = discountRatio ?: return
                    binding.tvItemPercent.text = SpanUtils.highlight(formattedText, ratio)
                } else {
                    binding.tvItemPercent.visibility = View.GONE
                }
            }

            override fun onItemClick(data: ProductItem, url: String?) {
                sendClickLog(data, displayTypeCode)
                val targetView = anchorView
                val dspTypCd = displayTypeCode
                // Ad items first fire the ad click callback with the click URL plus an appended
                // redirectYn=false parameter.
                if (isAdItem(dspTypCd)) {
                    rawItem?.requestAdClickCall?.invoke(rawItem?.clickUrl + "&redirectYn=false")
                }
                // Product numbers come from the raw item kept by bindItem, not from the
                // ProductItem passed in.
                val params = Mover.Params(targetView, LinkType.PRODUCT_DETAIL).apply {
                    sitmNo = rawItem?.sitmNo
                    spdNo = rawItem?.spdNo
                    pdNo = rawItem?.pdNo
                }
                params.slTypCd = rawItem?.slTypCd

                val imageUrl = params.imageUrl // 이미지 Transition
                // The image view becomes the transition source only when params already carries an
                // image URL.
                if (imageUrl != null) {
                    params.sourceView = binding.itemImageLayout.imgItem
                    params.imageUrl = imageUrl
                }
                params.transitionAnimation = true
                Mover.openLanding(params)
            }

            override fun isOptionEnabled(): Boolean {
                return false
            }

            override fun getImageSize(): String {
                // Fixed image size string requested for thumbnails.
                return "250x250"
            }

            override fun shouldShowAdBadge(data: ProductItem): Boolean {
                // The ad badge needs both the base rule and the ad_03 display type.
                return if (super.shouldShowAdBadge(data)) {
                    displayTypeCode?.let { dspTypCd ->
                        isAdItem(dspTypCd)
                    } ?: false
                } else {
                    false
                }
            }

            override fun bindName(data: ProductItem) {
                super.bindName(data)
                // The name is forced visible after the base binding.
                binding.tvItemName.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read by bindItem for padding; because it is the last property initialised, it holds 102 only
     * once construction has finished.
     */
    val viewType = 102
}
