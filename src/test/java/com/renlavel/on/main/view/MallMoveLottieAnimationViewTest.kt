package com.renlavel.on.main.view

import android.app.Activity
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

/** The mall-move logo: its first asset plays once, then its second loops. */
@RunWith(RobolectricTestRunner::class)
class MallMoveLottieAnimationViewTest {

    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aNewLogoPlaysItsFirstAssetOnceAgain() {
        // Assets load on this thread.
        LottieTask.EXECUTOR = Executor { it.run() }
        val view = MallMoveLottieAnimationView(screen, Robolectric.buildAttributeSet().build())
        screen.setContentView(view)

        view.setMallMoveLogo("01_like_mo_20.json", "01_like_mo_26_grayline.json")
        assertEquals(0, view.repeatCount)
        // The first asset comes to its end (this host draws no frames, so the end is called as the
        // animator calls it); the second then loops.
        (view.drawable as LottieDrawable).endAnimation()
        assertEquals(sizeOf("01_like_mo_26_grayline.json"), view.composition!!.bounds)

        // A later logo plays its own first asset once, not for ever.
        view.setMallMoveLogo("heartbeat_lottie.json", "01_screen_change_loading_tower.json")
        assertEquals(sizeOf("heartbeat_lottie.json"), view.composition!!.bounds)
        assertEquals(0, view.repeatCount)
    }

    private fun sizeOf(asset: String) = LottieCompositionFactory.fromAssetSync(screen, asset).value!!.bounds
}
