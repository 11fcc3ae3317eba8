/*
 * Binds a sort toolbar row in a RecyclerView. It hides the tag list, shows the total reward amount
 * with the top reward type's name and unit, and fills a spinner with the display name of every
 * sort type. When the user picks a spinner entry, its position is mapped back to a sort type and
 * passed to the optional callback. Each view is looked up once, on first use, by a small finder
 * class handed to lazy.
 */
package offerwall.brand

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.RewardRegistry
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType
import com.braroto.oss.barista.tabs.ANTagListView
import app.res.IdRes
import app.res.LayoutRes

class SortToolboxHolder(view: View, private val onSortChanged: ((Ad.SortType) -> Unit)?) : RecyclerView.ViewHolder(view) {
    private val tagListView: ANTagListView by lazy(TagListViewFinder(view))
    private val sortSpinner: Spinner by lazy(SortSpinnerFinder(view))
    private val rewardLabel: TextView by lazy(RewardLabelFinder(view))

    fun bind(toolbox: BrandItemType.Toolbox) {
        tagListView.visibility = View.GONE

        // The label is left untouched when there is no top reward type. The name prefix is dropped
        // when it equals the unit: name "P" with unit "P" and 12345 rewards gives "12,345P", while
        // name "Cash" with unit "won" gives "Cash 12,345won".
        RewardRegistry.instance.getTopRewardType()?.let { rewardName ->
            rewardLabel.text = String.format(
                (if (rewardName.unit == rewardName.name) "" else "${rewardName.name} ") + "%,d${rewardName.unit}",
                toolbox.rewards
            )
        }

        sortSpinner.adapter = ArrayAdapter(itemView.context, LayoutRes.vellezo_spinner, Ad.SortType.values().map { it.parsedName }).apply {
            setDropDownViewResource(LayoutRes.cyvobex_spinner_dropdown_item)
        }
        // The sort type's value is used as the spinner position, and fromValue(position) maps it
        // back. This only works while each value matches that type's index in values().
        sortSpinner.setSelection(toolbox.selectedSortType.value)
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSortChanged?.invoke(Ad.SortType.fromValue(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    class TagListViewFinder(private val view: View) : Function0<ANTagListView> {
        override fun invoke(): ANTagListView =
            view.findViewById(IdRes.tagListView)
    }

    class SortSpinnerFinder(private val view: View) : Function0<Spinner> {
        override fun invoke(): Spinner =
            view.findViewById(IdRes.btn_sort)
    }

    class RewardLabelFinder(private val view: View) : Function0<TextView> {
        override fun invoke(): TextView =
            view.findViewById(IdRes.totalRewardLabel)
    }
}
