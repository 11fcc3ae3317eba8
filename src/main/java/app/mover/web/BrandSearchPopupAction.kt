package app.mover.web

import com.renlavel.on.main.allviewpopup.BrandSearchPopupActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/** 브랜드 검색: the brand search popup for the mall of params.mallNo. */
class BrandSearchPopupAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = BrandSearchPopupActivity::class.java

    override fun move() {
        context.startActivity(
            createIntentWithExtras(context, activityClass, mapOf("com.renlavel.on.EXTRA_MAIN_HEADER_MALL_NO" to params.mallNo))
        )
    }
}
