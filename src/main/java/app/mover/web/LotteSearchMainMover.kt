/*
 * Opens the search main screen with the mall number, search label and source as extras, plus the
 * shared launch flags; unlike the web movers it sets no transition animation.
 */
package app.mover.web

import android.content.Intent
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.search.LotteSearchMainActivity

class LotteSearchMainMover(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = LotteSearchMainActivity::class.java

    override fun move() {
        // An empty mall number is sent as null.
        val mallNo = if (params.mallNo.isNullOrEmpty()) null else params.mallNo
        val i = Intent(context, activityClass)
        i.putExtra("extra_mall_no", mallNo)
        i.putExtra("extra_search_label", params.searchLabel)
        i.putExtra("com.renlavel.on.EXTRA_SOURCE", params.source)
        MoverIntentFlags.applyLaunchFlags(i)
        context.startActivity(i)
    }
}
