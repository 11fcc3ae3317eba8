/*
 * Starts the ad video screen in a new task. The ad count, video URL, mission number, accumulated
 * stamp count and mission-complete flag go in as typed extras. The class is open, so subclasses
 * can override the target activity or the move.
 */
package app.mover.web

import android.content.Intent
import com.renlavel.on.obreto.ObreToADVideoActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

open class ObreToAdVideoMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = ObreToADVideoActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            emptyMap()
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_COUNT", params.adCount)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_URL", params.videoUrl)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_MISSION_NO", params.missionNo)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_STAMP_ACCM_CNT", params.stampAccmCnt)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_MISSION_COMPLETE", params.isMissionComplete)

        context.startActivity(intent)
    }
}
