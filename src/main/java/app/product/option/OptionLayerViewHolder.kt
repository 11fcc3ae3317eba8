/*
 * Binds a PdOptionLayerOptionEntity into one selectable option row with a title, the chosen label
 * or a placeholder, spacing, background and click handling. bind copies the entity's
 * OptionListData and click listener into fields, and the click handler wired once in init reads
 * those fields, so a click acts on whatever item was bound last. One enabled flag, computed in
 * bind, both picks the background and gates clicks. Factory inflates the binding without attaching
 * it to the parent.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BundleOptionBinding
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.OptionListData

class OptionLayerViewHolder(itemView: View, val binding: BundleOptionBinding) :
    BaseViewHolder(itemView) {

    var optionListData: OptionListData? = null
    var clickListener: ((OptionListData) -> Unit)? = null
    var enableSelectOption: Boolean = true

    init {
        binding.cvLayer.setOnClickListener {
            onItemClicked(it)
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type returns false before any view or field is changed.
        if (item !is PdOptionLayerOptionEntity) return false

        optionListData = item.optionListData

        tag = item.viewType

        // The first row (indexForKey 0) gets 12dp of top padding in the purchase layer and 0
        // elsewhere; every other row, including a null indexForKey, gets 8dp.
        val rootTopMargin: Int
        if (item.isPurchaseLayerData) {
            if (item.optionListData?.indexForKey == 0) {
                rootTopMargin = 12f.dpToPixel()
            } else {
                rootTopMargin = 8f.dpToPixel()
            }
        } else {
            if (item.optionListData?.indexForKey == 0) {
                rootTopMargin = 0.dpToPixel()
            } else {
                rootTopMargin = 8f.dpToPixel()
            }
        }

        binding.root.setPadding(0, rootTopMargin, 0, 0)
        // Posted, so the margins are applied later on the view's message queue, using the item
        // captured here.
        binding.cvLayer.post {
            updateMargins(item)
        }

        // If getIsEnableSelectOption is null this yields false; a missing stock position is passed
        // as -1.
        val isEnableSelectOption =
            optionListData?.getIsEnableSelectOption?.invoke(
                optionListData?.positionInStockManager ?: -1,
            )
                ?: false
        // Both must hold: a predicate result of true with isEnableSelectOption false or null still
        // disables the row.
        enableSelectOption = isEnableSelectOption && (optionListData?.isEnableSelectOption ?: false)

        binding.tvTitle.text = optionListData?.title ?: ""
        // A selected label is shown in black1; with no selection the placeholder string is shown
        // in gray13.
        optionListData?.innerSelectedItem?.label?.let {
            binding.tvOption.text = it
            binding.tvOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
        }
            ?: kotlin.run {
                binding.tvOption.text = itemView.context.getString(R.string.pd_please_select)
                binding.tvOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray13))
            }

        // Replaced on every bind, so it may become null and silence clicks.
        clickListener = optionListData?.optionClickListener

        updateBackground(enableSelectOption)

        return true
    }

    /**
     * Only changes the drawable; the enableSelectOption field that gates clicks keeps its value
     * from the last bind.
     */
    fun updateBackground(isEnableSelectOption: Boolean) {
        binding.cvLayer.background = if (isEnableSelectOption) {
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_corner_4dp)
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_solid_lightgray10_stroke_lightgray3_radius4)
        }
    }

    private fun updateMargins(item: Any?) {
        // This cast throws unless the card sits in a LinearLayout.
        val layoutParams = binding.cvLayer.layoutParams as LinearLayout.LayoutParams
        val data = item as PdOptionLayerOptionEntity

        // Both side margins are 20dp in the purchase layer and 16dp otherwise.
        val startEndMargin = if (data.isPurchaseLayerData) {
            20f.dpToPixel()
        } else {
            16f.dpToPixel()
        }
        layoutParams.marginStart = startEndMargin
        layoutParams.marginEnd = startEndMargin

        binding.cvLayer.layoutParams = layoutParams
    }

    /**
     * Uses the system display density and truncates, so 12dp at density 2.625 gives 31.5, which
     * becomes 31px.
     */
    private fun Float.dpToPixel(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }

    private fun Int.dpToPixel(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }

    private fun onItemClicked(view: View) {
        if (enableSelectOption) {
            // Clicks are dropped while disabled or before any data has been bound.
            optionListData?.let { clickListener?.invoke(it) }
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = BundleOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )

            return OptionLayerViewHolder(binding.root, binding)
        }
    }
}
