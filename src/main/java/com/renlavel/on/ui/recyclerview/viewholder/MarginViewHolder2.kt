/*
 * Draws a blank spacer row whose height comes from a MarginEntity: a positive height is read as dp
 * and converted to pixels, and anything else falls back to a fixed 12 dp. Factory2 inflates the
 * divider layout and passes the binding in through setBinding before returning the holder. bind
 * depends on that order, because binding is lateinit. Creator hands work to Factory2 with null
 * params.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.SquareDividerBinding
import params.ViewHolderParams
import app.util.DeviceUtils
import viewutil.setHeight

class MarginViewHolder2(itemView: View) : BaseViewHolder(itemView){

    private lateinit var binding: SquareDividerBinding
    /**
     * The fallback height, converted once when the holder is built and reused on every bind.
     */
    private val marginPx: Int

    init {
        val context = itemView.context
        marginPx = DeviceUtils.dpToPx(context, 12f).toInt()
    }

    fun setBinding(viewbind: SquareDividerBinding) {
        binding = viewbind
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // Returns false for any other data type and leaves the view untouched.
        if (data !is MarginEntity) {
            return false
        }

        data.also {
            when {
                // Example: height 20 at density 2 gives 40 px. A height of 0 or less uses marginPx
                // instead.
                data.height > 0 -> {
                    binding.marginViewPdSquare.setHeight(DeviceUtils.dpToPx(itemView.context, data.height.toFloat()).toInt())
                }

                else -> {
                    binding.marginViewPdSquare.setHeight(marginPx)
                }
            }
        }
        return true

    }

    /** The same holder for the ViewTypes registry. */
    class Creator @javax.inject.Inject constructor() : com.renlavel.on.ui.recyclerview.HolderCreator {
        /**
         * viewModelFactory is ignored, and every holder comes from Factory2.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: app.injection.ViewModelFactory?): BaseViewHolder =
            Factory2().createViewHolder(parent, null)
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            viewGroup: ViewGroup, params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = SquareDividerBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )

            val holder = MarginViewHolder2(binding.root)
            // Must happen before bind, or reading the lateinit binding throws.
            holder.setBinding(binding)

            return holder
        }
    }
}
