/*
 * Adjusts the offerwall list screen on top of the view its parent builds. After the parent's
 * onCreateView returns, it sets the tab bar's display options and places a custom toolbar with
 * back and help buttons into the host activity's action bar. Back finishes the activity, and help
 * pushes the tap time into tapSubject.
 */
package ad.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.adlist.OfferwallListFragment
import offerwall.core.IconTextMode
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk

open class RenewListFragment : OfferwallListFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // tabBar is configured only after the parent's onCreateView has returned.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        tabBar.showType = 1
        tabBar.MIN_HORITONTAL_MARGIN = 20
        tabBar.selectedBold = true

        val activity = requireActivity()
        // Only an AppCompatActivity has supportActionBar; for other hosts no toolbar is inflated.
        if (activity is AppCompatActivity) {
            val toolbar: View =
                layoutInflater.inflate(LayoutRes.renew_ofw_layout_toolbar, null)
            toolbar.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
                activity.finish()
            }
            toolbar.findViewById<Button>(IdRes.btn_help)?.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Each help tap emits the current time in milliseconds into tapSubject.
                    tapSubject.onNext(System.currentTimeMillis())
                }
                // In text mode the icons are removed and a fixed label replaces them.
                if (OfferWallSdk.userInfo.buttonType == IconTextMode.Text) {
                    setCompoundDrawables(null, null, null, null)
                    setText("이용문의")
                }
            }
            // When the support action bar is null, the inflated toolbar is dropped.
            activity.supportActionBar?.let {
                it.setCustomView(toolbar, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            }
        }


        return rootView
    }

}
