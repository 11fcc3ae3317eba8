package offerlist

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.data.Ad

/**
 * The offerwall ad list: getHeaderCount() header rows, then one row per ad, then one footer row.
 * Subclasses create the view holders; ad rows (AdItemViewHolder) are bound here.
 */
abstract class AdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val ads = mutableListOf<Ad>()

    fun setItems(items: List<Ad>?) {
        ads.clear()
        items?.let { ads.addAll(it) }
        notifyDataSetChanged()
    }

    open fun getHeaderCount(): Int = 0

    fun getFooterViewType(): Int = VIEW_TYPE_FOOTER

    /** The ad at an adapter position; null for header and footer rows. */
    fun getAdAt2(position: Int): Ad? = ads.getOrNull(position - getHeaderCount())

    override fun getItemCount(): Int = getHeaderCount() + ads.size + 1

    override fun getItemViewType(position: Int): Int = when {
        position < getHeaderCount() -> VIEW_TYPE_HEADER
        position == itemCount - 1 -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_AD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdItemViewHolder) {
            holder.onBind(getAdAt2(position))
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_AD = 1
        const val VIEW_TYPE_FOOTER = 2
    }
}
