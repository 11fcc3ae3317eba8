/*
 * Routes a move to one of two main screens or, in a cross-mall case, out to the store. move()
 * checks AppHelpers.isCrossMallRedirect first; if it is true, move() shows an update toast and
 * calls AppLauncher.openPlayStore for another package a second later. Otherwise goMainOnLogout
 * reopens the main screen with only the mall checker's mall number. Any other move sends URL,
 * shop, tab, start-up, toast and landing extras. getMainActivityClass() picks the screen from the
 * mall number and a renewal flag.
 */
package app.mover.web

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.list.findActivity
import app.list.makeStyledToast
import app.util.AppHelpers
import app.util.AppLauncher
import cart.quick.MallCheckerFactory
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

class MainMover(params: Mover.Params) : MoverBase(params) {

    private var webUrl = params.webUrl
    private var mallNo = params.mallNo
    private var dshopNo = params.dshopNo
    private var vshopNo = params.vshopNo?:""
    private var onlyMoveTabPosition = params.onlyMoveTabPosition
    private var goMainOnLogout = params.goMainOnLogout
    private var onlyRefreshMain = params.isOnlyRefreshMain
    private var startUp = params.isStartUp
    private var toastParams = params.toastParams
    private var noActivityAnimation = params.noActivityAnimation
    private var landingDpShopNo = params.landingDpShopNo

    override fun move() {
        val lotteOnApplication = context.applicationContext as? LotteOnApplication
        // Null when the application is not a LotteOnApplication or has no member info; the
        // redirect check receives it as is.
        val mbNo = lotteOnApplication?.userSession?.memberInfo?.mbNo
        val isCrossMallRedirect = AppHelpers.isCrossMallRedirect(mallNo, mbNo)
        if (isCrossMallRedirect) {
            // 1) Activity를 안전하게 확보
            val act: Activity? = context.findActivity()

            // 2) UI 작업은 Main에서 실행 (Toast & 화면 전환)
            if (act?.isFinishing == true || act?.isDestroyed == true) {
                // A finishing or destroyed activity can't show the toast, so the toast is posted
                // to the main looper with the mover's own context.
                Handler(Looper.getMainLooper()).post { showNeedUpdateToast(this) }
            } else if (act != null) {
                // Reached only with a live activity; when none is found, no toast is shown but the
                // redirect below still runs.
                act.runOnUiThread {
                    showNeedUpdateToastOnActivity(act)
                }
            }

            // The store opens 1000 ms later, after the toast; move() returns at once and skips all
            // other routing.
            Handler(Looper.getMainLooper()).postDelayed({
                openEllotte(this)
            }, 1000L)
            return
        }
        // 로그아웃 상태면 메인으로만
        if (goMainOnLogout) {

            // The mall number comes from the mall checker, not from params, and no other extras
            // are sent.
            val mallChecker = MallCheckerFactory.createMallChecker(context)
            val intent = Intent(context, getMainActivityClass()).apply {
                putExtra("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO", mallChecker.mallTypeCompact.mallNo)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)

            return
        }

        // A null webUrl is sent as an empty string.
        val intent =
            createIntentWithExtras(
                context,
                getMainActivityClass(),
                mapOf(
                    "com.renlavel.on.EXTRA_MOVE_FROM_MAIN" to (webUrl?:""),
                    "com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO" to mallNo,
                    "com.renlavel.on.EXTRA_MAIN_D_SHOP_NO" to dshopNo,
                    "com.renlavel.on.EXTRA_MAIN_V_SHOP_NO" to vshopNo,
                )
            )

        intent.putExtra("com.renlavel.on.EXTRA_MAIN_ONLY_MOVE_TAB_POS", onlyMoveTabPosition)
        intent.putExtra("com.renlavel.on.EXTRA_IS_START_UP", startUp)
        toastParams?.let {
            intent.putExtra("com.renlavel.on.EXTRA_MAIN_TOAST_PARAMS", it)
        }

        if(landingDpShopNo != null && (landingDpShopNo?.length ?: 0) > 0) {
            intent.putExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO_LANDING", landingDpShopNo)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // CLEAR_TOP is already set, so this adds SINGLE_TOP. An existing main screen on top then
        // receives the intent instead of being recreated.
        if (onlyRefreshMain) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        context.startActivity(intent)

        // Only an explicit true turns the animation off; null or false plays the hold animation.
        if(noActivityAnimation == true) {
            (context as? AppCompatActivity)?.overridePendingTransition( 0, 0 )

        } else {
            (context as? AppCompatActivity)?.overridePendingTransition(
                R.anim.hold,
                R.anim.hold
            )
        }
    }

    fun getMainActivityClass(): Class<*> {
        // E.g. mallNo "1" with renewal supported gives OnMainActivity; mallNo "2" gives
        // LotteMainActivity.
        val useRenewalMainActivity = isMallNoOne() && supportsRenewal()
        return if (useRenewalMainActivity) OnMainActivity::class.java else LotteMainActivity::class.java
    }

    fun isMallNoOne(): Boolean {
        // An empty mallNo falls back to the mall checker's current mall.
        return mallNo == "1" || (mallNo.isEmpty() && MallCheckerFactory.createMallChecker(
            context
        ).mallTypeCompact.mallNo == "1")
    }

    fun supportsRenewal(): Boolean {
        // A missing application, main property or feature flag counts as supported; only
        // renewalSupport == false returns false.
        val lotteOnApplication = context.applicationContext as? LotteOnApplication ?: return true
        val mainProperty = lotteOnApplication.mainProperty ?: return true
        val featureFlag = mainProperty.featureFlag ?: return true

        return featureFlag.renewalSupport != false
    }

    companion object{
        private fun showNeedUpdateToast(context: MainMover) {
            makeStyledToast(context.context, context.context.getString(R.string.need_update_on)).show()
        }
        private fun showNeedUpdateToastOnActivity(activity: Activity) {
            makeStyledToast(activity, activity.getString(R.string.need_update_on)).show()
        }

        private fun openEllotte(context: MainMover) {
            val packageName = "com.renlavel.ellotte"
            AppLauncher.openPlayStore(context.context,packageName)
        }
    }
}
