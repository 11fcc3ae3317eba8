package com.renlavel.on.sample.paging.legacy

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The holder of the last item on screen, or null when nothing is laid out (or the layout manager
 * is neither linear, grid nor staggered).
 */
fun RecyclerView.findLastViewHolder(): RecyclerView.ViewHolder? {
    val position = when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }
    return if (position == RecyclerView.NO_POSITION) null else findViewHolderForAdapterPosition(position)
}
