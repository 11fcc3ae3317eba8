/*
 * Shows one chosen add-on option in a list row, with a quantity stepper, an editable quantity
 * field, a price total and top dividers. onBind stores the item in selectedOption and renders it.
 * Every later change from the minus or plus button or from typing goes through refreshQuantity,
 * which writes the quantity onto that same option object, calls its modify callback, redraws
 * quantity and price, and resets the stepper icons. Limit and minimum messages are fetched through
 * the option's message lookup in a main-thread coroutine, and the latest one is kept in job so
 * savePage and onHolderDetached can start or cancel it.
 */
package app.product.option

import android.text.SpannableStringBuilder
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.makeStyledToast
import com.renlavel.on.product.util.TextUtil
import app.ui.binding.ItemAdditionalOptionBinding
import app.ui.decor.runSafely
import app.util.SpanUtils
import app.util.hideKeyboard
import app.util.isNotLoggedIn
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import params.ViewHolderParams

class AdditionalOptionViewHolder(
    private val binding: ItemAdditionalOptionBinding
) : BaseViewHolder(binding.root) {

    /**
     * The item from the last onBind; while it is null, the callbacks, button updates and message
     * toasts all do nothing.
     */
    private var selectedOption: AdditionalOptionDetail? = null
    /**
     * Holds only the most recently launched message coroutine; each new toast request replaces the
     * reference.
     */
    private var job: Job? = null
    /**
     * Stepper state written by updateQuantityButtons together with the button icons.
     */
    private var minusEnabled = true
    private var plusEnabled = true
    /**
     * Read once when the holder is created and reused for every price.
     */
    private val priceUnitText = binding.root.context.getString(R.string.price_unit)

    init {
        binding.btnDelete.setOnClickListener(::onDeleteClick)
        binding.btnMinus.setOnClickListener(::onMinusClick)
        binding.btnPlus.setOnClickListener(::onPlusClick)
        binding.tvQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps a typed quantity between one and the available stock.
            override fun afterTextChanged(s: Editable?) {
                // The watcher detaches itself because refreshQuantity rewrites this field's text,
                // which would otherwise call afterTextChanged again; it is re-attached after the
                // rewrite.
                binding.tvQuantity.removeTextChangedListener(this)
                val input = s.toString()
                // An emptied field is reset to 1 with the minimum message. A numeric value is
                // clamped only while the field is focused, so text set during binding or
                // non-numeric text yields null and nothing is refreshed.
                val newQty = if (s.isNullOrEmpty()) {
                    showMessageByCode("MSG_PD__0045", "1")
                    1
                } else if (binding.tvQuantity.isFocused && input.toIntOrNull() != null) {
                    val qty = input.toInt()
                    // Without a stock figure the current text is used, which equals the typed
                    // value, so the upper clamp never fires. Example: with stock 5, typing 8 gives
                    // the limit toast and 5, and typing 0 gives the minimum message and 1.
                    val stock = selectedOption?.stkQty ?: binding.tvQuantity.text.toString().toInt()
                    when {
                        qty > stock -> {
                            showStockLimitToast()
                            stock
                        }

                        qty < 1 -> {
                            showMessageByCode("MSG_PD__0045", "1")
                            1
                        }

                        else -> qty
                    }
                } else {
                    null
                }
                newQty?.let { refreshQuantity(it) }
                binding.tvQuantity.addTextChangedListener(this)
                // Moves the cursor to the end of the rewritten number so typing continues after
                // it.
                binding.tvQuantity.setSelection(binding.tvQuantity.length())
            }
        })
    }

    private fun onDeleteClick(v: View) {
        // Dropping focus means later text changes in this row are no longer treated as typed input
        // by the watcher.
        binding.tvQuantity.clearFocus()
        selectedOption?.callBackDelete?.invoke(adapterPosition)
    }

    private fun onMinusClick(v: View) = decreaseQuantity()

    private fun onPlusClick(v: View) = increaseQuantity()

    /**
     * Hides the keyboard on next or done; returning false leaves the action unconsumed so the
     * default handling still runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.tvQuantity.hideKeyboard()
        }
        return false
    }

    private fun decreaseQuantity() {
        runSafely {
            // The quantity is read back from the field text, not from the option. At 1 or less the
            // minimum message is shown with "1" instead of decrementing.
            val quantity = binding.tvQuantity.text.toString().toInt()
            if (quantity <= 1) {
                showMessageByCode("MSG_PD__0045", "1")
            } else {
                refreshQuantity(quantity - 1)
            }
        }
    }

    private fun increaseQuantity() {
        runSafely {
            val quantity = binding.tvQuantity.text.toString().toInt()
            // remaining is stock minus one, so the step is blocked once quantity has reached
            // stock. Example: with stock 5, quantity 4 gives remaining 4 and the step to 5; at 5
            // the limit toast appears. With no stock figure, remaining is quantity minus one, so
            // every press shows the toast.
            val remaining = (selectedOption?.stkQty ?: quantity) - 1
            if (quantity > remaining) {
                showStockLimitToast()
            } else {
                refreshQuantity(quantity + 1)
            }
        }
    }

    fun bindTitles() {
        // The paid-gift flag switches the heading between the highlighted paid text and the plain
        // additional-product text.
        binding.tvTitle.text =
            if (selectedOption?.paidGiftMsgUseYn == true) {
                itemView.context.getString(R.string.pd_purchase_additional_option_paid_highlight)
            } else {
                itemView.context.getString(R.string.additional_product)
            }

        binding.tvOptionName.text = "${selectedOption?.additionalOptionInfoName} - ${selectedOption?.name}"
    }

    fun bindDivider(index: Int?) {
        // Only the row with index 0 loses its dividers and gets the rounded top frame; a null
        // index counts as a later row.
        if (index == null || index != 0) {
            showDividers()
        } else {
            hideDividers()
        }
    }

    private fun hideDividers() {
        binding.divider.visibility = View.GONE
        binding.viewLeftDivider.visibility = View.GONE
        binding.viewRightDivider.visibility = View.GONE
        // The first row gets a top-rounded stroke background and an 8dp top margin, converted with
        // the system display density (density 3 gives 24 px). The params are set back so the new
        // margin is applied.
        binding.rootView.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_top_round4)
        (binding.rootView.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = Resources.getSystem().displayMetrics.density.times(8).toInt()
            binding.rootView.layoutParams = it
        }
    }

    private fun showDividers() {
        binding.divider.visibility = View.VISIBLE
        binding.viewLeftDivider.visibility = View.VISIBLE
        binding.viewRightDivider.visibility = View.VISIBLE
        // Later rows drop the frame and get a zero top margin, undoing what hideDividers set on a
        // recycled view.
        binding.rootView.background = null
        (binding.rootView.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = Resources.getSystem().displayMetrics.density.times(0).toInt()
            binding.rootView.layoutParams = it
        }
    }

    private fun updateQuantityButtons(quantity: Int) {
        // Minus is active only above 1, and plus only while stock exceeds quantity. A missing
        // stock figure makes remaining equal to quantity, so plus is off. Example: stock 3 and
        // quantity 3 give minus on and plus off.
        selectedOption?.let { option ->
            val remaining = option.stkQty ?: quantity

            if (1 < quantity) {
                minusEnabled = true
                binding.ivMinus.setImageResource(R.drawable.common_spinner_minus_normal)
            } else {
                minusEnabled = false
                binding.ivMinus.setImageResource(R.drawable.common_spinner_minus_disabled)
            }

            if (remaining > quantity) {
                plusEnabled = true
                binding.ivPlus.setImageResource(R.drawable.common_spinner_plus_normal)
            } else {
                plusEnabled = false
                binding.ivPlus.setImageResource(R.drawable.common_spinner_plus_disabled)
            }
        }
    }

    private fun bindQuantityAndPrice() {
        val quantity = selectedOption?.quantity ?: 1
        // Setting the text fires the quantity watcher, which leaves the value unchanged unless the
        // field is focused.
        binding.tvQuantity.text =
            Editable.Factory.getInstance()
                .newEditable(quantity.toString())

        // The total is unit price times quantity as a Long, with a leading plus; price 1500 and
        // quantity 3 give plus and the formatted 4500. When isNotLoggedIn is true for the option's
        // two flags, the view stays visible with empty text. With no price the view is hidden.
        selectedOption?.price?.let {
            val price = it.toLong()
            binding.tvPrice.visibility = View.VISIBLE

            binding.tvPrice.text =
                if (
                    itemView.context.applicationContext.isNotLoggedIn(
                        selectedOption?.dlcrtYn,
                        selectedOption?.dlcrtPrcDpYn
                    )
                ) {
                    ""
                } else {
                    SpannableStringBuilder("+").append(
                        SpanUtils.formatPrice(
                            price * quantity,
                            priceUnitText,
                            13
                        )
                    )
                }
        } ?: run {
            binding.tvPrice.visibility = View.GONE
        }

        binding.tvQuantity.setOnEditorActionListener(::onEditorAction)
    }

    private fun setQuantityOnOption(quantity: Int) {
        selectedOption?.let {
            // Mutates the shared option object so its owner sees the new quantity, then passes the
            // adapter position to the modify callback.
            it.quantity = quantity
            it.callBackModify?.invoke(adapterPosition)
        }
    }

    private fun showStockLimitToast() {
        val messageId =
            if (selectedOption?.paidGiftMsgUseYn == true) {
                "MSG_PD__0123"
            } else {
                "MSG_PD__0118"
            }

        job =
            CoroutineScope(Dispatchers.Main)
                .launch {
                    // Any null step (no option, no lookup or no message) ends the chain without a
                    // toast. Otherwise the message is rewritten through TextUtil with the option
                    // name and shown as a styled toast.
                    selectedOption
                        ?.getMessageCodeDataSet
                        ?.invoke(messageId)
                        ?.let { message ->
                            with(TextUtil) { message.changeLimitAdditionalText(selectedOption?.name) }
                        }
                        ?.let {
                            itemView.context?.makeStyledToast(it)?.show()
                        }
                }
    }

    fun showMessageByCode(
        messageId: String,
        param: String
    ) {
        job =
            CoroutineScope(Dispatchers.Main)
                .launch {
                    // Same chain as the stock toast, but the message is filled through
                    // changeCountText with param, such as "1" for the minimum-quantity message.
                    selectedOption
                        ?.getMessageCodeDataSet
                        ?.invoke(messageId)
                        ?.let { msg ->
                            with(TextUtil) { msg.changeCountText(param) }
                        }
                        ?.let {
                            itemView.context?.makeStyledToast(it)?.show()
                        }
                }
    }

    private fun refreshQuantity(quantity: Int) {
        // The option is updated first because bindQuantityAndPrice reads the quantity back from
        // it; the buttons are then refreshed for the same value.
        setQuantityOnOption(quantity)
        bindQuantityAndPrice()
        updateQuantityButtons(quantity)
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is AdditionalOptionDetail) {
            return false
        }
        selectedOption = item
        bindTitles()
        bindQuantityAndPrice()
        updateQuantityButtons(selectedOption?.quantity ?: 1)
        bindDivider(selectedOption?.index)
        return true
    }

    override fun savePage() {
        super.savePage()
        // Job.start has an effect only on a coroutine that has not started yet.
        job?.start()
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Cancels only the latest message coroutine, so its pending lookup shows no toast after
        // the row is detached.
        job?.cancel()
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // Inflated without attaching to parent; the list attaches the row itself.
            val binding = ItemAdditionalOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AdditionalOptionViewHolder(binding)
        }
    }
}
