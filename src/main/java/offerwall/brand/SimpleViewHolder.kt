/*
 * Row holder with no fields, for views shown as inflated.
 */
package offerwall.brand

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
