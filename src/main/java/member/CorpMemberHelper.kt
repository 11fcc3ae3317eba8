package member

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.util.AppHelpers
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import link.LinkType
import offerwall.core.OfferwallSdk

/**
 * The member gate in front of the offerwall: only a signed-in full member may open it. A guest is
 * sent to sign in first, an easy (simple) member is asked to become a full member, and a
 * corporate member is told the offerwall is not for corporate accounts.
 */
object CorpMemberHelper {

    /** True while the offerwall entry screen is open. */
    @Volatile
    var isCorpMemberScreen: Boolean = false
        private set

    fun setCorpMember(value: Boolean) {
        isCorpMemberScreen = value
    }

    /**
     * Opens the offerwall for the signed-in member. A guest gets the sign-in page through
     * [loginLauncher] (whose result decides what comes next); an easy member runs [onSimpleMember]
     * and a corporate member [onCorpMember] instead.
     */
    fun runIfLoggedIn(
        activity: Activity,
        onSimpleMember: () -> Unit,
        onCorpMember: () -> Unit,
        loginLauncher: ActivityResultLauncher<Intent>?
    ) {
        val session = (activity.applicationContext as LotteOnApplication).userSession
        when {
            !session.isLoggedIn() -> Mover.openLanding(
                Mover.Params(activity, LinkType.LOGIN_WEBVIEW).apply {
                    // The login mover hands the page to the launcher only with a positive request code.
                    requestCode = REQUEST_LOGIN
                    activityLauncher = loginLauncher
                }
            )
            session.isEasyMember() -> onSimpleMember()
            session.isCorpMember() -> onCorpMember()
            else -> {
                OfferwallSdk.setUserId(session.getMemberBasicInfo()?.offerwallUid)
                OfferwallSdk.openOfferwall()
            }
        }
    }

    private const val REQUEST_LOGIN = 10004

    fun showCorpMemberToast(context: Context) {
        AppHelpers.handleText(context, context.getString(R.string.offerwall_corp_member_not_allowed))
    }
}
