package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import com.renlavel.on.analytics.LotteScreenFA

/** Logs a tap on a labelled control: a select_content event named by this text, from [area]. */
fun String.gaSendLabel(context: Context, area: String) {
    LotteScreenFA.Builder()
        .setContextForBuilder(context)
        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
        .setCreativeName(this)
        .setAreaCode(area)
        .build()
        .sendFirebaseEvent()
}
