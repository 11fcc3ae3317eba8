/*
 * On dismissal of the mall-move coach dialog, shows the keep-main popup, then runs the fragment's
 * initial processing and its deferred deep link check, in that order.
 */
package com.renlavel.on.main.fragment

import android.content.DialogInterface
import com.renlavel.on.main.dialog.MallMoveCoach

class NeedShowMallMoveCoachListener(
    private val coach: MallMoveCoach,
    private val fragment: MainBaseFragment,
    ) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        coach.showKeepMainPopup()
        fragment.doInitialProcess()
        fragment.checkMoveDeferredDeepLink()
    }
}
