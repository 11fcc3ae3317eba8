/*
 * Opens each sub-screen of the product detail the way the detail page does. A bare launching
 * activity fires a Mover route, the main looper is idled, and the started intent is read from the
 * activity's shadow and used to build the target activity. Each test then checks what that screen
 * shows and what it starts or returns, such as an inquiry page, a dial intent or a result intent.
 * The make-up tests also answer the gallery request with a generated JPEG and poll for the photo
 * and the colour chips.
 */
package com.renlavel.on.product.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import app.di2.ShopLogin
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.data.AiMakeupColorOption
import com.renlavel.on.product.data.AiMakeupInfo
import link.LinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The product detail's own screens, each opened by its Mover route as the detail page opens it. */
@RunWith(RobolectricTestRunner::class)
class ProductScreensTest {

    /**
     * The launching activity for route. Its shadow collects every start a route makes.
     */
    private val detail: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The intent [type]'s route starts from the detail page. */
    private fun route(type: LinkType, fill: Mover.Params.() -> Unit): Intent {
        Mover.openLanding(Mover.Params(detail, type).apply(fill))
        // Idling lets any start that openLanding posted run before the shadow is read.
        // nextStartedActivity returns null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(detail).nextStartedActivity
    }

    @Test
    fun sizeGuideShowsTheBrand() {
        val intent = route(LinkType.SIZE_GUIDE) { brandNm = "Northwind"; imageUrl = "http://127.0.0.1/img/size.png" }
        val guide = Robolectric.buildActivity(PdSizeGuideActivity::class.java, intent).setup().get()
        assertEquals("Northwind", guide.binding.textBrandName.text.toString())
        guide.binding.buttonClose.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun askTheSellerOpensTheInquiryPageOrDials() {
        // Both the SELLER_TALK type and a phone number are given, so the talk button and the call
        // button are each expected to be visible.
        val intent = route(LinkType.PD_SELLER_QUESTION) {
            questionPopupType = "SELLER"; sellerTalkType = "SELLER_TALK"; pdNo = "PD1001"; spdNo = "LO1001"; sitmNo = "LO1001_1001"
            sellerTelNo = "02-000-0000"
        }
        val question = Robolectric.buildActivity(PdQuestionActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, question.binding.sellerTalkButton.visibility)
        assertEquals(View.VISIBLE, question.binding.telButton.visibility)

        question.binding.inquiryButton.performClick()
        val page = shadowOf(question).nextStartedActivity
        // The extra key for the inquiry URL is not fixed here. Every extra is turned into a
        // string, the first one containing PD1001 is taken, and it must also carry the spdNo and
        // the sitmNo.
        val url = page.extras!!.keySet().map { page.extras!!.get(it).toString() }.first { "PD1001" in it }
        assertTrue(url, "LO1001" in url && "LO1001_1001" in url)
        assertTrue(question.isFinishing)

        // A second screen is built from the same intent, because the inquiry tap finished the
        // first one.
        val again = Robolectric.buildActivity(PdQuestionActivity::class.java, intent).setup().get()
        again.binding.telButton.performClick()
        val dial = shadowOf(again).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is passed unchanged, dashes included, as a tel: URI.
        assertEquals("tel:02-000-0000", dial.dataString)
    }

    @Test
    fun sellerContactRulesFollowTheSellerKind() {
        // An overseas seller's number is not dialled: a notice stands instead; no number shows neither.
        fun open(fill: Mover.Params.() -> Unit) =
            Robolectric.buildActivity(PdQuestionActivity::class.java, route(LinkType.PD_SELLER_QUESTION, fill)).setup().get().binding
        // An overseas seller with a number gets no call button, only the notice. No sellerTalkType
        // is given, so the talk button is gone too.
        val overseas = open { questionPopupType = "SELLER"; sellerTelNo = "02-000-0000"; overseasSellerYn = "Y" }
        assertEquals(View.GONE, overseas.telButton.visibility)
        assertEquals(View.VISIBLE, overseas.overseasTelNotice.visibility)
        assertEquals(View.GONE, overseas.sellerTalkButton.visibility)
        // SERVICE_CENTER with no number shows neither the call button nor the notice. The talk
        // button stays hidden even though SELLER_TALK is set.
        val noNumber = open { questionPopupType = "SERVICE_CENTER"; sellerTalkType = "SELLER_TALK" }
        assertEquals(View.GONE, noNumber.telButton.visibility)
        assertEquals(View.GONE, noNumber.overseasTelNotice.visibility)
        assertEquals(View.GONE, noNumber.sellerTalkButton.visibility)
    }

    @Test
    fun fullVideoReturnsItsMuteStateToTheDetail() {
        val detail = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        Mover.openLanding(Mover.Params(detail, LinkType.PD_FULL_VIDEO).apply {
            videoUrl = "http://127.0.0.1/video/LO1001.mp4"; isVidoeMute = true; videoCurrentPosition = 0L; requestCode = 7
        })
        // This route starts the video for a result, so the result-start queue is read. It holds
        // both the intent and the request code 7 that was passed.
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val video = Robolectric.buildActivity(ProductDetailFullVideoActivity::class.java, started.intent).setup().get()
        // Tapping the fullscreen icon must finish the video screen with RESULT_OK and hand the
        // mute flag back under the mute extra, true as it was passed.
        video.binding.fullscreenPlayerView.ivFullscreen.performClick()
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
        assertEquals(true, shadowOf(video).resultIntent.extras!!.get("com.renlavel.on.EXTRA_PRODUCT_VIDEO_MUTE"))
    }

    @Test
    fun aiMakeupShowsTheProductAndItsLipColours() {
        val info = AiMakeupInfo(
            productName = "Velvet lip tint", brandName = "Northwind",
            colorOptions = listOf(AiMakeupColorOption(label = "Rose", colorCode = "#C2185B"), AiMakeupColorOption(label = "Coral", colorCode = "#FF7043")),
        )
        // The two colour options in the passed info must give the chip list exactly two items.
        val intent = route(LinkType.AI_MAKEUP) { aiMakeupInfo = info }
        val makeup = Robolectric.buildActivity(AiMakeupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Velvet lip tint", makeup.binding.productName.text.toString())
        assertEquals("Northwind", makeup.binding.brandName.text.toString())
        assertEquals(2, makeup.binding.colorChipList.adapter?.itemCount)
    }

    /** The make-up screen of a tint in two colours; the first colour is selected once the codes are in. */
    private fun openMakeup(): AiMakeupActivity {
        // The same tint as above. Chips are tapped by position below: 0 is Rose and 1 is Coral.
        val info = AiMakeupInfo(
            productName = "Velvet lip tint", brandName = "Northwind",
            colorOptions = listOf(AiMakeupColorOption(label = "Rose", colorCode = "#C2185B"), AiMakeupColorOption(label = "Coral", colorCode = "#FF7043")),
        )
        val makeup = Robolectric.buildActivity(AiMakeupActivity::class.java, route(LinkType.AI_MAKEUP) { aiMakeupInfo = info }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return makeup
    }

    /**
     * findViewHolderForAdapterPosition gives null until the list has laid out a holder at that
     * position, so this polls until one exists.
     */
    private fun chip(makeup: AiMakeupActivity, position: Int): View =
        ShopLogin.await("colour chip $position") { makeup.binding.colorChipList.findViewHolderForAdapterPosition(position)?.itemView }

    /** The gallery answers the screen's image button with a width x height JPEG whose EXIF orientation is [orientation]. */
    private fun pickPhoto(makeup: AiMakeupActivity, width: Int, height: Int, orientation: Int) {
        val file = File(makeup.cacheDir, "face.jpg")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Only the EXIF orientation tag is written and saved into the file. Any turn of the shown
        // photo must therefore come from reading that tag.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()) }.saveAttributes()
        makeup.binding.imageButton.performClick()
        // The image button must first start an activity for a result. receiveResult then answers
        // that same request with RESULT_OK and the file's URI.
        shadowOf(makeup).receiveResult(shadowOf(makeup).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aiMakeupLooksForFacesOnAPhotoPickedWhileNoColourWasSelected() {
        val makeup = openMakeup()
        chip(makeup, 0).performClick() // the selected colour tapped again: none selected
        pickPhoto(makeup, 40, 20, ExifInterface.ORIENTATION_NORMAL)
        ShopLogin.await("the picked photo") { makeup.binding.selectedImage.drawable }
        // The Coral chip is tapped while the picked photo is on screen.
        chip(makeup, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The stand-in detector finds no face on the photo: the screen says so and goes back to the camera.
        assertEquals(View.GONE, makeup.binding.selectedImage.visibility)
        // The latest toast text doubles as the failure message. orEmpty keeps a missing toast from
        // throwing before the assertion can report it.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().orEmpty().startsWith("얼굴을 인식하지 못했어요"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aiMakeupShowsAPickedPhotoUprightAsItsExifAsks() {
        val makeup = openMakeup()
        chip(makeup, 0).performClick() // no colour selected, so the photo stays on screen
        pickPhoto(makeup, 40, 20, ExifInterface.ORIENTATION_ROTATE_90)
        val shown = ShopLogin.await("the picked photo") { (makeup.binding.selectedImage.drawable as? BitmapDrawable)?.bitmap }
        // A 40 by 20 image tagged ROTATE_90 must be shown 20 wide and 40 high, because a quarter
        // turn swaps width and height.
        assertEquals(20 to 40, shown.width to shown.height)
    }
}
