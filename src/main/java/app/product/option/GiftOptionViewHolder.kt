/*
 * Renders the gift row of a product option layer: it shows or hides the card, sets padding and
 * side margins, and shows either the chosen gift's text or a prompt to select one. The click
 * listener set in init reads giftClickListener and giftListData at click time, so each bind swaps
 * in the current item's data and callback without registering a new listener. The nested factory
 * inflates the binding for the generic view-holder system.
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
import com.renlavel.on.product.entity.PdOptionLayerGiftEntity
import com.renlavel.on.product.retrofit.model.GiftListData

class GiftOptionViewHolder(itemView: View, private val binding: BundleOptionBinding) :
    BaseViewHolder(itemView) {
    /**
     * Both fields are replaced only by binds that show the card; a hidden card returns before they
     * change.
     */
    private var giftClickListener: ((GiftListData?) -> Unit)? = null
    private var giftListData: GiftListData? = null

    init {
        binding.cvLayer.setOnClickListener {
            giftClickListener?.invoke(giftListData)
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any item of another type is rejected with false.
        if (item !is PdOptionLayerGiftEntity) return false
        if (!item.showPurchasePrice) {
            // Returning here leaves the listener and gift data from a previous bind in place.
            binding.cvLayer.visibility = View.GONE
            return true
        } else {
            binding.cvLayer.visibility = View.VISIBLE
            // The top padding is 12dp when position is 0 and 8dp otherwise, converted with the
            // system density (12dp at density 3 is 36px).
            if (position == 0) {
                // At density 2 this is 24px of top padding, versus 16px for later rows.
                binding.root.setPadding(
                    0,
                    (12 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
                )
            } else {
                binding.root.setPadding(
                    0,
                    (8 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
                )
            }

            // Deferred with post, so the margins are applied when the queued runnable runs rather
            // than during bind.
            binding.cvLayer.post { setMargin(item) }
        }
        giftListData = item.giftListData

        with(binding) {
            titleText.text = "사은품"
            // A chosen gift's text is shown in black1; with no chosen text the select prompt
            // appears in gray13.
            giftListData?.innerSelectedItem?.gftPblcStnc?.let {
                selectedText.text = it
                selectedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
            } ?: run {
                selectedText.text = itemView.context.getString(R.string.pd_please_select)
                selectedText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray13))
            }
        }
        giftClickListener = giftListData?.giftClickListener
        return true
    }

    private fun setMargin(item: Any?) {
        // Purchase-layer data gets 20dp at both ends and other data 16dp; at density 2.5 that is
        // 50px versus 40px. The cast requires cvLayer to sit in a LinearLayout.
        val layoutParams = (binding.cvLayer.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = (if ((item as PdOptionLayerGiftEntity).isPurchaseLayerData) (20 *
                Resources.getSystem().displayMetrics.density).toInt()
            else (16 * Resources.getSystem().displayMetrics.density).toInt())
            marginEnd = (if ((item).isPurchaseLayerData) (20 *
                Resources.getSystem().displayMetrics.density).toInt()
            else (16 * Resources.getSystem().displayMetrics.density).toInt())
        }
        binding.cvLayer.layoutParams = layoutParams
    }

    class GiftOptionViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val binding = BundleOptionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return GiftOptionViewHolder(binding.root, binding)
        }
    }
}
