/*
 * Renders the mission-list popups and the login-required popups in Compose. MissionDialogHost
 * reads dialogType from the view model's fixOfficeStates flow and picks one dialog for each
 * subtype. The buttons call back into the view model to update stamp status, mark missions
 * complete, retry attendance or clear the dialog, and clearing it makes the next recomposition
 * render nothing. NotLoginDialogHost holds no state of its own: the caller passes two visibility
 * flags and the callbacks that reset them, and both confirm paths then open the login landing
 * screen.
 */
package app.obreto.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.obreto.ObreToViewModel
import app.obreto.StampNavigator
import app.util.AppHelpers
import app.util.AppLauncher
import com.renlavel.R
import link.LinkType
import com.renlavel.on.obreto.model.MissionListDialogType
import com.renlavel.on.mover.Mover

/**
 * V2 미션 다이얼로그 표시 호스트.
 *
 * 이 Composable은 ViewModel에서 다이얼로그 타입을 수집하여 알맞은 다이얼로그를 렌더링합니다.
 *
 * @param viewModel ObreTo ViewModel
 */
@Composable
fun MissionDialogHost(viewModel: ObreToViewModel) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and each new state value recomposes this host, so the shown dialog follows dialogType.
    val dialogState by viewModel.fixOfficeStates.collectAsStateWithLifecycle()
    val currentDialog = dialogState.dialogType

    // A null dialogType means no popup. Because currentDialog is a local val, it is smart-cast
    // inside each branch and captured by the button lambdas, so they still see the same subtype
    // after the state has changed.
    if (currentDialog != null) {
        when (currentDialog) {
            is MissionListDialogType.AppUpdate -> {
                // Both buttons end by clearing the dialog; confirm first sends the user to the
                // store listing for this app's own package name.
                ObreToDialogUpdate(
                    onConfirm = {
                        // 우리 앱스토어로 이동
                        val appPackageName = context.packageName
                        AppLauncher.openPlayStore(context, appPackageName)
                        viewModel.dismissMissionDialog()
                    },
                    onDismiss = {
                        viewModel.dismissMissionDialog()
                    }
                )
            }
            is MissionListDialogType.NotificationPermission -> {
                // Here the dialog is cleared before leaving for this app's system settings screen.
                ObreToApproveAlarmDialog(
                    onConfirm = {
                        viewModel.dismissMissionDialog()
                        AppLauncher.openAppSettings(context)
                    },
                    onDismiss = {
                        viewModel.dismissMissionDialog()
                    }
                )
            }
            is MissionListDialogType.AppAlreadyInstalled -> {
                // The app name fills a placeholder in both the body string and the part shown in
                // bold; both buttons only clear the dialog.
                ObreToDialogBoldAnnotate(
                    text = stringResource(R.string.obreto_v2_dialog_mission_app_install_msg, currentDialog.appName),
                    boldText = stringResource(R.string.obreto_v2_dialog_mission_app_install_bold_msg, currentDialog.appName),
                    onConfirm = { viewModel.dismissMissionDialog() },
                    onDismiss = { viewModel.dismissMissionDialog() }
                )
            }
            is MissionListDialogType.EventJoin -> {
                val missionItem = currentDialog.missionItem
                // With no missionItem nothing is drawn and the dialog type is left as it is.
                if (missionItem != null) {
                    val isNotPrograssStamp = missionItem.stampStatusCode != "PRG"
                    // For any status code other than "PRG" no popup is shown: while composing, the
                    // stamp is set to "WIN" with the item's stamp count and the dialog is cleared
                    // at once. For "PRG" the closing notice below is shown instead.
                    if (isNotPrograssStamp) {
                        viewModel.updateMissionStampStatus(
                            missionNo = AppHelpers.toSafeInt(missionItem.missionNumber),
                            stampStatus = "WIN",
                            stampCount = AppHelpers.toSafeInt(missionItem.stampCount)
                        )
                        viewModel.dismissMissionDialog()
                    } else {
                        // Either button of the closing notice marks the stamp "FAL", with no
                        // count, before clearing the dialog.
                        ObreToDialogNormalText(
                            text = stringResource(R.string.obreto_v2_dialog_mission_event_close_msg),
                            onConfirm = {
                                viewModel.updateMissionStampStatus(
                                    missionNo = AppHelpers.toSafeInt(missionItem.missionNumber),
                                    stampStatus = "FAL"
                                )
                                viewModel.dismissMissionDialog()
                            },
                            onDismiss = {
                                viewModel.updateMissionStampStatus(
                                    missionNo = AppHelpers.toSafeInt(missionItem.missionNumber),
                                    stampStatus = "FAL"
                                )
                                viewModel.dismissMissionDialog()
                            }
                        )
                    }
                }
            }
            is MissionListDialogType.CouponDownload -> {
                // The message carried by the dialog wins; the bundled downloaded-coupon text is
                // used only when it is null.
                ObreToDialogNormalText(
                    text = currentDialog.message ?: stringResource(R.string.obreto_v2_dialog_mission_coupon_downloaded),
                    onConfirm = { viewModel.dismissMissionDialog() },
                    onDismiss = { viewModel.dismissMissionDialog() }
                )
            }
            is MissionListDialogType.ShopWish -> {
                // Dismissing first still works because missionItem is read from the captured
                // currentDialog, not from the state. A null missionItem passes a null link URL and
                // type to StampNavigator.openLink.
                ObreToShopWishDialog(
                    onConfirm = {
                        viewModel.dismissMissionDialog()
                        val linkUrl = currentDialog.missionItem?.linkUrl
                        val linkType = currentDialog.missionItem?.linkType
                        StampNavigator.openLink(context, linkUrl, linkType)
                    },
                    onDismiss = { viewModel.dismissMissionDialog() }
                )
            }
            is MissionListDialogType.FirstComeClosing -> {
                // Both buttons mark the mission complete before clearing, so closing this
                // first-come notice any way has the same effect.
                ObreToDialogBoldAnnotate(
                    text = stringResource(R.string.obreto_v2_dialog_mission_fcfs_close_msg),
                    boldText = stringResource(R.string.obreto_v2_dialog_mission_fcfs_close_bold_msg),
                    onConfirm = {
                        viewModel.markMissionComplete(currentDialog.missionNumber)
                        viewModel.dismissMissionDialog()
                    },
                    onDismiss = {
                        viewModel.markMissionComplete(currentDialog.missionNumber)
                        viewModel.dismissMissionDialog()
                    }
                )
            }
            is MissionListDialogType.AttendanceError -> {
                // Only confirm also sets the notice state to false and bumps the step counter;
                // dismiss just calls closeMissionDialog(true). The assignment needs
                // getMissionNoticeState() to return a state with a writable value.
                ObreToDialogNormalText(
                    text = stringResource(R.string.obreto_v2_dialog_mission_attendance_error_msg),
                    onConfirm = {
                        viewModel.closeMissionDialog(true)
                        viewModel.getMissionNoticeState().value = false
                        viewModel.incrementStepCounter()
                    },
                    onDismiss = {
                        viewModel.closeMissionDialog(true)
                    }
                )
            }
            is MissionListDialogType.AttendanceFailure -> {
                // isNewMission is false here. After clearing, the navigator's failureCallback runs
                // if one is set, and the safe call skips it when it is null.
                ObreToAttendanceErrorDialog(
                    isNewMission = false,
                    onConfirm = {
                        viewModel.dismissMissionDialog()
                        viewModel.navigator.failureCallback?.invoke()
                    },
                    onDismiss = {
                        viewModel.dismissMissionDialog()
                        viewModel.navigator.failureCallback?.invoke()
                    }
                )
            }
            is MissionListDialogType.AttendanceRetry -> {
                // Same dialog with isNewMission true. Both buttons call
                // requestObreToCumulAttendance again instead of the failure callback, so either
                // choice retries.
                ObreToAttendanceErrorDialog(
                    isNewMission = true,
                    onConfirm = {
                        viewModel.dismissMissionDialog()
                        viewModel.requestObreToCumulAttendance()
                    },
                    onDismiss = {
                        viewModel.dismissMissionDialog()
                        viewModel.requestObreToCumulAttendance()
                    }
                )
            }
            is MissionListDialogType.AlreadyRegisteredError -> {
                // Registered user type "RSCH_NEW" selects the research-user service name; any
                // other value selects the general one, which then fills the join message.
                val serviceName = if (currentDialog.registeredUserType == "RSCH_NEW") {
                    stringResource(R.string.obreto_v2_mission_list_service_join_research_user)
                } else {
                    stringResource(R.string.obreto_v2_mission_list_service_join_user)
                }
                // The dialog's missionNo goes to updateMissionStampStatus as is, with no
                // conversion as in EventJoin. Both buttons set "FAL" and then clear the dialog.
                ObreToDialogNormalText(
                    text = stringResource(R.string.obreto_v2_dialog_mission_service_join_msg, serviceName),
                    onConfirm = {
                        viewModel.updateMissionStampStatus(
                            missionNo = currentDialog.missionNo,
                            stampStatus = "FAL"
                        )
                        viewModel.dismissMissionDialog()
                    },
                    onDismiss = {
                        viewModel.updateMissionStampStatus(
                            missionNo = currentDialog.missionNo,
                            stampStatus = "FAL"
                        )
                        viewModel.dismissMissionDialog()
                    }
                )
            }
            is MissionListDialogType.FinishError -> {
                // Both buttons call closeMissionDialog(true) rather than dismissMissionDialog, the
                // same close that AttendanceError uses.
                ObreToDialogNormalText(
                    text = stringResource(R.string.obreto_v2_dialog_finish_error_msg),
                    onConfirm = { viewModel.closeMissionDialog(true) },
                    onDismiss = { viewModel.closeMissionDialog(true) }
                )
            }
        }
    }
}

/**
 * Shows up to two login-required popups, one per flag; when both flags are true both are composed
 * at once. Each button only calls its own callback, so the caller must reset the matching flag or
 * the popup stays on screen.
 */
@Composable
fun NotLoginDialogHost(
    showRandomLogin: Boolean,
    showFixLogin: Boolean,
    onDismissRandom: () -> Unit,
    onDismissFix: () -> Unit
) {
    val context = LocalContext.current
    if (showRandomLogin) {
        // Variant with isRandom true: confirm resets the random flag through onDismissRandom, then
        // opens the login web view landing through Mover.
        ObreToNotLoginExchangeDialog(
            isRandom = true,
            onConfirm = {
                onDismissRandom()
                Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
            },
            onDismiss = {
                onDismissRandom()
            }
        )
    }
    if (showFixLogin) {
        // Variant with isRandom false, built the same way but tied to onDismissFix, so closing one
        // popup leaves the other flag untouched.
        ObreToNotLoginExchangeDialog(
            isRandom = false,
            onConfirm = {
                onDismissFix()
                Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
            },
            onDismiss = {
                onDismissFix()
            }
        )
    }
}
