/*
 * Feeds a RecyclerView from a list of BaseItem, creating holders through the factory and binding
 * each item's data through BaseViewHolder.bind. A false bind collapses the row to zero height. The
 * position helpers report span widths and margins and fall back to defaults when a lookup throws.
 * LifecycleViewHolder holders whose addToCart() is true are observed from bind until recycle, and
 * attaching a holder stores its pageId as the app's display code.
 */
package app.injection

import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.injection.ViewHolderFactory
import app.list.nullIfEmpty
import app.logging.Log2
import app.logging.getStackTraceString
import app.model.ModuleHolderEntity
import app.product.detail2.LinkedModuleInfo
import com.renlavel.R
import com.renlavel.on.retrofit.model.DebugModules
import injection.ViewHolderType

class ItemAdapter(val viewHolderFactory: ViewHolderFactory) :
    ListAdapter<BaseItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Must be set by the owner; until it is, findLifecycle returns null and no observers are
     * registered.
     */
    lateinit var lifecycle: Lifecycle
    var recyclerView: RecyclerView? = null

    /**
     * Derives the width from defaultSpanCount: with 6, size 2 gives 2 and size 3 gives 3, but a
     * product_28 or promotion_18 module with isProduct set gives 1 for size 3 (6/4 truncates) and
     * 3 for size 6. Any other size gets the full 6, and any exception returns defaultSpanCount.
     */
    fun resolveSpanWidth(
        position: Int,
        defaultSpanCount: Int = 6,
        isProduct: Boolean = false
    ): Int = runCatching {
        val item = getItem(position)
        if (isProduct && isProductOrPromotion(position)) {
            when (item.size) {
                2 -> defaultSpanCount / 3
                3 -> defaultSpanCount / 4
                6 -> defaultSpanCount / 2
                else -> defaultSpanCount
            }
        } else {
            when (item.size) {
                2 -> defaultSpanCount / 3
                3 -> defaultSpanCount / 2
                else -> defaultSpanCount
            }
        }
    }.getOrDefault(defaultSpanCount)

    /**
     * Returns the item's bottomMargin, or 0 on a failed lookup; the next three helpers read
     * middleMargin, sideMargin and topMargin the same way.
     */
    fun getItemSpanStart(position: Int): Int {
        return runCatching { getItem(position).bottomMargin }.getOrDefault(0)
    }

    fun getItemSpanEnd(position: Int): Int {
        return runCatching { getItem(position).middleMargin }.getOrDefault(0)
    }

    fun getItemSpanOffset(position: Int): Int {
        return runCatching { getItem(position).sideMargin }.getOrDefault(0)
    }

    fun getItemSpanType(position: Int): Int {
        return runCatching { getItem(position).topMargin }.getOrDefault(0)
    }

    /**
     * Returns -1 when the position can't be read, which matches none of the ordinals tested in
     * isSpecialViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return runCatching {
            getItem(position).viewType
        }.getOrDefault(-1)
    }

    fun findLifecycle(): Lifecycle? =
        if (this::lifecycle.isInitialized) lifecycle else null

    /**
     * Non-module data or a failed lookup yields a null id, so the result is false.
     */
    fun isProductOrPromotion(position: Int): Boolean {
        return runCatching {
            val module = getItem(position)
            (module.data as? ModuleHolderEntity)?.moduleId
        }.getOrNull().let { it == "product_28" || it == "promotion_18" }
    }

    fun bindItem(customViewHolder: BaseViewHolder, position: Int) {
        // A failed lookup is logged and binding goes on with null data, so the holder decides
        // whether the row collapses.
        val item = runCatching { getItem(position) }.onFailure { throwable ->
            Log2.logger.logEvent("EXCEPTION", throwable.getStackTraceString())
        }.getOrNull()
        (customViewHolder as? LifecycleViewHolder)?.takeIf { it.addToCart() }?.let {
            findLifecycle()?.addObserver(it)
        }
        // Runs before every bind and pairs with keepSizeBeforeCollapse below, because a reused
        // holder may still carry an earlier item's zero height.
        customViewHolder.restoreCollapsedSize()
        if (customViewHolder.bind(item?.data, position)) {
            // The text appears only if onCreateViewHolder added the debug view; three line breaks
            // push it down.
            if (DebugModules.checkShowDebugInfo()) {
                customViewHolder.itemView.findViewById<TextView>(R.id.debug_view_id)?.apply {
                    ((item?.data as? ModuleHolderEntity)?.debugInfoText)?.nullIfEmpty()?.let {
                        text = "\n\n\n" + it
                    }
                }
            }
            return
        }
        // The holder rejected the data, so the item is collapsed
        val layoutParams = customViewHolder.itemView.layoutParams
        // Only RecyclerView.LayoutParams are collapsed; other params leave the row at full size.
        if (layoutParams is RecyclerView.LayoutParams) {
            customViewHolder.keepSizeBeforeCollapse(layoutParams)
            layoutParams.height = 0
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            customViewHolder.itemView.requestLayout()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = viewHolderFactory.create(parent, viewType) as BaseViewHolder
        if (DebugModules.checkShowDebugInfo()) {
            // Only these container roots get the overlay TextView; any other root only logs a
            // warning and never shows debug text.
            when (viewHolder.itemView) {
                is RelativeLayout, is ConstraintLayout, is FrameLayout -> {
                    val text = TextView(parent.context)
                    val layoutParam = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text.layoutParams = layoutParam
                    text.id = R.id.debug_view_id
                    text.setBackgroundColor(Color.parseColor("#88000000"))
                    text.setTextColor(Color.WHITE)
                    text.textSize = 12f

                    (viewHolder.itemView as? ViewGroup)?.also { vg ->
                        vg.addView(text)
                    }
                }
                else -> Log2.logger.logWarning("debugInfoText - Not supported view type : ${viewHolder.itemView.javaClass.simpleName}")
            }
        }
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onItemAttached(holder as BaseViewHolder)
    }

    fun onItemAttached(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Writes this holder's pageId into the app's serviceEntranceCode.displayCode, so the row
        // attached last sets it.
        holder.savePage()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onItemDetached(holder as BaseViewHolder)
    }

    fun onItemDetached(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onHolderDetached()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onItemRecycled(holder as BaseViewHolder)
    }

    /**
     * Runs the holder's recycle hook, then removes the observer bindItem added, using the same
     * addToCart() test so adding and removing stay paired.
     */
    fun onItemRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onHolderRecycled()
        (holder as? LifecycleViewHolder)?.takeIf { it.addToCart() }?.let { lifecycleObserver ->
            findLifecycle()?.removeObserver(lifecycleObserver)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    fun isSpecialViewType(position: Int): Boolean {
            val viewType = getItemViewType(position)
            return viewType == ViewHolderType.PRODUCT28_VIEW_HOLDER.ordinal
                    || viewType == ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal
                    || viewType == ViewHolderType.PRODUCT_COMB_02_VIEW_HOLDER.ordinal
                    || viewType == ViewHolderType.REVIEW02_VIEW_HOLDER.ordinal
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseItem>() {

            // Module data matches by uuid, so a rebuilt entity with the same uuid counts as the
            // same row; new data that is not a module compares as a null uuid. Any other data
            // matches only by identity.
            override fun areItemsTheSame(
                oldItem: BaseItem,
                newItem: BaseItem
            ): Boolean = if (oldItem.data is ModuleHolderEntity) {
                (oldItem.data as? ModuleHolderEntity)?.uuid == (newItem.data as? ModuleHolderEntity)?.uuid
            } else {
                oldItem === newItem
            }

            // Equal viewType and data still count as changed once if the new data's isNeedUpdate
            // is set: the flag is cleared and false returned, so the row rebinds now and compares
            // equal on the next diff. The flag is read only after viewType and data match.
            override fun areContentsTheSame(
                oldItem: BaseItem,
                newItem: BaseItem
            ): Boolean = oldItem.viewType == newItem.viewType && oldItem.data == newItem.data && ((newItem.data as? ModuleHolderEntity).takeIf { it?.isNeedUpdate == true }?.let {
                val needCheck = (newItem.data as? ModuleHolderEntity)
                needCheck?.isNeedUpdate = false
                false
            }
                ?: ((newItem.data as? LinkedModuleInfo)?.takeIf { it.isNeedUpdate }?.let {
                    val needCheck = (newItem.data as? LinkedModuleInfo)
                    needCheck?.isNeedUpdate = false
                    false
                } ?: true ))
        }
    }
}
