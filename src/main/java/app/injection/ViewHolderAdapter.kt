/*
 * RecyclerView adapter whose data is an ItemListHolder of BaseItem rows. Each row's viewType picks
 * the holder from the factory, and the row's data goes to the holder's bind. Lifecycle holders are
 * registered on lifecycle when created. Window attach and detach go to savePage and
 * onHolderDetached, and a row whose holder refuses its data is collapsed.
 */
package app.injection

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.logging.Log2
import app.logging.ThrowableUtils
import app.injection.ViewHolderFactory

open class ViewHolderAdapter(
    val viewHolderFactory : ViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before holders are created; holders created earlier never observe it.
     */
    lateinit var lifecycle : Lifecycle

    var recyclerView : RecyclerView? = null

    @JvmField
    var data : Any? = null

    open fun getData() : Any? {
        return data
    }

    open fun getSourceData() : Any? {
        return getData()
    }

    open fun setData(value: Any?) {
        data = value
    }

    open fun setDataValue(value: Any) {
        setData(value as ItemListHolder)
    }

    open fun getItems() : List<BaseItem>? {
        val itemListHolder = getData() as ItemListHolder? ?: return null
        @Suppress("UNCHECKED_CAST")
        return itemListHolder.getItems() as List<BaseItem>?
    }

    open fun bindItem(holder: BaseViewHolder, position: Int) {
        // A position past the end gives a null item, so bind gets null data: with 2 items,
        // position 5 binds null.
        val item = getItems()?.getOrNull(position)

        // Undoes any collapse left from an earlier row before this bind decides again.
        holder.restoreCollapsedSize()

        // Collapse the item when the holder does not accept its data
        if (! holder.bind(item?.data, position) && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // The size is saved before zeroing so that restoreCollapsedSize can bring it back
                // on a later bind.
                holder.keepSizeBeforeCollapse(this)
                topMargin = 0
                bottomMargin = 0
                height = 0
            }

            holder.itemView.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        return try {
            getItems()?.size ?: 0
        } catch (e: Throwable) {
            // Any failure while reading the items is logged and reported as zero rows.
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(e))

            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return try {
            // Missing rows and failures both give view type -1, without logging.
            getItems()?.getOrNull(position)?.viewType ?: -1
        } catch (e: Throwable) {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return (viewHolderFactory.createViewHolder(parent, viewType) as BaseViewHolder).apply {
            if (this is LifecycleViewHolder) {
                // LifecycleRegistry replays the events up to its current state to a new observer,
                // so a holder created while resumed gets onCreate, onStart and onResume at once.
                getLifecycleOrNull()?.addObserver(this)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(
            holder = holder as BaseViewHolder,
            position = position
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseViewHolder)
    }

    open fun attachHolder(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        // savePage drives the subclasses' attach work, such as starting trackers or moving an
        // owned lifecycle to STARTED.
        holder.savePage()
    }

    open fun detachHolder(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

        holder.onHolderDetached()
    }

    private fun getLifecycleOrNull() : Lifecycle? {
        return when {
            ::lifecycle.isInitialized -> lifecycle
            else -> null
        }
    }

}
