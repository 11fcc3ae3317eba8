package com.renlavel.on.product.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The quantity field of the purchase-price row (tvQuantity in vh_pd_purchase_price.xml). */
class PdPurchasePriceEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
