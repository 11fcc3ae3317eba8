/*
 * Shows a product's quantity stepper and total price in a list row, keeping the typed or stepped
 * quantity within the entity's minimum and maximum purchase quantities. bindView stores the
 * PDSummaryPriceEntity, derives option-based limits, then either hides the price area or fills it
 * at the minimum quantity. The plus and minus buttons and the TextWatcher on tvQuantity all go
 * through setPriceData, which rewrites the quantity text, writes cartQty back into the entity and
 * recomputes the price, and through setPlusMinusBtn, which sets the button flags and icons.
 * Out-of-range typed values are clamped and reported by a toast launched on the main dispatcher,
 * whose job is cancelled in onDisappear.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhPdSummaryPriceBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PDSummaryPriceEntity
import app.product.purchase.PurchaseButtonResolver
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

import com.renlavel.on.util.getPriceText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PdSummaryPriceViewHolder(itemView: View, private val mBinding: VhPdSummaryPriceBinding) :
    BaseViewHolder(itemView) {

    /**
     * Read once at construction and reused for every price text.
     */
    private val priceUnit = itemView.context.getString(R.string.price_unit)
    /**
     * Checked by the click listeners, so a false value makes a tap do nothing; kept in step with
     * the button icons by setPlusMinusBtn and bindView.
     */
    private var minusBtnEnabled = false
    private var plusBtnEnabled = false
    /**
     * The entity from the last bindView; while it is null the ?: fallbacks in each method apply.
     */
    private var data: PDSummaryPriceEntity? = null

    /**
     * Only the most recent toast coroutine is kept, since each showLimitedQuantityToast call
     * overwrites it.
     */
    private var job: Job? = null
    private var toastAction: Toast? = null

    private fun plusQuantity() {
        tryOrNull {
            val quantity = mBinding.tvQuantity.text.toString()
            val quantityVal = quantity.toLong()
            val priceVal = data?.salesPrice ?: 0
            // With no entity the maximum falls back to the current quantity, so the quantity
            // cannot grow.
            val maxPurQty = data?.maxPurQty ?: quantityVal // 구매 가능 최대 수량
            // With maxPurQty 5, a quantity of 4 passes (4 > 4 is false) and becomes 5, while 5
            // returns here (5 > 4).
            if (quantityVal > maxPurQty - 1) return@tryOrNull
            setPriceData(quantityVal + 1, priceVal)
            setPlusMinusBtn(quantityVal + 1)
            return@tryOrNull
        }
    }

    private fun minusQuantity() {
        tryOrNull {
            val quantity = mBinding.tvQuantity.text.toString()
            val quantityVal = quantity.toLong()
            val priceVal = data?.salesPrice ?: 0
            val minPurQty = data?.minPurQty ?: 1
            // With minPurQty 2, a quantity of 3 drops to 2 and a quantity of 2 stays.
            if (quantityVal <= minPurQty) return@tryOrNull
            setPriceData(quantityVal - 1, priceVal)
            setPlusMinusBtn(quantityVal - 1)
            return@tryOrNull
        }
    }

    /**
     * Minus is enabled only above the minimum and plus only below the maximum; for min 1, max 3
     * and quantity 3, minus is on and plus is off. Missing limits fall back to 1 and 999.
     */
    private fun setPlusMinusBtn(quantityChanged: Long) {
        val minPurQty = data?.minPurQty ?: 1
        val maxPurQty = data?.maxPurQty ?: 999

        if (minPurQty < quantityChanged) {
            minusBtnEnabled = true
            mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_normal)
        } else {
            minusBtnEnabled = false
            mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_disabled)
        }

        if (maxPurQty > quantityChanged) {
            plusBtnEnabled = true
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_normal)
        } else {
            plusBtnEnabled = false
            mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
        }

    }

    /**
     * A null quantity or price leaves everything unchanged, so clamping to a missing limit does
     * nothing. The total is price times quantity, e.g. 3 × 12000 gives "36000"; a price of 0
     * leaves the previous price text in place.
     */
    private fun setPriceData(quantity: Long?, price: Long?) {
        if (quantity == null || price == null) return
        // Setting the text fires textWatcher, which validates only while tvQuantity has focus and
        // detaches itself before its own calls here.
        mBinding.tvQuantity.text = Editable.Factory.getInstance().newEditable(quantity.toString())
        // Writes the chosen quantity back into the shared entity.
        data?.cartQty = quantity
        if (price != 0L) {

            mBinding.tvPrice.text =
                getPriceText(
                    (price * quantity).toString(),
                    priceUnit,
                    14,
                    true
                )
        }
    }

    /**
     * 수량 입력창 변경에 대한 콜백
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // The watcher is detached for the whole handler so the text it writes through setPriceData
        // does not re-enter it, then reattached at the end.
        override fun afterTextChanged(s: Editable?) {
            // TextChangeListener 닫기
            mBinding.tvQuantity.removeTextChangedListener(this)
            // 현재 Text Edit 의 값 저장
            val textVal = s.toString()
            // Text 정보 검증 및 실행, 오류 메시지 노출
            if (!s.isNullOrEmpty() && mBinding.tvQuantity.isFocused && textVal.toIntOrNull() != null) { // 입력값이 있고 정수로 파싱 할 수 있는 경우
                // A typed 12 with maxPurQty 10 shows the limit toast and resets the field to 10.
                if (textVal.toInt().toLong() > (data?.maxPurQty
                        ?: 999)
                ) { // 현재 입력한 값이 최대 입력수량보다 큰 경우
                    showLimitedQuantityToast("MSG_PD__0046", (data?.maxPurQty ?: 999).toString())
                    setPriceData(data?.maxPurQty, data?.salesPrice)

                } else if (textVal.toInt().toLong() < (data?.minPurQty ?: 1)) { // 현재 입력한 값이 최소 입력수량보다 작은 경우
                    showLimitedQuantityToast("MSG_PD__0045", (data?.minPurQty ?: 1).toString())
                    setPriceData(data?.minPurQty, data?.salesPrice)
                } else {
                    setPriceData(textVal.toLong(), data?.salesPrice)
                }

                // Button state uses the typed value, not the clamped one; typed 12 with max 10
                // still leaves plus disabled and minus enabled.
                setPlusMinusBtn(textVal.toLong())
            }

            // TextChangeListener 열기
            mBinding.tvQuantity.addTextChangedListener(this)
            // 커서 위치를 문자열의 맨뒤로
            mBinding.tvQuantity.setSelection(mBinding.tvQuantity.length())
        }
    }

    /**
     * Returns false, binding nothing, for data that is not a PDSummaryPriceEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if(data !is PDSummaryPriceEntity) return false

        this.data = data

        // 전시 상태 체크에 따른 View Visible 처리
        if(data.purchaseButtonOperator == PurchaseButtonResolver.ButtonType.SHOW_ONLY_GO_DETAIL_MESSAGE) {
            // The early return leaves the quantity and price views as an earlier bind set them.
            hidePriceLayout()
            return true
        } else {
            showPriceLayout()
        }

        // 판매가 처리
        var stockCount = tryOrNull {
            // A stock count is read only for products with options.
            if(data.hasOption) data.getStockCount?.invoke()?.toLong() else null
        }
        if(data.hasOption) data.minPurQty = data.getMinPurQty.invoke()
        // A stock of 0 lifts the cap to 999; otherwise the cap is the smaller of stock and the
        // option maximum, e.g. stock 3 and maximum 10 give 3, and no stock count gives the option
        // maximum.
        if(data.hasOption) data.maxPurQty = if(stockCount != null && stockCount == 0L) 999L else minOf(stockCount ?: Long.MAX_VALUE, data.getMaxPurQty.invoke())

        // Runs after the option limits are set, so the first shown quantity and price use the new
        // minimum.
        setPriceData(data.minPurQty, data.salesPrice)
        data.cartQty = data.minPurQty

        // A null sale status is handled as on sale.
        when(data.slStatCd ?: "SALE") {
            "END" -> { // 판매 종료 상품
                minusBtnEnabled = false
                plusBtnEnabled = false
                // Replaces the minimum quantity just written by setPriceData, while the price text
                // from that call remains.
                mBinding.tvQuantity.text = Editable.Factory.getInstance().newEditable("0")
                mBinding.tvQuantity.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray4)
                )
                mBinding.tvQuantity.isEnabled = false
                mBinding.tvPrice.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.gray4)
                )
                mBinding.imageMinusBtn.setImageResource(R.drawable.common_spinner_minus_disabled)
                mBinding.imagePlusBtn.setImageResource(R.drawable.common_spinner_plus_disabled)
                mBinding.layoutQuantityController.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_8dp_solid_lightgray5)
            }
            else -> {
                minusBtnEnabled = true
                plusBtnEnabled = true
                mBinding.tvQuantity.isEnabled = true
                mBinding.tvQuantity.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.black1)
                )
                mBinding.tvPrice.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.black1)
                )
                mBinding.layoutQuantityController.setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_8dp)
                // Replaces the two true flags above according to the limits; with no minimum both
                // buttons stay enabled.
                data.minPurQty?.let { setPlusMinusBtn(it) }
            }
        }

        return true
    }

    private fun showPriceLayout() {
        // The two layouts are shown one at a time.
        mBinding.notifyToPurchaceOnlyInProductDetailLayout.visibility = View.GONE
        mBinding.priceLayout.visibility = View.VISIBLE
    }

    private fun hidePriceLayout() {
        mBinding.notifyToPurchaceOnlyInProductDetailLayout.visibility = View.VISIBLE
        mBinding.priceLayout.visibility = View.GONE
    }

    init {

        // Taps are ignored while the matching flag is false.
        mBinding.minusBtn.setOnClickListener {
            if (minusBtnEnabled) {
                minusQuantity()
            }
        }

        mBinding.plusBtn.setOnClickListener {
            if (plusBtnEnabled) {
                plusQuantity()
            }
        }

        // 수량 입력창 TextWatcher 연결
        mBinding.tvQuantity.addTextChangedListener(textWatcher)

        // Both start enabled until a bind or quantity change sets them.
        minusBtnEnabled = true
        plusBtnEnabled = true

    }

    /**
     * 구매 가능 수량을 벗어났을 경우 안내 토스트를 표시하는 함수
     */
    private fun showLimitedQuantityToast(messageCode: String, limitedQuantity: String? = null) {
        // Runs on the main thread, where the Toast is made; a toast still showing is cancelled
        // first so the new one replaces it.
        job = CoroutineScope(Dispatchers.Main).launch {
            toastAction?.cancel()
            // Nothing is shown if the entity or its message lookup is missing, or the lookup
            // returns null.
            data?.getMessageCodeDataSet?.invoke(messageCode)?.let {
                var text = it
                // The N placeholder takes the limit, e.g. a limit of 10 gives 10개.
                if(limitedQuantity != null) text = it.replace("N개", "${limitedQuantity}개")
                toastAction = Toast.makeText(
                    mBinding.tvQuantity.context,
                    text,
                    Toast.LENGTH_SHORT
                )
                toastAction?.show()
            }
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ) : BaseViewHolder {
            // attachToRoot is false: the parent only supplies layout parameters and the list
            // attaches the row itself.
            val binding = VhPdSummaryPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PdSummaryPriceViewHolder(binding.root, binding)
        }

    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }

    override fun onAppear() {
        super.onAppear()
        job?.start()
    }

    override fun onDisappear() {
        super.onDisappear()
        // Cancels a still-running toast coroutine when the row leaves the screen.
        job?.cancel()
    }

}
