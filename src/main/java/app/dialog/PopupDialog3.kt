package app.dialog

import com.renlavel.on.retrofit.model.PopupOwner

/**
 * Names of the screens a popup belongs to, as the popup's analytics events report them (their
 * content group).
 */
object PopupDialog3 {

    object labels {
        /** "메인", "마이롯데" or "상품상세"; "" for a popup with no owner. */
        fun getPopupOwnerLabel(owner: PopupOwner?): String = when (owner) {
            PopupOwner.MAIN -> "메인"
            PopupOwner.MY_LOTTE -> "마이롯데"
            PopupOwner.PRODUCT_DETAIL -> "상품상세"
            null -> ""
        }
    }

    fun labelFor(owner: PopupOwner?): String = labels.getPopupOwnerLabel(owner)
}
