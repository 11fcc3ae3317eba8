/*
 * Variant of the sliding popup holder that keeps seen popup ids in
 * velriToMainAdminSlidingPopupLatestNo, so its seen state is separate from the base holder's
 * field.
 */
package app.ui.popup

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope

class SlidingPopupHolder(
    view: View,
    data: Any?,
    scope: LifecycleCoroutineScope,
    onResult: ((Boolean) -> Unit)?
): PopupSnackbarHolder(view, data, scope, onResult) {

    override fun markSeen() {
        popupItem?.velriToMainAdminSlidingPopupLatestNo = popupId
    }

    override fun isDifferentPopup(id: Long): Boolean {
        return popupItem == null
                || popupItem.velriToMainAdminSlidingPopupLatestNo != id
    }

}
