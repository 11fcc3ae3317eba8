/*
 * Each factory method builds a new transform-based object with no arguments and keeps no reference
 * to it. Every call therefore returns an independent handler or delegate, and the mode itself
 * holds no state.
 */
package com.beltevik.sdk.viewer.internal.view.tweening

import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.rendering.RenderDelegate
import com.beltevik.sdk.viewer.internal.view.input.GestureHandler
import com.beltevik.sdk.viewer.internal.view.input.InputHandler
import com.beltevik.sdk.viewer.internal.view.input.TransformGestureHandler
import com.beltevik.sdk.viewer.internal.view.input.TransformInputHandler
import com.beltevik.sdk.viewer.internal.view.rendering.TransformRenderDelegate

/**
 * TweeningMode that creates the transform-based input handler, gesture handler and
 * render delegate.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal class TransformTweeningMode : TweeningMode {

    override fun createInputHandler(): InputHandler {
        return TransformInputHandler()
    }

    override fun createGestureHandler(): GestureHandler {
        return TransformGestureHandler()
    }

    /**
     * Unlike the no-tweening mode, no flip flag is passed here, so the render delegate gets no
     * configuration from this mode.
     */
    override fun createRenderDelegate(): RenderDelegate<*> {
        return TransformRenderDelegate()
    }

}
