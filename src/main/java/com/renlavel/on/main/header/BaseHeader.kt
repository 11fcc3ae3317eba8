/*
 * Provides the shared lifecycle for mall headers: construction sets the subclass's initial state
 * and pulls config, launch state and session objects from the application, then initHeader
 * resolves the HeaderFeature for the mall type and passes the stored config to applyConfig.
 * Subclasses launch work on the main-thread scope, and cancelScope ends that work.
 */
package com.renlavel.on.main.header

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.HeaderFeature
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import mall.config.HeaderFeatureFactory
import app.header.MainTabDecorator
import app.header.MallType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseHeader(context: Context, val headerType: MallType, val headerView: RelativeLayout) : MainTabDecorator {
    var headerConfig: ConfigPrefStore? = null
        private set
    val context: Context = context
    private var appSettings: LoginManager? = null
    var appConfig: AppLaunchState? = null
        private set

    var lightStatusBar: Boolean = false

    /**
     * SupervisorJob stops one failed child from cancelling the others. After cancelScope the scope
     * stays cancelled, so coroutines launched later are cancelled at once.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    abstract fun initializeState()

    init {
        // Runs from the base constructor, so overrides may touch only base fields, because
        // subclass properties such as a binding are not set yet.
        this.initializeState()
        resolveApplicationServices()
    }

    fun resolveApplicationServices() {
        // With any other application class this returns early and leaves all three fields null, so
        // initHeader then skips applyConfig.
        val application = context.applicationContext as? LotteOnApplication ?: return

        appConfig = application.mainProperty
        appSettings = application.userSession
        headerConfig = application.configValue
    }

    override fun initHeader() {
        feature = resolveFeature()
        headerConfig?.let { applyConfig(it) }
    }

    override fun cancelScope() {
        scope.coroutineContext.cancel()
    }

    /**
     * Assigned only in initHeader, so reading it before that throws.
     */
    lateinit var feature: HeaderFeature

    open fun resolveFeature(): HeaderFeature =
        HeaderFeatureFactory.createHeaderFeature(headerType)

    open fun applyConfig(config: ConfigPrefStore) {
    }

    open fun onConfigChanged() {
    }

    // Sets or clears the light status bar flag in the given system UI visibility.
    fun applyLightStatusFlag(visibility: Int): Int =
        if (lightStatusBar) {
            visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
}
