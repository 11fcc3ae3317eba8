/*
 * Turns a margin entity into vertical padding on a container. The padding is the entity's height
 * in dp, or a 20dp default when that height is not positive. Both creators inflate the layout and
 * call setBinding before returning. bind needs that step because binding is lateinit, and reading
 * it before assignment throws.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.OptionMarginBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.util.DeviceUtils
import viewutil.setPaddingVertical

internal class PdMarginViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The 20dp default is converted to pixels once per holder and truncated to an integer.
     */
    private val marginPx = itemView.context.let { DeviceUtils.dpToPx(it, 20f) }.toInt()
    private lateinit var binding: OptionMarginBinding

    override fun bind(item: Any?, position: Int): Boolean {
        if (item is MarginEntity) {
            // A height of 0 or below takes the default path and returns early; a height of 12
            // skips it and is converted with dpToPx(12) below.
            item.height.takeIf { it > 0 }
                ?: run {
                    binding.container.setPaddingVertical(marginPx)
                    return true
                }

            val height = DeviceUtils.dpToPx(itemView.context, item.height.toFloat())
            binding.container.setPaddingVertical(height.toInt())
            return true
        }

        return false
    }

    /** The same holder for the ViewTypes registry. */
    class Creator @javax.inject.Inject constructor() : com.renlavel.on.ui.recyclerview.HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: app.injection.ViewModelFactory?): BaseViewHolder {
            val binding = OptionMarginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Serves holders created through the injected registry; the inflate and setBinding
            // steps are the same as in the factory below.
            return PdMarginViewHolder(binding.root).also { it.setBinding(binding) }
        }
    }

    class PdMarginViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = OptionMarginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = PdMarginViewHolder(binding.root)
            holder.setBinding(binding)
            return holder
        }
    }

    fun setBinding(viewbind: OptionMarginBinding) {
        this.binding = viewbind
    }
}
