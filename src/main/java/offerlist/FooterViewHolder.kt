package offerlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row after the last ad of the offerwall ad list. */
open class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
