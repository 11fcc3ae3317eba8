/*
 * Shows a product's extra-info badges as tappable rows and explains each one in a popup. bindView
 * toggles each row's visibility from the entity's flags and stores the ISBN code on the
 * book-discount row's tag. A tap on any row goes to showPopupWindow, which matches the tapped
 * view's id to a message. For the clearance row, that message also depends on the mall state read
 * from the application object.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhPdAddinfoBinding
import com.renlavel.on.product.entity.PDAddInfoEntity
import com.renlavel.on.ui.dialog.SimplePopupWindow
import com.renlavel.on.util.getSpannedColorText

class ProductDetailAddInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDAddInfoEntity>(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, and every click handler and bindView depend on it.
     */
    private val binding: VhPdAddinfoBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout straight to this view, so no separate addView
        // is needed.
        binding = VhPdAddinfoBinding.inflate(inflater, this, true)
        // All six rows share one handler, which tells them apart by view id rather than by which
        // listener fired.
        binding.llGiftPackage.setOnClickListener {
            showPopupWindow(it)
        }
        binding.llGiftMessageCard.setOnClickListener {
            showPopupWindow(it)
        }
        binding.llBookCultureDiscount.setOnClickListener {
            showPopupWindow(it)
        }
        binding.llCollectingHomeApplication.setOnClickListener {
            showPopupWindow(it)
        }
        binding.llCashabilityProduct.setOnClickListener {
            showPopupWindow(it)
        }
        binding.llClearanceProduct.setOnClickListener {
            showPopupWindow(it)
        }
    }

    /**
     * Rows whose flag is false are hidden, so a hidden row can't be tapped and its popup never
     * opens.
     */
    override fun bindView(data: PDAddInfoEntity) {
        viewType = data.viewType
        binding.llGiftPackage.isVisible = data.isPresentPackage
        binding.llGiftMessageCard.isVisible = data.isPresentMessage
        binding.llBookCultureDiscount.isVisible = data.isBookCultureDC
        // The ISBN code rides on the view's tag so that the click handler can read it later
        // without keeping a reference to the entity.
        binding.llBookCultureDiscount.tag = data.isbnCode
        binding.llCollectingHomeApplication.isVisible = data.isCollectingHomeApplicaton
        binding.llCashabilityProduct.isVisible = data.isCashabilityProduct
        binding.llClearanceProduct.isVisible = data.isClearance
    }


    /**
     * A new popup is built on every tap. Any id that matches no row gets an empty message.
     */
    private fun showPopupWindow(v: View) {
        val detailBenefitPop = SimplePopupWindow(v.context)

        val popupString = when (v.id) {
            binding.llGiftPackage.id -> v.context.getString(R.string.pd_add_info_present_package)
            binding.llGiftMessageCard.id -> v.context.getString(R.string.pd_add_info_present_message_card)
            // An empty tag falls back to the generic culture-discount text. Otherwise the tag's
            // text is passed as a format argument into the book-discount string.
            binding.llBookCultureDiscount.id -> if (v.tag.toString().isEmpty()) {
                v.context.getString(R.string.pd_add_info_culture_discount)
            } else {
                v.context.getString(R.string.pd_add_info_book_discount, v.tag.toString())
            }
            binding.llCollectingHomeApplication.id -> v.context.getString(R.string.pd_add_info_collecting_home_application)
            binding.llCashabilityProduct.id -> v.context.getString(R.string.pd_add_info_cashability_product)
            // The full or the short clearance text is chosen by isMartDawnState. In both cases two
            // literal phrases inside the string are coloured with R.color.order, and only the
            // second phrase differs between the branches.
            binding.llClearanceProduct.id -> if(isMartDawnState()) {
                val string = v.context.getString(R.string.pd_add_info_clearance_product_full)
                getSpannedColorText(string, "유통기한이 임박", ContextCompat.getColor(context, R.color.order),
                    "내일 새벽배송만 가능", ContextCompat.getColor(context, R.color.order))
            } else {
                val string = v.context.getString(R.string.pd_add_info_clearance_product)
                getSpannedColorText(string, "유통기한이 임박", ContextCompat.getColor(context, R.color.order),
                    "당일배송만 가능", ContextCompat.getColor(context, R.color.order))
            }

            else -> ""
        }
        detailBenefitPop.setMessage(popupString)
        detailBenefitPop.showPopupWindow(v, 40, 40)
    }

    /**
     * Both conditions must hold: the current mall number must equal "4" and the dawn-delivery flag
     * must be set. Otherwise the short clearance text is used.
     */
    private fun isMartDawnState(): Boolean {
        val mainProperty = (context.applicationContext as LotteOnApplication).mainProperty
        return mainProperty.run { (curMallType.mallNo == "4") && isMartDawnDeliveryData }
    }
}
