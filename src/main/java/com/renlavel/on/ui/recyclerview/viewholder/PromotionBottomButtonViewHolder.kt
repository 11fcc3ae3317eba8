/*
 * Binds a PromotionBottomButtonItem to a full-width bottom button row. onBind first checks the
 * item type, then sets the row background and configures the button's text, optional icon, tint,
 * enabled state, corner radius and click action from the item. The tint comes from
 * getButtonTintList: a disabled button always gets gray, and an enabled one gets a mall color
 * looked up by getMallColorRes. The nested factory inflates the row layout for the RecyclerView.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import com.renlavel.on.databinding.VhPromotionBottomButtonBinding
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import app.di2.AppLaunchState
import params.ViewHolderParams

class PromotionBottomButtonViewHolder(itemView: View) : ViewModelOwnerViewHolder(itemView) {

    val binding = VhPromotionBottomButtonBinding.bind(itemView)

    val database: Lazy<AppLaunchState> = lazy {
        (itemView.context.applicationContext as LotteOnApplication).mainProperty
    }

    /**
     * Returns false and leaves the views untouched for any other item type, and returns true once
     * the item is bound.
     */
    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is PromotionBottomButtonItem) {
            return false
        }
        binding.root.setBackgroundResource(
            if (item.hasCornerRadius) {
                R.drawable.shape_bottom_rounded_corner_14dp
            } else {
                R.color.lightgray_7
            }
        )
        binding.button.apply {
            text = resources.getString(item.text)
            icon = item.icon?.let { res -> ContextCompat.getDrawable(context, res) }
            backgroundTintList = getButtonTintList(item)
            isEnabled = item.isButtonEnabled
            cornerRadius =
                if (item.hasCornerRadius) (Resources.getSystem().displayMetrics.density * 8).toInt() else 0
            // The listener is replaced on every bind, so a recycled holder runs the current item's
            // action rather than a stale one.
            setOnClickListener {
                item.action()
            }
        }
        return true
    }

    fun getButtonTintList(item: PromotionBottomButtonItem): ColorStateList? {
        return ContextCompat.getColorStateList(
            itemView.context,
            if (item.isButtonEnabled) getMallColorRes(item.mallNo) else R.color.gray4
        )
    }

    /**
     * Mall "1" and any unknown mall number both fall back to black1, and only "2" and "4" get
     * their own text colors.
     */
    fun getMallColorRes(mallNo: String): Int {
        return when (mallNo) {
            "1" -> R.color.black1
            "2" -> R.color.mall_el_lotte_txt
            "4" -> R.color.mall_lotte_mart_txt
            else -> R.color.black1
        }
    }

    class BottomButtonViewHolderFactory: ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): PromotionBottomButtonViewHolder {
            // Passes attachToRoot false because RecyclerView adds the view to the parent itself.
            return PromotionBottomButtonViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.vh_promotion_bottom_button,
                        parent,
                        false
                    )
            )
        }
    }

}
