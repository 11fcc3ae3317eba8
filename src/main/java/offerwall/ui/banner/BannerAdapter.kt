/*
 * Feeds a looping banner carousel. With two or more items it reports Int.MAX_VALUE positions and
 * maps each position back to a real item by modulo, so scrolling never reaches an end. The view
 * type is the ImpressionTracker ordinal for the item's kind, and every created holder gets a click
 * listener that reports the item and its data index. submitList replaces the whole backing list.
 */
package offerwall.ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.setItemViewOnClickListener
import co.vellezo.offerwall.data.BannerEntity
import app.res.LayoutRes

internal class BannerAdapter(private val listener: ((BannerEntity, Int) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // getItemId returns the banner's own id, so every repeated copy of one banner shares that
        // id.
        setHasStableIds(true)
    }

    private val items = mutableListOf<BannerEntity>()

    // With more than one item the list repeats endlessly
    override fun getItemCount(): Int {
        // With no items the count is 0, so getItem is never asked for a position.
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is BannerEntity.Image -> ImpressionTracker.IMAGE.ordinal
            is BannerEntity.Ad -> ImpressionTracker.AD.ordinal
        }
    }

    fun bindItemClick(viewHolder: RecyclerView.ViewHolder) {
        // The listener gets the data index rather than the adapter position. For example, adapter
        // position 1001 with 4 items gives 1001 % 4 = 1.
        viewHolder.setItemViewOnClickListener { position ->
            getItem(position).let { item ->
                listener?.invoke(item, position.toDataPosition())
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageBannerViewHolder) {
            holder.bind(getItem(position) as BannerEntity.Image)
        } else if (holder is AdBannerViewHolder) {
            holder.bind(getItem(position) as BannerEntity.Ad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ImpressionTracker.IMAGE.ordinal -> {
                ImageBannerViewHolder(inflater.inflate(LayoutRes.vellezo_ofw_banner_image_item, parent, false)).also(::bindItemClick)
            }
            ImpressionTracker.AD.ordinal -> {
                AdBannerViewHolder(inflater.inflate(LayoutRes.vellezo_ofw_banner_ad_item, parent, false)).also(::bindItemClick)
            }
            else -> {
                throw IllegalArgumentException("Invalid viewType")
            }
        }
    }

    fun submitList(submittedItems: List<BannerEntity>) {
        // Uses list equality (element equals), so submitting equal content skips the full
        // notifyDataSetChanged rebind.
        if (items == submittedItems) {
            return
        }

        items.clear()
        items.addAll(submittedItems)

        notifyDataSetChanged()
    }

    fun getLoopedCount(): Int {
        // Returns a multiple of the item count, so it maps to data index 0. For example, 5 items
        // give 5000, and 5000 % 5 = 0. With one item or none it returns 0.
        return if (items.size > 1) items.size * 1000 else 0
    }

    private fun Int.toDataPosition(): Int {
        // With a single item every position maps to 0. With 3 items, position 7 maps to 7 % 3 = 1.
        return if (items.size > 1) this % items.size else 0
    }

    private fun getItem(position: Int): BannerEntity {
        return items[position.toDataPosition()]
    }

}

/** The two kinds of banner page; the ordinal is the view type. */
internal enum class ImpressionTracker { IMAGE, AD }
