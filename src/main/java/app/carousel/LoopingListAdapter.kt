package app.carousel

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class LoopingListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(diffCallback) {

    /**
     * Maps a looped position back onto the list, e.g. size 3, position 7 gives 1. With zero or one
     * item it always returns 0.
     */
    fun getRealPosition(position: Int): Int {
        return if (currentList.size > 1) position % currentList.size else 0
    }

    /**
     * A position near the middle of the endless range that shows the first item, so the user can
     * page both ways from it. With zero or one item it is 0.
     */
    fun getStartPosition(): Int {
        val size = currentList.size
        if (size <= 1) return 0
        val middle = Int.MAX_VALUE / 2
        return middle - middle % size
    }

    fun getLoopedItemCount(): Int {
        return if (currentList.size > 1) currentList.size * 200 else 0
    }

    public override fun getItem(position: Int): T {
        return super.getItem(getRealPosition(position))
    }

    /**
     * With more than one item the count is Int.MAX_VALUE, so scrolling appears endless. Otherwise
     * the real size is returned.
     */
    override fun getItemCount(): Int {
        return if (currentList.size > 1) Int.MAX_VALUE else super.getItemCount()
    }
}
