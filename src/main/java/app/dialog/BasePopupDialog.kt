/*
 * Base for themed popup dialogs, with a shared lookup that maps a popup owner to its fixed display
 * label, returning an empty label for null or unlisted owners.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.renlavel.on.retrofit.model.PopupOwner

abstract class BasePopupDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    companion object {
        fun labelFor(owner: PopupOwner?): String {
            return when (owner) {
                PopupOwner.MAIN -> "메인"
                PopupOwner.MY_LOTTE -> "마이페이지"
                PopupOwner.PRODUCT_DETAIL -> "상품상세"
                else -> ""
            }
        }
    }
}
