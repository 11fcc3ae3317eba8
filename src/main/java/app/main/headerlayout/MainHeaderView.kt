/*
 * Header built on BaseHeader whose four overrides are all empty, so initializing, updating items,
 * handling actions and clearing state do nothing here.
 */
package app.main.headerlayout

import android.content.Context
import android.widget.RelativeLayout
import app.header.MallType
import com.renlavel.on.main.header.BaseHeader

class MainHeaderView(context: Context, headerType: MallType, headerView: RelativeLayout) : BaseHeader(context, headerType, headerView) {
    override fun initializeState() {
    }

    override fun updateItems(items: List<Any>) {
    }

    override fun handleAction(action: ((Any) -> Unit)?) {
    }

    override fun clearState() {
    }

}
