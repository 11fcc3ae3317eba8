/*
 * Binds an input option row in the bundle option layout. If purchase price display is off, the
 * card is hidden. Otherwise the row shows the option name and the entered value, or a gray prompt,
 * and routes card clicks to the listener carried in the option data. As in the bundle holder, the
 * click handler is registered once and reads mutable fields. Margins by purchase-layer flag are
 * applied in a posted runnable.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.BundleOptionBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.AddInputOptionData

class InputOptionViewHolder(
    itemView: View,
    private val binding: BundleOptionBinding
) : BaseViewHolder(itemView) {

    /**
     * Null before the first full bind or when the entity has no option data; a click then passes
     * null.
     */
    private var optionData: AddInputOptionData? = null
    private var clickListener: ((AddInputOptionData?) -> Unit)? = null

    init {
        binding.cvLayer.setOnClickListener {
            clickListener?.invoke(optionData)
        }
    }

    override fun bindItem(value: Any?, position: Int): Boolean {
        if (value !is PdOptionLayerOptionEntity) return false

        val item = value

        // showPurchasePrice가 false면 뷰 숨김
        if (!item.showPurchasePrice) {
            // On this path padding, text, optionData and clickListener keep whatever the previous
            // bind set.
            binding.cvLayer.visibility = View.GONE
            return true
        }

        // showPurchasePrice가 true면 뷰 보이기
        binding.cvLayer.visibility = View.VISIBLE

        // 위치에 따라 상단 패딩 설정
        if (position == 0) {
            // The first row gets no top padding; others get 8dp, e.g. 24 px at density 3.0.
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            binding.root.setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
        }

        // Queued after the bind and only posted after the type check, so applyLayerMargins' cast
        // matches.
        binding.cvLayer.post {
            applyLayerMargins(value)
        }

        optionData = item.addInputOptionListData

        // 입력 품목명 표시
        binding.tvBundleTitle.text = optionData?.itypOptNm ?: "옵션"

        // 입력값 표시
        optionData?.inputOptionSelected?.itypOptVal?.let {
            // The entered value is shown as is, without trimming.
            binding.tvInnerOption.text = it
            binding.tvInnerOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
        } ?: run {
            binding.tvInnerOption.text = itemView.context.getString(R.string.pd_please_select)
            binding.tvInnerOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray13))
        }

        // 클릭 리스너 업데이트
        clickListener = optionData?.optionClickListener

        // Returned for both the hidden and the shown case, so the holder always claims a
        // PdOptionLayerOptionEntity.
        return true
    }

    private fun applyLayerMargins(value: Any) {
        // Throws ClassCastException if the card's parent does not use LinearLayout params.
        val params = binding.cvLayer.layoutParams as LinearLayout.LayoutParams
        val item = value as PdOptionLayerOptionEntity

        // 구매레이어: 20dp, 일반레이어: 16dp
        params.marginStart = if (item.isPurchaseLayerData) {
            (20 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            (16 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Same inset as the start side, giving symmetric 20dp or 16dp margins.
        params.marginEnd = if (item.isPurchaseLayerData) {
            (20 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            (16 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Setting layoutParams again triggers relayout with the new margins.
        binding.cvLayer.layoutParams = params
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BundleOptionBinding.inflate(inflater, parent, false)
            // The root view serves as itemView, shared with the binding.
            return InputOptionViewHolder(binding.root, binding)
        }
    }
}
