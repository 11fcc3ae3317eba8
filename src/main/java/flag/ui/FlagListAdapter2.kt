/*
 * Renders a list of flags as text chips. onCreateViewHolder applies the fixed height, margin,
 * padding, text size and font weight from RenewalItemConfig once per view, and bindData applies
 * each flag's name, text colour, border and background. updateItems replaces the list and redraws
 * every row.
 */
package flag.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.FontWeight2
import app.list.setDescriptionIfNotBlank
import app.list.setFontByWeight
import app.ui.binding.UnitFlagItemBinding
import com.renlavel.on.retrofit.model.FoFlagInfo

class FlagListAdapter2(
    dataSet: List<FoFlagInfo>,
    private val itemConfig: RenewalItemConfig
) : RecyclerView.Adapter<FlagListAdapter2.FlagViewHolder>() {

    /**
     * One density-independent pixel converted to pixels with the system density, for example 3 px
     * at density 3.0.
     */
    private val borderWidth = (1 * Resources.getSystem().displayMetrics.density).toInt()

    private var items: List<FoFlagInfo> = dataSet

    inner class FlagViewHolder(itemView: View, private val binding: UnitFlagItemBinding) :
        RecyclerView.ViewHolder(itemView) {

        private fun applyBorderStyle(view: TextView, data: FoFlagInfo) {
            // Color.parseColor throws on a null or unparsable string, so the border and background
            // fall back to transparent.
            val borderColor = runCatching { Color.parseColor(data.flagBorderColor) }.getOrDefault(Color.TRANSPARENT)
            val backgroundColor = runCatching { Color.parseColor(data.flagBackgroundColor) }.getOrDefault(Color.TRANSPARENT)

            // A new drawable is built on every bind, so chips never share a mutated background.
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(borderWidth, borderColor)
                setColor(backgroundColor)
            }
            view.background = drawable
        }

        fun bindData(data: FoFlagInfo) {
            binding.text.apply {
                text = data.flagName
                setDescriptionIfNotBlank(binding.text, data.flagName)
                // The text colour falls back to black when the flag's colour string cannot be
                // parsed.
                runCatching { Color.parseColor(data.flagTextColor) }.getOrDefault(Color.BLACK)
                    .let(::setTextColor)
                applyBorderStyle(binding.text, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagViewHolder {
        val binding = UnitFlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.text.apply {
            // The cast requires the layout params generated for the parent to be
            // MarginLayoutParams.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = itemConfig.itemHeight
                marginEnd = itemConfig.itemMargin
            }
            setPadding(
                itemConfig.itemHorizontalPadding,
                0,
                itemConfig.itemHorizontalPadding,
                0
            )
            // The configured size is taken as raw pixels, not sp.
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, itemConfig.itemTextSize.toFloat())
            setFontByWeight(itemConfig.itemFontWeight ?: FontWeight2.Regular)
        }
        return FlagViewHolder(binding.root, binding)
    }

    fun updateItems(newItems: List<FoFlagInfo>) {
        items = newItems
        // Refreshes the whole list with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) {
        holder.bindData(items[position])
    }
}
