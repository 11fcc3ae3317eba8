/*
 * Base holder for a row of sticky tabs. A click anywhere on the row is passed to clickListener
 * with the row's adapter position. bindTab styles the tabTextView that a subclass supplies as
 * either selected or unselected. A selected tab takes its background from the tab's mall number,
 * and bindListener runs last so callers can adjust the finished label.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sticky.StickyTabData
import com.renlavel.R

/**
 * 抽象类，继承自 RecyclerView.ViewHolder
 * 基础 ViewHolder
 */
abstract class BaseTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Receives the row's context and adapter position; while this is null, clicks do nothing.
     */
    var clickListener: ((Context, Int) -> Unit)? = null
    @JvmField
    var bindListener: ((Context, TextView, Int) -> Unit)? = null

    // The adapters reach the listener in its Java accessor form.
    fun getBindListener(): ((Context, TextView, Int) -> Unit)? = bindListener

    fun setBindListener(listener: ((Context, TextView, Int) -> Unit)?) {
        bindListener = listener
    }

    /**
     * Subclasses must set this before bindTab; while it is null, bindTab changes nothing and skips
     * bindListener.
     */
    open var tabTextView: TextView? = null

    init {
        itemView.setOnClickListener {
            onItemClick(itemView, it)
        }
    }

    private fun onItemClick(v: View, it: View) {
        clickListener?.run {
            val context = v.context
            // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION if the
            // row is being removed.
            this.invoke((context), adapterPosition)
        }
    }

    open fun bindTab(tabItem: StickyTabData) {
        val ctx = itemView.context
        tabTextView?.let { tabTextView ->
            tabTextView.text = tabItem.tabName
            val desc: String
            val tabMallNo = tabItem.mallNo

            // The spoken description is the tab name followed by either the selected-button string
            // or the plain-button string.
            if (tabItem.isSelected) {
                desc = tabItem.tabName + ctx.getString(R.string.tts_button_selected)
                tabTextView.setTextColor(ContextCompat.getColor(ctx, R.color.white1))
                tabTextView.setBackgroundResource(getMallBackgroundRes(tabMallNo))
            } else {
                desc = tabItem.tabName + ctx.getString(R.string.tts_button)
                tabTextView.setTextColor(ContextCompat.getColor(ctx, R.color.black4))
                tabTextView.setBackgroundResource(R.drawable.shape_solid_lightgray6_corner_8dp)
            }
            tabTextView.contentDescription = desc
            bindListener?.invoke(itemView.context, tabTextView, adapterPosition)
        }
    }

    /**
     * Mall numbers "2" and "4" each map to their own drawable; null or any other value gets the
     * default navy background.
     */
    open fun getMallBackgroundRes(mallNo: String?): Int{
        return when (mallNo) {
            "2" ->R.drawable.shape_solid_el_lotte_corner_8dp
            "4" -> R.drawable.shape_solid_lotte_mart_corner_8dp
            else -> R.drawable.shape_solid_navy1_corner_8dp
        }
    }
}
