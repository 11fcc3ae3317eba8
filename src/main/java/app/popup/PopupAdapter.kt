/*
 * Feeds popup entries to a looping carousel RecyclerView, using one of two holder kinds per item.
 * getItemViewType maps each entry subtype to an enum ordinal. onCreateViewHolder inflates the
 * layout for that ordinal and attaches the click handler once per holder. onBindViewHolder then
 * casts the item to the subtype that holder expects.
 */
package app.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.carousel.LoopingListAdapter
import app.util2.setItemViewOnClickListener
import co.vellezo.offerwall.core.R
import co.vellezo.offerwall.data.PopupEntity

internal class PopupAdapter(
    private val clickListener: ((data: PopupEntity, position: Int) -> Unit)?,
) : LoopingListAdapter<PopupEntity, RecyclerView.ViewHolder>(PopupDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // This compiles without an else, so Ad and Image cover every PopupEntity. Each returned
        // ordinal must have a matching branch in onCreateViewHolder.
        return when (getItem(position)) {
            is PopupEntity.Ad -> BaseOptionViewHolder.AD.ordinal
            is PopupEntity.Image -> BaseOptionViewHolder.IMAGE.ordinal
        }
    }

    /**
     * A member extension, so the lambda can call this adapter's getItem and getRealPosition. With
     * a null clickListener, clicks do nothing.
     */
    fun RecyclerView.ViewHolder.bindClickListener() {
        setItemViewOnClickListener { position ->
            val item = getItem(position)
            // The listener receives the position within the underlying (non-looping) list
            val realPosition = getRealPosition(position)
            this@PopupAdapter.clickListener?.invoke(item, realPosition)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts depend on getItemViewType having created this holder for the same item's
        // subtype.
        when (holder) {
            is PopupImageViewHolder -> holder.bindImage(item as PopupEntity.Image)
            is AdViewHolder -> holder.bind(item as PopupEntity.Ad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when {
            viewType == BaseOptionViewHolder.IMAGE.ordinal -> {
                PopupImageViewHolder(layoutInflater.inflate(R.layout.vellezo_ofw_popup_image_item, parent, false)).also {
                    it.bindClickListener()
                }
            }
            viewType == BaseOptionViewHolder.AD.ordinal -> {
                AdViewHolder(layoutInflater.inflate(R.layout.vellezo_ofw_popup_ad_item, parent, false)).also {
                    it.bindClickListener()
                }
            }
            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw IllegalArgumentException("Invalid viewType")
            }
        }
    }
}

/** The two kinds of popup page; the ordinal is the view type. */
internal enum class BaseOptionViewHolder { AD, IMAGE }
