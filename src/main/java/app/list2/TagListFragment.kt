/*
 * Builds the list screen from RenewListFragment's view and adds a titled toolbar without up or
 * search buttons.
 */
package app.list2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.list.RenewListFragment
import app.res.StringRes2
import app.toolbar.setFragmentLotteonToolbar

class TagListFragment : RenewListFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setFragmentLotteonToolbar(
            getString(StringRes2.lotteon_list_toolbar_title),
            hideUp = true,
            hideSearch = true,
        ) {
            // Each tap on the toolbar is sent to tapSubject as a timestamp in milliseconds.
            tapSubject.onNext(System.currentTimeMillis())
        }

        return view
    }
}
