/*
 * Launches the main activity, either resetting it to the root mall after logout or passing mall,
 * shop and tab details. The logout path builds its own minimal intent and returns before any other
 * extras or flags are added. Other launches clear activities above an existing main screen when
 * mall history is off or when only a refresh is wanted.
 */
package com.renlavel.on.mover.sub

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.renlavel.on.R
import com.renlavel.on.config.Feature
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.main.util.newMainHelper
import com.renlavel.on.mover.BaseMover
import com.renlavel.on.mover.Mover

class HomeMover(params: Mover.Params) : BaseMover(params) {

    var paramData: String? = params.paramData
    var mallNo: String = params.mallNo
    var dshopNo: String = params.dshopNo
    var onlyMoveTabPosition: Boolean = params.onlyMoveTabPosition
    var goMainOnLogout = params.goMainOnLogout
    var isOnlyRefreshMain: Boolean = params.isOnlyRefreshMain
    var isStartUp: Boolean = params.isStartUp
    var toastParams: Mover.Params.ToastParams? = params.toastParams

    override fun getTargetClass() = LotteMainActivity::class.java

    override fun move() {
        if (goMainOnLogout) {
            val fixedRootMallNo = with(context.newMainHelper()) { rootMallType.mallNo }
            val intent = Intent(context, getTargetClass())
            intent.putExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO", fixedRootMallNo)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            return
        }
        // The move-from-main extra carries paramData only when mallNo is empty: mallNo "" with
        // paramData "x" sends "x", while mallNo "12" sends "".
        val intent = makeIntent(
            context,
            getTargetClass(),
            mapOf(
                "com.renlavel.on.EXTRA_MOVE_FROM_MAIN" to if (mallNo.isEmpty() && paramData != null) paramData!! else "",
                "com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO" to mallNo,
                "com.renlavel.on.EXTRA_MAIN_D_SHOP_NO" to dshopNo
            )
        )
        intent.putExtra("com.renlavel.on.EXTRA_MAIN_ONLY_MOVE_TAB_POS", onlyMoveTabPosition)
        intent.putExtra("com.renlavel.on.EXTRA_IS_START_UP", isStartUp)
        toastParams?.let { intent.putExtra("com.renlavel.on.EXTRA_MAIN_TOAST_PARAMS", it) }
        if (!Feature.FEATURE_MALL_HISTORY) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // With CLEAR_TOP and SINGLE_TOP together, a running main activity is kept and receives the
        // new intent instead of being recreated.
        if (isOnlyRefreshMain) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }
        // Using hold for both directions keeps the screen still during the switch.
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.hold, R.anim.hold)
    }
}
