/*
 * Builds the header object for a given MallType and returns it as a MainTabDecorator. Every branch
 * passes the same context, type and container view, so the chosen class decides the layout and
 * behaviour.
 */
package app.header

import android.content.Context
import android.widget.RelativeLayout
import app.main.headerlayout.MainHeaderView
import com.renlavel.on.main.header.LotteMartHeader
import com.renlavel.on.main.header.LotteOnHeader
import com.renlavel.on.main.header.MainHeader

/**
 * header factory
 */
object HeaderFactory {
    /**
     * header 생성자
     */
    fun createHeader(context: Context, headerType: MallType, headerView: RelativeLayout) : MainTabDecorator {
        return when(headerType) {
            // The default branch below also builds this class. Every current MallType constant has
            // its own branch, so that default only matters for constants added later.
            MallType.LOTTE_TOY, MallType.LOTTE_ON -> LotteOnHeader(context, headerType, headerView)
            // The two types share one class and pass their own MallType, so differences between
            // them must be handled inside that class from the type.
            MallType.EL_LOTTE_PREMIUM, MallType.EL_LOTTE -> MainHeader(context, headerType, headerView)
            MallType.LOTTE_MART -> LotteMartHeader(context, headerType, headerView)
            // This type uses a header class from a separate package.
            MallType.TEMP_MORE -> MainHeaderView(context, headerType, headerView)
            else -> LotteOnHeader(context, headerType, headerView)
        }
    }
}
