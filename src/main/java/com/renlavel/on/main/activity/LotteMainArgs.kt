/*
 * Holds the arguments that open the main screen and rebuilds them from one Intent's extras, with
 * mall and shop numbers, a URL string, tab and start-up flags, optional toast params and a landing
 * shop number.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import androidx.annotation.Keep
import com.renlavel.on.mover.Mover
import util.getParcelableExtraCompat

@Keep
data class LotteMainArgs(
    val mallNo: String,
    val vShopNo: String,
    val dShopNo: String,
    val webUrl: String,
    val isOnlyMoveTabPosition: Boolean,
    val isStartUp: Boolean,
    val toastParams: Mover.Params.ToastParams? = null,
    var landingDpShopNo: String? = null
) {

    companion object {
        /** Reads the main screen arguments from the intent extras; missing strings become empty. */
        fun fromIntent(intent: Intent?): LotteMainArgs {
            // Arguments are positional, so their order must match the constructor; webUrl comes
            // from the EXTRA_MOVE_FROM_MAIN key, and with a null intent the toast params and
            // landing shop number stay null.
            return LotteMainArgs(
                intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO") ?: "",
                intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_V_SHOP_NO") ?: "",
                intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO") ?: "",
                intent?.getStringExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN") ?: "",
                intent?.getBooleanExtra("com.renlavel.on.EXTRA_MAIN_ONLY_MOVE_TAB_POS", false) ?: false,
                intent?.getBooleanExtra("com.renlavel.on.EXTRA_IS_START_UP", false) ?: false,
                intent?.getParcelableExtraCompat(
                    "com.renlavel.on.EXTRA_MAIN_TOAST_PARAMS",
                    Mover.Params.ToastParams::class.java
                ),
                intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO_LANDING")
            )
        }
    }
}
