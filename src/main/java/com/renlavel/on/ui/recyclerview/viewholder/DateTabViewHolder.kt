/*
 * Shows one date tab: its text is split across lines, its selected state and font weight follow
 * the isSelected flag, and a spoken description is built from a month/day/weekday pattern in the
 * text. A click first marks the position selected in the adapter, then passes that position to the
 * optional callback.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.DateTabData
import app.ui.binding.DateTabBinding
import app.list.FontWeight2
import app.list.localizeLabel
import app.list.setFontByWeight

class DateTabViewHolder(
    private val binding: DateTabBinding,
    private val adapter: DateTabAdapter,
    private val onItemClick: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val pos = bindingAdapterPosition
            // The position is NO_POSITION while the holder has no adapter position. Such clicks
            // are ignored so that -1 is never selected.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            adapter.selectPosition(pos)
            onItemClick?.invoke(pos)
        }
    }

    fun bind(dateTabData: DateTabData?, isSelected: Boolean) {
        binding.root.isSelected = isSelected

        val raw = dateTabData?.dateText.orEmpty().trim()
        // Puts the date and the label after the first space on separate lines
        val spaceIndex = raw.indexOf(" ")
        // "3/15 Mon" becomes "3/15", "Mo" and "n" on three lines. A one-character label stays on
        // one line, and text with no space is shown unchanged.
        val displayText = if (spaceIndex > 0) {
            val date = raw.substring(0, spaceIndex)
            val label = raw.substring(spaceIndex + 1)
            date + "\n" + (if (label.length > 1) label.dropLast(1) + "\n" + label.last() else label)
        } else {
            raw
        }

        binding.dateTextView.apply {
            text = displayText
            setFontByWeight(if (isSelected) FontWeight2.SemiBold else FontWeight2.Regular)
        }

        // When buildAccessibilityText returns null, the safe call leaves contentDescription null.
        binding.root.contentDescription = buildAccessibilityText(binding.root.context, raw)?.localizeLabel()
    }

    private fun buildAccessibilityText(context: Context, raw: String): String? {
        // "3/15 Mon" gives month 3, day 15 and weekday 'M', using only the first character of the
        // word after the space. Text without this pattern returns null.
        val match = "(\\d+)/(\\d+)\\s+(\\S)".toRegex().find(raw.trim()) ?: return null
        val month = match.groupValues[1].toIntOrNull() ?: return null
        val day = match.groupValues[2].toIntOrNull() ?: return null
        val dayOfWeek = match.groupValues[3].firstOrNull() ?: return null
        return context.getString(R.string.tts_date_tab_accessibility, month, day, dayOfWeek.toString())
    }
}
