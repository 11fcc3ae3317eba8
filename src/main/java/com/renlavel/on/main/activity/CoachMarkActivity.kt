package com.renlavel.on.main.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import coachmark.CoachMarkActivityContent
import com.renlavel.on.retrofit.model.Preload.PreloadModule.DpLnkDpTgtSet
import com.renlavel.on.retrofit.model.PreloadConstants.COACH
import com.renlavel.on.retrofit.model.getPrirRnkgFirstItem
import javax.inject.Inject

/**
 * The preloaded coach mark over the home: the first-ranked entry of the splash's coach-mark
 * module whose file was downloaded (the image, else the Lottie animation). A tap, the close
 * button or the end of the content closes it, and it is marked seen until its content changes.
 */
class CoachMarkActivity : BaseInjectActivity() {

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue: ConfigPrefStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = coachMarkContent()
        if (content == null) {
            finish()
            return
        }
        setContent {
            CoachMarkActivityContent(content) { close() }
        }
    }

    private fun coachMarkContent(): DpLnkDpTgtSet.DtgtJsn? {
        val targets = mainProperty.moduleSecondary?.getPrirRnkgFirstItem()?.dtgtJsn ?: return null
        val hasImage = COACH.coachMarkImageFile(this).length() > 0L
        val hasLottie = COACH.coachMarkLottieFile(this).length() > 0L
        return targets.firstOrNull { hasImage && it.dtgtDvsCd == COACH.DVS_CODE_IMAGE }
            ?: targets.firstOrNull { hasLottie && it.dtgtDvsCd == COACH.DVS_CODE_LOTTIE }
    }

    /** The content may report its end after a tap already closed it; only the first close counts. */
    private fun close() {
        if (isFinishing) return
        // The splash clears this mark whenever the coach-mark files change.
        configValue.coachMarkViewed = "Y"
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }
}
