package actionbar

import android.content.Context
import app.di2.AppLaunchState
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.Companion.applyMainProperty

/**
 * Analytics for the bottom action bar on the mall-1 home (OnMainActivity).
 */
object ImpressionTracker {
    /**
     * A tap on an action bar tab: one select_content event named after the tab, grouped under the
     * home page, with the current mall and main tab info.
     */
    fun sendActionBarClick(context: Context, session: AppLaunchState?, actionBarName: String) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType("actionbar")
            setContentName(actionBarName)
            setContentGroup("메인")
            setSendMainTabInfo(true)
            session?.let { applyMainProperty(it) }
        }.build().sendFirebaseEvent()
    }
}
