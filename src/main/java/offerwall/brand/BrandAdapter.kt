/*
 * Shows a brand page as a mixed RecyclerView list of BrandItemType entries. Each item's
 * viewType.type selects the holder class and layout in onCreateViewHolder. onBindViewHolder then
 * casts the item at that position to the subtype matching the holder. ListAdapter computes list
 * updates with BrandItemDiffCallback. The coroutine scope is passed into the three ad-row holders,
 * and the callbacks are wired per row kind: ad rows report the tapped Ad, the toolbox holder
 * receives the sort callback, and the footer holder receives the no-argument callback.
 */
package offerwall.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import app.util2.setItemViewOnClickListener
import ad.list.AdViewHolder
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType
import app.res.LayoutRes

internal class BrandAdapter(
    private val adActionHandler: CoroutineScope,
    private val adClickListener: ((Ad) -> Unit)?,
    private val toolboxClickListener: ((Ad.SortType) -> Unit)?,
    private val footerClickListener: (() -> Unit)?
) : ListAdapter<BrandItemType, RecyclerView.ViewHolder>(BrandItemDiffCallback) {
    /**
     * Returns the item at the position without casting, for callers outside the adapter.
     */
    fun getBrandItem(position: Int): BrandItemType = getItem(position)

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item, so onCreateViewHolder's branches must use the same
        // ViewType.type values.
        return getItem(position).viewType.type
    }

    /**
     * Each cast relies on the holder having been created for this item's view type; an item whose
     * subtype disagrees with its viewType would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandBannerViewHolder) {
            holder.bind(getItem(position) as BrandItemType.BrandBanner)
        } else if (holder is SortToolboxHolder) {
            holder.bind(getItem(position) as BrandItemType.Toolbox)
        } else if (holder is FeedItemViewHolder) {
            holder.bindAd((getItem(position) as BrandItemType.FeedType).ad)
        } else if (holder is AdViewHolder) {
            holder.bind((getItem(position) as BrandItemType.ListType).ad)
        } else if (holder is BrandListViewHolder) {
            holder.bindAd((getItem(position) as BrandItemType.BrandList).ad)
        } else if (holder is TopButtonHolder) {
            // TopButtonHolder binds no item data, only its listener, and SimpleViewHolder matches
            // no branch and is not bound at all.
            holder.bindClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == BrandItemType.ViewType.BrandBanner.type) {
            viewHolder = BrandBannerViewHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_brand_banner_item,
                    parent,
                    false
                )
            )
        } else if (viewType == BrandItemType.ViewType.Toolbox.type) {
            viewHolder = SortToolboxHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_view_list_header,
                    parent,
                    false
                ),
                toolboxClickListener
            )
        } else if (viewType == BrandItemType.ViewType.FeedType.type) {
            viewHolder = FeedItemViewHolder(
                layoutInflater.inflate(
                    LayoutRes.renew_ofw_list_item,
                    parent,
                    false
                ), adActionHandler
            )
            // The lambda's argument is used as a position and looked up at click time, so the
            // click reports the item currently at that row rather than the one bound first.
            viewHolder.setItemViewOnClickListener {
                val item = getItem(it) as BrandItemType.FeedType
                adClickListener?.invoke(item.ad)
            }
        } else if (viewType == BrandItemType.ViewType.ListType.type) {
            viewHolder = AdViewHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_item,
                    parent,
                    false
                ), adActionHandler
            )
            viewHolder.setItemViewOnClickListener {
                val item = getItem(it) as BrandItemType.ListType
                // A null adClickListener makes the click do nothing.
                adClickListener?.invoke(item.ad)
            }
        } else if (viewType == BrandItemType.ViewType.BrandList.type) {
            viewHolder = BrandListViewHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_brand_list_item,
                    parent,
                    false
                ), adActionHandler
            )
            viewHolder.setItemViewOnClickListener {
                val item = getItem(it) as BrandItemType.BrandList
                adClickListener?.invoke(item.ad)
            }
        } else if (viewType == BrandItemType.ViewType.Footer.type) {
            viewHolder = TopButtonHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_brand_footer,
                    parent,
                    false
                ), footerClickListener
            )
        } else if (viewType == BrandItemType.ViewType.Empty.type) {
            // Empty rows and, in the else branch, any unrecognised view type both get the empty
            // layout, so creation never fails on an unknown type.
            viewHolder = SimpleViewHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_item_empty,
                    parent,
                    false
                )
            )
        } else {
            viewHolder = SimpleViewHolder(
                layoutInflater.inflate(
                    LayoutRes.vellezo_ofw_list_item_empty,
                    parent,
                    false
                )
            )
        }

        return viewHolder
    }
}
