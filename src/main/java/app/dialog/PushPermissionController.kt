/*
 * Drives the notification-notice and push-consent dialogs for one activity and saves the user's
 * choices. showPermissionDialog stores a callback and shows a notice, and either of its buttons
 * leads to dismissAfterDelay. That method opens the push setting dialog, marks the permission as
 * agreed and closes the notice after the delay. The choices made in the push dialog go to
 * savePushConfig, which sends the flags through PushManager, stores the marketing flag, logs an
 * analytics event and, after the delay, closes the dialog and runs the stored callback.
 * showPushInfoDialog is a separate non-cancelable path that runs its own callback. The lifecycle
 * observer calls clear when the activity is destroyed.
 */
package app.dialog

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.push.PushManager
import app.util.DateUtils
import app.util.PushMessageFormatter
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import app.di2.ConfigPrefStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PushPermissionController(
    context: AppCompatActivity,
    private val configValue: ConfigPrefStore,
) {

    private val activity: AppCompatActivity = context
    private var permissionDialog: PushAgreeDialogFragment? = null
    private var permissionNotiDialog: PushAgreeDialogFragment? = null
    /**
     * Set by showPermissionDialog and invoked by savePushConfig after its delay. It is not reset
     * after use.
     */
    private var pendingCallBack: (() -> Unit)? = null
    /**
     * This is the last requested push state. changePushConfigCallBack reads it to choose the toast
     * wording, so it is assigned before each setPushFlags call.
     */
    private var pushEnabled: Boolean = false
    private var pendingJob: Job? = null
    private val pushConfigRepository = PushManager()

    /**
     * The delay between a choice and the dialog closing, in milliseconds. Both the coroutine jobs
     * and the main-thread Handler posts use it.
     */
    private val delayMillis = 200L

    private val lifecycleObserver = LifecycleClearObserver {
        clear()
    }

    init {
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * enabled is the save result. true shows the toast for the state held in pushEnabled, and
     * false shows the failure toast.
     */
    fun changePushConfigCallBack(enabled: Boolean) {
        if (enabled) {
            showPushResultToast(pushEnabled)
        } else {
            showSaveFailedToast()
        }
    }
    /**
     * A checked box (true) means a marketing opt-out: mktFlag becomes "N" and pushEnabled becomes
     * false. null or false gives "Y" and true. Cancel saves "N" and false. notiFlag is "Y" on both
     * buttons.
     */
    fun showPushInfoDialog(callBack: () -> Unit) {
        permissionDialog = PushAgreeDialogFragment.create(
            MainInfoDialogConfig(
                resId = getLayoutResId(DialogInfoType.INFO_PUSH),
                isCancelable = false,
                okAction = { val isChecked = it == true
                    pushEnabled = !isChecked
                    // 푸시 설정 저장
                    pushConfigRepository.setPushFlags(activity, notiFlag = "Y",mktFlag = if (isChecked) "N" else "Y") { result ->
                        changePushConfigCallBack(result)
                    }

                    // 지연 후 다이얼로그를 닫고 콜백 실행
                    Handler(Looper.getMainLooper()).postDelayed({
                        permissionDialog?.dismissIfAdded()
                        callBack()
                    }, delayMillis)
                },
                cancelAction = {
                    pushEnabled = false

                    // 푸시 설정 비활성화
                    pushConfigRepository.setPushFlags(activity, notiFlag = "Y",mktFlag = "N") { result ->
                        changePushConfigCallBack(result)
                    }

                    // 지연 후 다이얼로그를 닫고 콜백 실행
                    Handler(Looper.getMainLooper()).postDelayed({
                        permissionDialog?.dismissIfAdded()
                        callBack()
                    }, delayMillis)
                },
            )
        )
        permissionDialog?.show(activity.supportFragmentManager)
    }

    fun clear() {
        (activity as? AppCompatActivity)?.lifecycle?.removeObserver(lifecycleObserver)
        // Cancels the job stored last, whether it came from dismissAfterDelay or savePushConfig.
        pendingJob?.cancel()
    }

    /**
     * The when is exhaustive over DialogInfoType, so a new constant needs its own layout branch
     * here.
     */
    fun getLayoutResId(type: DialogInfoType): Int {
        return when (type) {
            DialogInfoType.INFO_PERMISSION -> R.layout.dialog_permission_noti
            DialogInfoType.INFO_SO_PERMISSION -> R.layout.dialog_so_permission_noti
            DialogInfoType.INFO_PUSH -> R.layout.dialog_permission_app_push
            DialogInfoType.INFO_SO_PUSH -> R.layout.dialog_so_permission_app_push
            DialogInfoType.INFO_LOCATION -> R.layout.dialog_location_access
        }
    }
    /**
     * The push setting dialog is opened before the notice closes. The notice is dismissed after
     * the delay unless the activity's scope is cancelled first.
     */
    fun dismissAfterDelay() {
        showPushSettingDialog()
        configValue.agreePermission = true

        pendingJob = activity.lifecycleScope.launch {
            delay(delayMillis)
            permissionNotiDialog?.dismissIfAdded()
        }
    }

    /**
     * boolean is the notification flag and defaults to "Y". enabled only steers the toast wording
     * and the analytics status value.
     */
    fun savePushConfig(enabled: Boolean, boolean: String = "Y", marketingFlag: String) {
        pushEnabled = enabled


        pushConfigRepository.setPushFlags(activity, notiFlag = boolean,mktFlag = marketingFlag) { result ->
            changePushConfigCallBack(result)
        }
        // The flag is stored immediately rather than in the save callback, so it holds the chosen
        // flag whatever the save result turns out to be.
        configValue.deviceMktFlag = marketingFlag
        // GA 파라미터 전송
         LotteScreenFA.Builder()
            .setContextForBuilder(activity)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentGroup("설정")
            .setContentType("cfg_init")
            .setContentName("shopping_alert_permission")
            .setContentStatus(if (enabled) "y" else "n")
            .build()
            .sendFirebaseEvent()

        // 지연 후 다이얼로그 닫기 및 콜백 실행
        pendingJob = activity.lifecycleScope.launch {
            delay(delayMillis)
            // The dismiss is skipped while the activity is finishing, but pendingCallBack still
            // runs.
            if (!activity.isFinishing) {
                permissionDialog?.dismissIfAdded()
            }
            pendingCallBack?.invoke()
        }
    }

    fun showPushResultToast(enabled: Boolean) {
        // Both texts append the current date in the pattern yyyy년 MM월 dd일. enabled false picks
        // app_setting_push_no and true picks app_setting_push_yes. The chosen text then passes
        // through PushMessageFormatter.
        val msg = activity.getString(R.string.app_setting_push_yes) + " (${DateUtils.formatCurrentDate("yyyy년 MM월 dd일")})"
        val msgFinal = if (!enabled) activity.getString(R.string.app_setting_push_no) + " (${DateUtils.formatCurrentDate("yyyy년 MM월 dd일")})" else msg
        val message = PushMessageFormatter.formatPushMessage(msgFinal)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    }

    fun showSaveFailedToast() {
        val errorMsg = "푸시 설정에 실패했습니다 (${DateUtils.formatCurrentDate("yyyy년 MM월 dd일")})"
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
    }
    /**
     * OK with a checked box (true) saves enabled false with marketing flag "N". OK with false or
     * null saves true with "Y", and cancel saves false with "N". The dialog is stored in
     * permissionDialog, which savePushConfig later dismisses.
     */
    fun showPushSettingDialog() {
        permissionDialog = PushAgreeDialogFragment.create(
            MainInfoDialogConfig(
                resId = getLayoutResId(DialogInfoType.INFO_PUSH),
                isCancelable = true,
                okAction = {
                    savePushConfig(it != true,  marketingFlag = if (it == true) "N" else "Y")
                },
                cancelAction = { savePushConfig(false, marketingFlag = "N") },
            )
        )
        permissionDialog?.show(activity.supportFragmentManager)
    }


    fun showPermissionDialog(callBack: () -> Unit) {
        permissionNotiDialog = PushAgreeDialogFragment.create(
            MainInfoDialogConfig(
                resId = getLayoutResId(DialogInfoType.INFO_PERMISSION),
                isCancelable = true,
                okAction = { dismissAfterDelay() },
                cancelAction = { dismissAfterDelay() },
            )
        )
        // The callback is kept until savePushConfig finishes, so it runs after the push choice and
        // not when this notice closes.
        pendingCallBack = callBack
        permissionNotiDialog?.show(activity.supportFragmentManager)
    }

    enum class DialogInfoType {
        INFO_LOCATION,
        INFO_PERMISSION,
        INFO_SO_PUSH,
        INFO_SO_PERMISSION,
        INFO_PUSH
    }
}
