/*
 * Shows one added option row on a product purchase list: title, a quantity field with minus and
 * plus buttons, a delete icon, and a price equal to unit price times quantity. Every quantity
 * change, from a button or from typing, goes through updateQuantity. It writes the value into the
 * bound AdditionalOptionDetail, reports it through the entity's callback, then redraws the field,
 * price and button images. Quantity is kept between 1 and stkQty, and limit breaches show a toast
 * whose text comes from the entity's message lookup.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhPdPurchaseAdditionalOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.util.TextUtil
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText
import com.renlavel.on.util.hideSoftKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PdPurchaseAdditionalOptionViewHolder(private val binding: VhPdPurchaseAdditionalOptionBinding) : BaseViewHolder(binding.root) {
	private val priceUnit: String

	/**
	 * Set by bindView. Before that, every use goes through safe calls, so changes are neither
	 * stored nor reported.
	 */
	private var entity: AdditionalOptionDetail? = null
	private var job: Job? = null
	/**
	 * Kept so the next message cancels this toast instead of stacking on it.
	 */
	private var toastAction: Toast? = null
	private var minusBtnEnabled: Boolean = true
	private var plusBtnEnabled: Boolean = true

	init {
		minusBtnEnabled = true
		plusBtnEnabled = true
		priceUnit = itemView.context.getString(R.string.price_unit)
		binding.ivDeleteIcon.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				binding.tvQuantity.clearFocus()
				// Clearing focus first makes the watcher below skip its range checks for later
				// text changes on this row.
				entity?.callBackDelete?.invoke(adapterPosition)
			}
		})

		binding.minusBtn.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				minusQuantity()
			}
		})

		binding.plusBtn.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				plusQuantity()
			}
		})

		binding.tvQuantity.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				// Detached while handling, since updateQuantity rewrites this field and would
				// otherwise call this watcher again.
				binding.tvQuantity.removeTextChangedListener(this)
				val quantityStr = s.toString()

				// An emptied field is reset to 1 with the minimum toast, even without focus.
				if (s.isNullOrEmpty()) {
					showLimitedQuantityToast("MSG_PD__0045", 1.toString())
					updateQuantity(1)
				} else {
					// Only typed input is checked. Text set while unfocused, as bindView does, or
					// text that does not parse as an Int is left unchanged.
					if (binding.tvQuantity.isFocused && quantityStr.toIntOrNull() != null) {
						val changeQuantity = quantityStr.toInt()
						val currentQuantity = binding.tvQuantity.text.toString().toInt()
						// Without stock the current value is its own limit. Example: stkQty 5 and
						// typed 8 give a toast and quantity 5, while typed 0 gives 1.
						val limitedQuantity = entity?.stkQty ?: currentQuantity // 추가구성 재고

						if (changeQuantity > limitedQuantity) {
							showLimitedAdditionalToast("MSG_PD__0118")
							updateQuantity(limitedQuantity)
						} else if (changeQuantity < 1) {
							showLimitedQuantityToast("MSG_PD__0045", 1.toString())
							updateQuantity(1)
						} else {
							updateQuantity(changeQuantity)
						}
					}
				}

				binding.tvQuantity.addTextChangedListener(this)
				// Rewriting the text moves the cursor, so it is put back at the end.
				binding.tvQuantity.setSelection(binding.tvQuantity.length())
			}

		})
	}

	/**
	 * Any other data type returns false and leaves the row untouched.
	 */
	override fun bindView(data: Any?, position: Int): Boolean {
		if (data !is AdditionalOptionDetail) {
			return false
		}

		entity = data
		binding.tvOptionTitle.text = "${data.additionalOptionInfoName} - ${data.name}"
		setPriceData()
		setPlusMinusBtn(entity?.quantity?: 1)

		return true
	}

	private fun setPriceData() {
		val quantity = entity?.quantity ?: 1
		binding.tvQuantity.text = Editable.Factory.getInstance().newEditable(quantity.toString())
		entity?.price?.let {
			val price = it.toLong()
			binding.tvPrice.visibility = View.VISIBLE
			// For example, price 1000 and quantity 3 show 3000 with the price unit. With no price,
			// the total is hidden instead.
			binding.tvPrice.text = getPriceText(price * (quantity), priceUnit, 13)
		} ?: kotlin.run {
			binding.tvPrice.visibility = View.GONE
		}

		// Re-set on each call. Returning false lets the editor's default action still run after
		// the keyboard hides.
		binding.tvQuantity.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
					hideSoftKeyboard(binding.tvQuantity, itemView.context, itemView.windowToken)
				}
				return false
			}
		})
	}

	private fun minusQuantity() = tryOrNull {
		val currentQuantity = binding.tvQuantity.text.toString().toInt()
		// At 1 the value stays and only the minimum toast appears.
		if (currentQuantity > 1) {
			val changeQuantity = currentQuantity - 1
			updateQuantity(changeQuantity)
		} else {
			showLimitedQuantityToast("MSG_PD__0045", 1.toString()) // 최소 재고 1개 이상부터 시작
		}
	}

	private fun plusQuantity() = tryOrNull {
		val currentQuantity = binding.tvQuantity.text.toString().toInt()
		// This is one below stock, so stkQty 5 lets 4 become 5 but blocks at 5. With no stock,
		// plus never increments.
		val limitedQuantity = (entity?.stkQty ?: currentQuantity) - 1// 옵션 재고
		if (currentQuantity > limitedQuantity) {
			showLimitedAdditionalToast("MSG_PD__0118")
		} else {
			val changeQuantity = currentQuantity + 1
			updateQuantity(changeQuantity)
		}
	}

	private fun setPlusMinusBtn(quantityChanged: Int) {
		entity?.let {
			val stkQTY = it.stkQty ?: quantityChanged
			// With no stock, plus always shows disabled, since stkQTY equals the quantity.
			if (1 < quantityChanged) {
				minusBtnEnabled = true
				binding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_normal)
			} else {
				minusBtnEnabled = false
				binding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_disabled)
			}

			if (stkQTY > quantityChanged) {
				plusBtnEnabled = true
				binding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_normal)
			} else {
				plusBtnEnabled = false
				binding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
			}
		}
	}

	private fun setQuantity(quantity: Int) {
		entity?.let {
			it.quantity = quantity
			it.callBackModify?.invoke(adapterPosition)
		}
	}

	private fun showLimitedQuantityToast(messageCode: String, limitedQuantity: String? = null) {
		// Main-thread job, kept so onDisappear can cancel it. Each call replaces the stored job.
		job = CoroutineScope(Dispatchers.Main).launch {
			if (toastAction != null) toastAction?.cancel()
			// No message for the code means no toast. TextUtil fills the limit into the text.
			entity?.getMessageCodeDataSet?.invoke(messageCode)?.let { message ->
				val changedText = with(TextUtil) { message.changeCountText(limitedQuantity) }
				toastAction = Toast.makeText(binding.tvQuantity.context, changedText, Toast.LENGTH_SHORT)
				toastAction?.show()
			}
		}
	}

	private fun showLimitedAdditionalToast(messageCode: String) {
		job = CoroutineScope(Dispatchers.Main).launch {
			if (toastAction != null) {
				toastAction?.cancel()
			}

			entity?.getMessageCodeDataSet?.invoke(messageCode)?.let { message ->
				val changedText = with(TextUtil) { message.changeLimitAdditionalText(binding.tvOptionTitle.text.toString()) }
				toastAction = Toast.makeText(itemView.context, changedText, Toast.LENGTH_SHORT)
				toastAction?.show()
			}
		}
	}

	// Set QTY by PlusMinus Btn or EditText
	private fun updateQuantity(changeQuantity: Int) {
		// The entity is set first because setPriceData reads its quantity to rewrite the field and
		// price.
		setQuantity(changeQuantity)
		setPriceData()
		setPlusMinusBtn(changeQuantity)
	}

	override fun onAppear() {
		super.onAppear()
		job?.start()
	}

	override fun onDisappear() {
		super.onDisappear()
		// Cancels the latest toast coroutine if it has not yet run when the row leaves view.
		job?.cancel()
	}

	override fun onClick(v: View) {
	}

	override fun onLongClick(v: View): Boolean {
		return false
	}

	class Creator: HolderCreator {
		override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
			// Not attached here, because the RecyclerView adds the view itself.
			val binding = VhPdPurchaseAdditionalOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			return PdPurchaseAdditionalOptionViewHolder(binding)
		}
	}
}
