/*
 * Base fragment offering a loading overlay and an error dialog. The overlay is a view class chosen
 * in the SDK's user info, built by reflection and added to the activity window's root view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util2.Logger
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.ui.VellezoDialog
import offerwall.core.OfferWallSdk

abstract class BaseFragment : Fragment() {
    /////////////////////////// Loading ///////////////////////////////////////
    private fun showLoadingIndicator() {
        runCatching {
            hideLoadingIndicator()

            val clazz = OfferWallSdk.userInfo.prepareViewClass
            // Reflection requires the configured class to have a public Context-only constructor
            // and to be a View. Any failure, or a detached fragment, is only logged.
            val loading =
                clazz.getDeclaredConstructor(Context::class.java).newInstance(requireContext())
            rootViewGroup.addView(loading as View)
        }.onFailure {
            Logger.log("showLoadingIndicator : ${it.message}")
        }
    }

    private fun hideLoadingIndicator() {
        // NOP
    }

    open fun setLoading(active: Boolean) {
        if (active) showLoadingIndicator() else hideLoadingIndicator()
    }

    val rootViewGroup: ViewGroup
        get() {
            // requireActivity throws if the fragment is not attached to an activity.
            val root = requireActivity().window.decorView.rootView
            return root as ViewGroup
        }

    open fun showError(errorResponse: VellezoError) {
        // Shows the error's message with a single confirm button that has no click listener.
        VellezoDialog.VellezoDialogBuilder(context)
            .setMessage(errorResponse.message)
            .setPositiveButton("확인", null)
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
