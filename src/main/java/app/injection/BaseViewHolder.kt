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
    @JvmField
    var subtitle: String? = null

    /** The holders call the setter in its Java form. */
    fun setSubtitle(value: String?) {
        subtitle = value
    }

    /** The same step under the name some holders call it: the bound module's id as subtitle. */
    fun updateModuleId(moduleId: String?) = setSubtitle(moduleId)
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

    /**
     * Binds the data; returning false makes the adapter collapse the item. The holders name this
     * step bind, bindData, bindItem, onBind, onBindItem or bindView; each name hands on to the
     * next, so a holder overrides the one it uses and the adapters keep calling bind.
     */
    open fun bind(data: Any?, position: Int): Boolean = bindData(data, position)

    open fun bindData(data: Any?, position: Int): Boolean = bindItem(data, position)

    open fun bindItem(data: Any?, position: Int): Boolean = onBind(data, position)

    open fun onBind(data: Any?, position: Int): Boolean = onBindItem(data, position)

    open fun onBindItem(data: Any?, position: Int): Boolean = bindView(data, position)

    open fun bindView(data: Any?, position: Int): Boolean = false
}
