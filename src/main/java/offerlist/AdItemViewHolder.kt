package offerlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.data.Ad

/** A row of the offerwall ad list; AdListAdapter binds its ad through onBind. */
open class AdItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The ad the row shows; null for a row with no ad. */
    var ad: Ad? = null
        private set

    open fun onBind(ad: Ad?) {
        this.ad = ad
    }
}
