/*
 * Supplies the no-tweening input handler, gesture handler and render delegate through the
 * TweeningMode interface, building a new object on each call.
 */
package com.beltevik.sdk.viewer.internal.view.tweening

import androidx.annotation.RestrictTo
import com.beltevik.sdk.common.rendering.RenderDelegate
import com.beltevik.sdk.viewer.internal.view.input.GestureHandler
import com.beltevik.sdk.viewer.internal.view.input.InputHandler
import com.beltevik.sdk.viewer.internal.view.input.NoTweeningGestureHandler
import com.beltevik.sdk.viewer.internal.view.input.NoTweeningInputHandler
import com.beltevik.sdk.viewer.internal.view.rendering.NoTweeningRenderDelegate
import proguard.KeepName

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@KeepName
internal class NoTweeningMode(private val flipY: Boolean = true) : TweeningMode {
    override fun createInputHandler(): InputHandler = NoTweeningInputHandler()

    override fun createGestureHandler(): GestureHandler = NoTweeningGestureHandler()

    override fun createRenderDelegate(): RenderDelegate<*> = NoTweeningRenderDelegate(flipY)

}
