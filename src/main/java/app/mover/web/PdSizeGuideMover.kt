/*
 * Opens the product size guide with the brand name and image URL, sending an empty string for
 * either one if it is null. Passing 0 for both animations turns the transition off.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.product.activity.PdSizeGuideActivity

class PdSizeGuideMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = PdSizeGuideActivity::class.java

    val brandName = params.brandNm
    val imageUrl = params.imageUrl

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.BRAND_NAME" to brandName.orEmpty(),
                "com.renlavel.on.EXTRA_IMAGE_URL" to imageUrl.orEmpty()
            )
        )
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(0, 0)
    }
}
