package com.renlavel.on.velrito

import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA

/** A My Lotte select-content event: the UI type is the content type, the action its name. */
fun sendFirebaseVelriToEvent(context: Context, ga4UiType: String, ga4UiAction: String) =
    LotteScreenLogger.sendEvent(context, ga4UiType, ga4UiAction)

@JvmName("sendFirebaseVelriToEventOnContext")
fun Context.sendFirebaseVelriToEvent(ga4UiType: String, ga4UiAction: String) =
    sendFirebaseVelriToEvent(this, ga4UiType, ga4UiAction)

/** A select-content event of the customer-center area of My Lotte. */
fun sendFirebaseVelriToEventMltCustomerCenter(context: Context, ga4UiAction: String) =
    sendFirebaseVelriToEvent(context, "mlt_customercenter", ga4UiAction)

@JvmName("sendFirebaseVelriToEventMltCustomerCenterOnContext")
fun Context.sendFirebaseVelriToEventMltCustomerCenter(ga4UiAction: String) =
    sendFirebaseVelriToEventMltCustomerCenter(this, ga4UiAction)

/** A My Lotte event of any type, a select-content event unless told otherwise. */
fun logVelriToEvent(
    context: Context,
    type: String,
    name: String,
    status: String? = null,
    eventType: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
) = LotteScreenLogger.sendEvent(context, type, name, status, eventType)
