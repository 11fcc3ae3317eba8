package com.renlavel.on.util

import android.app.Activity
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

/** Sharing entry points of the lists. */
object ShareUtil {

    /** Opens the sharing dialog for the product page of item number [sitmNo]. */
    fun sharePdPage(activity: Activity, sitmNo: String) {
        Mover.move(Mover.Params(activity, LandingType.SHARING).apply { this.sitmNo = sitmNo })
    }
}
