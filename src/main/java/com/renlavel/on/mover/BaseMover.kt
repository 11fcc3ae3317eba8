package com.renlavel.on.mover

import android.content.Context
import android.content.Intent

/**
 * A MoverBase whose subclasses name their screen with getTargetClass() and may start it for a
 * result with requestCode (-1: no result).
 */
abstract class BaseMover(params: Mover.Params) : MoverBase(params) {

    open var requestCode: Int = -1

    abstract fun getTargetClass(): Class<*>

    override fun getActivityClass(): Class<*> = getTargetClass()

    /** An intent for clazz with each map entry as a String extra. */
    fun makeIntent(c: Context, clazz: Class<*>, extraMap: Map<String, String>): Intent =
        createIntentWithExtras(c, clazz, extraMap)
}
