/*
 * Shows a row of date tabs and tracks one selected index, where -1 means none. setItems replaces
 * the list and redraws every row. selectPosition redraws only the old and new selected rows and
 * smoothly centres the new one in the RecyclerView passed in.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DateTabBinding
import com.renlavel.on.retrofit.converter.converters.async.DateTabData
import app.list.smoothScrollToPositionInCenter

/**
 * 날짜 Sub Tabs (예: 2월/3월 ...)를 만들기 위한 adapter
 */
class DateTabAdapter(
    private val recyclerView: RecyclerView,
    private val listener: ((Int) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<DateTabData> = emptyList()
    private var selectedPosition = -1

    private fun bindItem(holder: DateTabViewHolder, position: Int) {
        // A position past the end of the list binds null.
        holder.bind(items.getOrNull(position), position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTabViewHolder {
        val binding = DateTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateTabViewHolder(binding, this, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<DateTabData>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        // Reselecting the current tab changes nothing, and neither does any index outside the
        // list, including -1. So this method cannot clear the selection.
        if (position == selectedPosition) {
            return
        }
        if (position in items.indices) {
            val previousPosition = selectedPosition
            selectedPosition = position
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition)
            }
            if (position != -1) {
                notifyItemChanged(position)
                recyclerView.smoothScrollToPositionInCenter(position, true)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as DateTabViewHolder, position)
    }
}
