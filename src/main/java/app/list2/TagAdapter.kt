/*
 * Holds the tags shown in a RecyclerView and reports taps only on tags that are not already
 * selected. setItems replaces the whole list and rebinds every row. The click listener is set once
 * per holder and finds its tag through the holder's current adapter position.
 */
package app.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import com.braroto.oss.barista.tabs.ANTagItem

class TagAdapter(
    private val onTagClick: (tag: ANTagItem, position: Int) -> Unit
) : RecyclerView.Adapter<TagViewHolder>() {

    private val items = mutableListOf<ANTagItem>()

    fun getItem(position: Int): ANTagItem {
        return items[position]
    }

    fun setItems(list: List<ANTagItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.lotteon_item_tag, parent, false)
        val holder = TagViewHolder(view)

        view.setOnClickListener {
            // Ignores clicks while the holder has no adapter position, such as while it is being
            // removed.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val tag = getItem(holder.adapterPosition)
                // Tapping the already selected tag does nothing.
                if (tag.isSelected) return@setOnClickListener
                onTagClick(tag, holder.adapterPosition)
            }
        }

        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.bindTag(tag)
    }
}
