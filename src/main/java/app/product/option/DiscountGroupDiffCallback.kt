/*
 * Tells RecyclerView's DiffUtil that two discount groups are the same entry when their titles
 * match, and unchanged when equals reports them equal.
 */
package app.product.option

import androidx.recyclerview.widget.DiffUtil
import com.renlavel.on.product.retrofit.model.DiscountGroup

class DiscountGroupDiffCallback : DiffUtil.ItemCallback<DiscountGroup>() {

    override fun areItemsTheSame(
        oldItem: DiscountGroup,
        newItem: DiscountGroup
    ): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(
        oldItem: DiscountGroup,
        newItem: DiscountGroup
    ): Boolean {
        return oldItem == newItem
    }
}
