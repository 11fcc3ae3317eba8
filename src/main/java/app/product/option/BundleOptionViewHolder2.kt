/*
 * Binds one bundle option row. It sets the row's top padding from its position and purchase-layer
 * flag, then shows the selected inner item's title, or a "please select" prompt in gray. Card
 * clicks go to a listener that comes with the bound data. The click handler is registered once in
 * init and reads the mutable entity and clickListener fields, so each rebind redirects clicks
 * without registering again. Horizontal margins are set in a posted runnable, which runs after
 * bindItem returns.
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
import com.renlavel.on.product.entity.PdBundleOptionLayerEntity
import com.renlavel.on.product.retrofit.model.BundleOptionListData

class BundleOptionViewHolder2(
    itemView: View,
    private val binding: BundleOptionBinding
) : BaseViewHolder(itemView) {

    /**
     * Last bound entity, read when the card is clicked; a click before any successful bind passes
     * null to the listener.
     */
    private var entity: PdBundleOptionLayerEntity? = null
    private var clickListener: ((BundleOptionListData?) -> Unit)? = null

    init {
        // Reads fields rather than captured values, so recycling the holder for another item needs
        // no new listener.
        binding.cvLayer.setOnClickListener {
            clickListener?.invoke(entity?.bundleOptionListData)
        }
    }

    override fun bindItem(value: Any?, position: Int): Boolean {
        // Any other value type is rejected with false before any view is touched.
        if (value !is PdBundleOptionLayerEntity) return false

        val item = value

        // 구매레이어 여부와 위치에 따라 상단 패딩 설정
        if (item.isPurchaseLayerData) {
            // With density 2.0 the first purchase-layer row gets 12dp = 24 px of top padding, and
            // later rows get 8dp = 16 px.
            if (position == 0) {
                binding.root.setPadding(0, (12 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
            } else {
                binding.root.setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
            }
        } else {
            if (position == 0) {
                binding.root.setPadding(0, 0, 0, 0)
            } else {
                binding.root.setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0)
            }
        }

        // Runs on the card's message queue after this bind finishes, using the value captured now;
        // each rebind queues its own update.
        binding.cvLayer.post {
            applyLayerMargins(value)
        }

        entity = item
        val data = item.bundleOptionListData   //  한 곳에서만 추출

        //  번들 타이틀/아이템 표시
        binding.tvBundleTitle.text = data.innerSelectedItem?.bundleIndex ?: "상품"

        // Trailing and leading whitespace is trimmed. If nothing is selected or the title is null,
        // the prompt string is shown in gray13 instead.
        data.innerSelectedItem?.itemTitle?.let {
            binding.tvInnerOption.text = it.trim()
            binding.tvInnerOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
        } ?: run {
            binding.tvInnerOption.text = itemView.context.getString(R.string.pd_please_select)
            binding.tvInnerOption.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray13))
        }

        //  클릭 리스너 업데이트
        clickListener = data.bundleOptionClickListener
        // Only reached for a PdBundleOptionLayerEntity, after text, padding and listener are all
        // updated.
        return true
    }

    private fun applyLayerMargins(value: Any) {
        // Assumes the card's parent is a LinearLayout; any other params type throws
        // ClassCastException.
        val params = binding.cvLayer.layoutParams as LinearLayout.LayoutParams
        val item = value as PdBundleOptionLayerEntity

        //  구매레이어: 20dp, 일반레이어: 16dp
        params.marginStart = if (item.isPurchaseLayerData) {
            (20 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            (16 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Same value as the start margin, so the card stays horizontally centred in its inset.
        params.marginEnd = if (item.isPurchaseLayerData) {
            (20 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            (16 * Resources.getSystem().displayMetrics.density).toInt()
        }

        // Reassigning layoutParams requests a layout pass so the new margins take effect.
        binding.cvLayer.layoutParams = params
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BundleOptionBinding.inflate(inflater, parent, false)
            // binding.root doubles as itemView, so the holder and its binding share one view tree.
            return BundleOptionViewHolder2(binding.root, binding)
        }
    }
}
