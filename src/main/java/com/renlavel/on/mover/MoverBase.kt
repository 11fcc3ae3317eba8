/*
 * Serves as the shared base for landing actions built from Mover.Params. It keeps the step index
 * that the LandingAction interface reads and writes, and it may raise the main activity while it
 * is being built. Three helpers build explicit Intents and copy each string map entry, plus
 * optional parcelable lists, into extras.
 */
package com.renlavel.on.mover

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.renlavel.on.main.activity.BaseActivity
import com.renlavel.on.main.activity.LotteMainActivity
import landing.LandingAction
import link.LinkType

abstract class MoverBase(val params: Mover.Params) : LandingAction {

    val context: Context = params.context

    private val landingType: LinkType = params.landingType

    private val mainActivityType: Int = 30

    /**
     * Stays -1 until setStepIndex stores a value.
     */
    private var stepIndexValue: Int = -1

    override fun getStepIndex(): Int = stepIndexValue

    override fun setStepIndex(stepIndex: Int) {
        stepIndexValue = stepIndex
    }

    init {
        // activityCount 가 30 인 액티비티에서 생성된 경우 메인 액티비티를 최상단으로 올린다
        when (val context = params.context) {
            is BaseActivity -> {
                // Only a BaseActivity context is checked, so any other Context type skips the
                // relaunch.
                if (context.activityCount == 30) {
                    context.startActivity(Intent(context,
                        LotteMainActivity::class.java).apply {
                        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an
                        // existing main activity and hands it this intent instead of creating a
                        // new instance.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    })
                }
            }
        }
    }

    fun createIntentWithExtras(c: Context, clazz: Class<*>, extraMap: Map<String, String>): Intent {
        return Intent(c,
            clazz).also {
            for (key in extraMap.keys) {
                        // The lookup cannot miss because the key comes from the same map, so every
                        // value is a non-null String.
                        it.putExtra(key, extraMap[key])
                    }
        }
    }

    fun createIntentWithObjectExtras(c: Context, clazz: Class<*>, extraMap: Map<String, String>, extraObjectMap: Map<String, ArrayList<out Parcelable>?>): Intent {
        return Intent(c,
            clazz).also {
            for (key in extraMap.keys) {
                        it.putExtra(key, extraMap[key])
                    }
            // Each list is stored under its own key, and a null list is passed on as is.
            for (objectKey in extraObjectMap.keys) {
                        it.putParcelableArrayListExtra(objectKey, extraObjectMap[objectKey])
                    }
        }
    }

    fun createIntentByClassName(c: Context, clazzString: String, extraMap: Map<String, String>): Intent {
        return Intent().apply {
                    // Resolves the class by name inside the package of c, so no Class object is
                    // needed.
                    this.setClassName(c, clazzString)
                }.also {
                    for (key in extraMap.keys) {
                        it.putExtra(key, extraMap[key])
                    }
                }
    }
}
