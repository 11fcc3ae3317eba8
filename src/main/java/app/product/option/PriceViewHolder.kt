/*
 * Renders the price block of a product list item by picking one of four mutually exclusive
 * layouts: consult (rental) price, zero-won price, hidden price or normal price. onBind stores the
 * ProductPriceState in item and chooses a path from its viewType and a login check. Each path sets
 * exactly one layout VISIBLE and the other three GONE, so a recycled holder shows nothing left
 * over from an earlier layout. Tooltip buttons call showPopup, which composes a popup into a
 * ComposeView whose visibility is driven by Compose state held in _popupVisible.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.popup.showMessagePopup
import app.product.popup.showOrderPopup
import app.product.state.ProductDiscountUtils
import app.product.state.ProductPriceState
import app.theme.PretendardTheme
import app.ui.binding.PriceViewBinding
import app.util.AppHelpers
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import kotlin.math.roundToInt

class PriceViewHolder(
    itemView: View, private val binding: PriceViewBinding
) : BaseViewHolder(itemView) {

    /**
     * Assigned in onBind before any bind path runs. bindFinalDiscount reads this field instead of
     * taking a parameter, so it may only be called after onBind has set it.
     */
    lateinit var item: ProductPriceState
    /**
     * Compose snapshot state, so writes from showPopup or from a popup's setIsVisible callback
     * recompose the popup and show or hide it.
     */
    private var _popupVisible: Boolean by mutableStateOf(false)

    init {
        // The tooltip button opens the regular-delivery message popup in its own ComposeView.
        binding.regularDeliveryToolTipButton.setOnClickListener {
            onRegularDeliveryClick(itemView, it)
        }
    }

    private fun onRegularDeliveryClick(itemView: View, view: View) {
        val popupMessage = itemView.context.getString(R.string.pd_tooltip_msg_regular_delivery)
        showPopup(popupMessage, composeView = binding.regularDeliveryComposeView)
    }

    private fun onRentalInfoClick(view: View) {
        val popupMessage =
            itemView.context.getString(R.string.pd_price_view_holder_rental_information)
        // Converts 50 dp to pixels with the system display density. For example, a density of 2.0
        // gives a vertical offset of 100 px, replacing showPopup's 20 dp default.
        val density = Resources.getSystem().displayMetrics.density
        val offsetY = IntOffset(x = 0, y = (50 * density).roundToInt())
        showPopup(popupMessage, composeView = binding.rentalPriceComposeView, offset = offsetY)
    }

    private fun bindZeroPrice(opngInfo_: OpngInfoData?) {
        binding.layoutNormal.visibility = View.GONE
        binding.layoutOfZeroPrice.visibility = View.VISIBLE
        binding.layoutOfConsultPrice.visibility = View.GONE
        binding.dealcretHiddenPrice.root.visibility = View.GONE

        // Missing opening info, or any missing amount, counts as 0.
        val owhPrc = opngInfo_?.owhPrc ?: 0
        val adtnSptAmt = opngInfo_?.adtnSptAmt ?: 0
        val sptAmt = opngInfo_?.sptAmt ?: 0

        // The shown amount is the price minus both support amounts, e.g. 100000 - 20000 - 70000 =
        // 10000.
        val totalAmount = owhPrc - adtnSptAmt - sptAmt
        binding.zeroPriceValue.text = SpanUtils.formatNumber(totalAmount)

    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            val binding = PriceViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PriceViewHolder(binding.root, binding)
        }
    }

    /**
     * Popup callbacks read and write through this property, which forwards to the Compose state in
     * _popupVisible.
     */
    private var popupVisible: Boolean
        get() = _popupVisible
        set(value) {
            _popupVisible = value
        }

    fun bindConsultPrice(priceInfo_: PriceInfoData?) {
        binding.layoutNormal.visibility = View.GONE
        binding.layoutOfZeroPrice.visibility = View.GONE
        binding.layoutOfConsultPrice.visibility = View.VISIBLE
        binding.dealcretHiddenPrice.root.visibility = View.GONE
        // slPrc arrives as a numeric string. A value of 0 hides rentalPrice, and any other value
        // is shown formatted.
        val numericString = priceInfo_?.slPrc
        if (numericString != null) {
            val price = numericString.toLong()
            if (price != 0L) {
                binding.rentalPrice.text = SpanUtils.formatNumber(price.toLong())
                binding.rentalPrice.visibility = View.VISIBLE
            } else {
                binding.rentalPrice.visibility = View.GONE
            }
        }
        // setOnClickListener replaces any earlier listener, so rebinding does not stack handlers.
        binding.questionBtnForRentalPrice.setOnClickListener {
            onRentalInfoClick(it)
        }
    }

    /**
     * In the hidden-price state only dealcretHiddenPrice is visible, and no price values are
     * bound.
     */
    fun showRootLayout() {
        binding.dealcretHiddenPrice.root.visibility = View.VISIBLE
        binding.layoutNormal.visibility = View.GONE
        binding.layoutOfZeroPrice.visibility = View.GONE
        binding.layoutOfConsultPrice.visibility = View.GONE
    }

    fun bindNormalPrice(item_: ProductPriceState) {
        binding.layoutNormal.visibility = View.VISIBLE
        binding.layoutOfZeroPrice.visibility = View.GONE
        binding.layoutOfConsultPrice.visibility = View.GONE
        binding.dealcretHiddenPrice.root.visibility = View.GONE

        val gramPrice = buildUnitPriceText(item_)
        // The per-unit price line is suppressed for bundle products even when it can be computed.
        if (gramPrice == null || item_.isBundleProduct) {
            binding.gramPrice.visibility = View.GONE
        } else {
            binding.gramPrice.text = gramPrice
            binding.gramPrice.visibility = View.VISIBLE
        }

        bindDiscountAndOriginPrice(item_)

        bindSalePrice(item_)
        bindFinalDiscount()
    }


    /**
     * Builds the per-standard-capacity price line by scaling the effective price from the product
     * capacity pdCapa to the standard capacity stdCapa. It returns null (which hides the line)
     * when inputs are missing or unusable, or when computing the text fails.
     */
    fun buildUnitPriceText(item_: ProductPriceState?): String? {
        // 기준 용량당 단가 문구
        val pdCapa = item_?.priceInfo?.pdCapa ?: 0

        // Elvis binds tighter than <, so this compares (pdCapa ?: 0) with (stdCapa ?: 0). No text
        // is built when the product capacity is missing, zero or below the standard capacity, or
        // when the unit name is empty.
        if (pdCapa <= 0 || item_?.priceInfo?.stdCapa == null || item_.priceInfo?.stdUtNm.isNullOrEmpty() || item_.priceInfo?.pdCapa ?: 0 < item_.priceInfo?.stdCapa ?: 0) {
            return null
        }

        return try {
            // The discounted price takes precedence over the base price. With neither price there
            // is no text.
            val price = (item_.discountPrice ?: item_.basePrice) ?: return null
            val pdCapa = item_.priceInfo?.pdCapa?.toFloat()
            val stdCapa = item_.priceInfo?.stdCapa?.toFloat()
            if (pdCapa == null || stdCapa == null) return null
            // Example: price 5000, pdCapa 500 and stdCapa 100 give 5000 / 500 * 100 = 1000,
            // rounded to the nearest integer before formatting.
            val unitPrice = (price.toFloat() / pdCapa * stdCapa).roundToInt()
            "${item_.priceInfo?.stdCapa}${item_.priceInfo?.stdUtNm}당 ${SpanUtils.formatNumber(unitPrice)}원 (총 ${item_.priceInfo?.pdCapa}${item_.priceInfo?.stdUtNm})"
        } catch (e: Throwable) {
            // Any failure while computing or formatting is logged and yields null.
            Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(e))
            null
        }
    }

    fun bindDiscountAndOriginPrice(item_: ProductPriceState?) {
        // The rate comes from ProductDiscountUtils using productName. The badge appears only when
        // the name is non-null and the rate is above 0, and it carries a spoken description for
        // accessibility.
        val discountRate = ProductDiscountUtils.calculateDiscountRate(item_?.productName)
        val hasDiscount =
            item_?.productName != null && discountRate > 0
        if (hasDiscount) {
            val discountText = "$discountRate%"
            binding.discountRateBig.text = discountText
            binding.discountRateBig.visibility = View.VISIBLE
            binding.discountRateBig.contentDescription = itemView.context.getString(R.string.tts_pd_discount_rate, discountText)
        } else {
            binding.discountRateBig.visibility = View.GONE
        }

        // The original price is shown whenever basePrice exists and differs from discountPrice,
        // including when discountPrice is null. Equal prices hide it.
        if (item_?.basePrice != null && item_.discountPrice != item_.basePrice) {
            binding.originPrice.text = SpanUtils.formatNumber(item_.basePrice)
            binding.layoutOriginPrice.visibility = View.VISIBLE
            binding.layoutOriginPrice.contentDescription = itemView.context.getString(R.string.tts_pd_origin_price, binding.originPrice.text)
        } else {
            binding.layoutOriginPrice.visibility = View.GONE
        }
    }

    fun bindFinalDiscount() {
        // Same precedence: this reads as (fprdDvDcAmt ?: 0) > 0. The regular-delivery discount row
        // appears only for a positive amount on a non-bundle product.
        if (item.priceInfo?.fprdDvDcAmt != null && item.priceInfo?.fprdDvDcAmt ?: 0 > 0 && !item.isBundleProduct) {
            binding.regularDeliveryPrice.text = SpanUtils.formatNumber(item.priceInfo?.fprdDvDcAmt) + "원"
            binding.layoutRegularDelivery.visibility = View.VISIBLE
        } else {
            binding.layoutRegularDelivery.visibility = View.GONE
        }
    }

    fun bindSalePrice(item_: ProductPriceState?) {
        // Without discountPrice the whole sale-price block is hidden. The unit label switches to
        // the bundle string for bundle products.
        if (item_?.discountPrice != null) {
            binding.salePrice.text = SpanUtils.formatNumber(item_.discountPrice)
            binding.layoutSalePrice.visibility = View.VISIBLE
            binding.priceUnitWon.text =
                if (item_.isBundleProduct) itemView.context.getString(R.string.price_unit_bundle) else itemView.context.getString(R.string.price_unit)
            binding.layoutSalePrice.contentDescription = itemView.context.getString(R.string.tts_pd_sale_price, binding.salePrice.text)
        } else {
            binding.layoutSalePrice.visibility = View.GONE
        }
    }

    fun showPopup(
        message: String?, composeView: ComposeView?, offset: IntOffset? = null, isOrderPopup: Boolean = false
    ) {
        // Visibility is set to true before setContent, so the newly composed popup starts shown.
        // The popup hides itself by calling setIsVisible(false), which writes back through
        // popupVisible.
        _popupVisible = true
        // Each call replaces the ComposeView's content, so only the latest popup is shown in that
        // view.
        composeView?.setContent {
            PretendardTheme {
                // The order popup ignores message and offset and uses a fixed 20 dp offset.
                if (isOrderPopup) {
                    val density = Resources.getSystem().displayMetrics.density
                    showOrderPopup(
                        offset = IntOffset(x = 0, y = (20 * density).roundToInt()),
                        isVisible = popupVisible,
                        setIsVisible = {
                            popupVisible = it
                        }
                    )
                } else {
                    val density = Resources.getSystem().displayMetrics.density
                    showMessagePopup(
                        message = message.orEmpty(),
                        offset = offset ?: IntOffset(x = 0, y = (20 * density).roundToInt()),
                        isVisible = popupVisible,
                        setIsVisible = {
                            popupVisible = it
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns false without binding when data is not a ProductPriceState. The consult and zero-won
     * view types also need their info object to be non-null. Otherwise the holder falls back to
     * the login check, which shows either the hidden-price layout or the normal price layout.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        val value = data
        if (value !is ProductPriceState) {
            return false
        }
        item = value

        if (item.viewType == "pd_price_consult" && item.priceInfo != null) {
            bindConsultPrice(item.priceInfo)
        } else if (item.viewType == "pd_price_zero_won" && item.opngInfo != null) {
            bindZeroPrice(item.opngInfo)
        } else {
            val context = itemView.context.applicationContext
            if (AppHelpers.isNotLoggedIn(
                    context,
                    isNotSoldOut = item.dlcrtYn,
                    isDlcrtPrcDp = item.dlcrtPrcDpYn
                )
            ) {
                showRootLayout()
            } else {
                bindNormalPrice(item)
            }
        }
        return true
    }
}
