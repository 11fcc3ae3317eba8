package app.injection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import kotlinx.android.extensions.LayoutContainer

/**
 * Construction throws a ClassCastException unless the application context is a LotteOnApplication.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    LayoutContainer {

    override val containerView: View?
        get() = itemView

    /**
     * Stays empty until a subclass sets it, and savePage writes whatever value it holds.
     */
    var pageId: String = ""
    /**
     * Only an exact, case-sensitive "Y" counts. Null gives false.
     */
    open fun isFlagSet(text: String?): Boolean = text == "Y"
    val cache = (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode
    open var subtitle: String? = null
    open var tag: String? = null

    open fun savePage() {
        cache.displayCode = pageId
    }

    open fun onHolderDetached() {}

    open fun onHolderRecycled() {}

    open fun onPreBind() {}

    /**
     * Mutates and returns the same object. Only height is changed, and margins are kept.
     */
    open fun collapseLayoutParams(param: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        param.height = 0
        return param
    }

    open fun savePageFromContext() {
        (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.displayCode =
            pageId
    }

    /** Binds the data; returning false makes the adapter collapse the item. */
    abstract fun bind(data: Any?, position: Int): Boolean
}
