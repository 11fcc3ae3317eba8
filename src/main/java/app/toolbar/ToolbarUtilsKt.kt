/*
 * Builds a custom action-bar view from the toolbar layout and installs it on an AppCompatActivity,
 * and the fragment variants forward to their hosting activity. The back button goes to the
 * activity's back-press dispatcher, and the support label calls an optional callback.
 * setToolbarTitle looks up the title view inside whatever custom view the action bar currently
 * holds, so it changes text only after setCustomToolbar has run.
 */
package app.toolbar

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.res.R

fun Int.dpToPx(context: Context): Int {
    // The product is truncated toward zero, so 3 dp at density 2.625 gives 7.875, which becomes 7.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun AppCompatActivity.setCustomToolbar(
    title: CharSequence,
    showLogo: Boolean = true,
    showSupport: Boolean = true,
    onContactClick: (() -> Unit)? = null
) {
    // The layout is inflated with no parent, so its size comes from the ActionBar.LayoutParams
    // passed to setCustomView below.
    val toolbarView = layoutInflater.inflate(R.layout.lotteon_toolbar, null)

    // 제목 설정
    val titleView = toolbarView.findViewById<AppCompatTextView>(R.id.lotteon_toolbar_title)
    titleView.text = title

    // 뒤로가기 버튼 설정
    toolbarView.findViewById<AppCompatImageView>(R.id.lotteon_toolbar_back).setOnClickListener {
        navigateBack(this, it)
    }

    // 로고 설정
    toolbarView.findViewById<Group>(R.id.lotteon_toolbar_logo_group).visibility =
        if (showLogo) View.VISIBLE else View.GONE

    // 문의하기 버튼 설정
    val supportView = toolbarView.findViewById<AppCompatTextView>(R.id.lotteon_toolbar_support)
    supportView.visibility = if (showSupport) View.VISIBLE else View.GONE
    supportView.text = getString(R.string.lotteon_list_toolbar_contact)
    supportView.setOnClickListener {
        invokeClickAction(onContactClick, it)
    }

    val toolbarParams = ActionBar.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        Gravity.CENTER
    )

    // When there is no support action bar, the built view is silently dropped.
    supportActionBar?.setCustomView(toolbarView, toolbarParams)
}

fun Fragment.setFragmentCustomToolbar(
    title: CharSequence,
    showLogo: Boolean = true,
    showSupport: Boolean = true,
    onContactClick: (() -> Unit)? = null
) {
    // requireActivity throws if the fragment is detached, and a host that is not an
    // AppCompatActivity turns the call into a no-op.
    val activity = requireActivity() as? AppCompatActivity
    activity?.setCustomToolbar(title, showLogo, showSupport, onContactClick)
}

fun navigateBack(activity: AppCompatActivity, view: View) {
    activity.onBackPressedDispatcher.onBackPressed()
}

fun invokeClickAction(onContactClick: (() -> Unit)?, view: View) {
    onContactClick?.invoke()
}

fun Fragment.setFragmentToolbarTitle(title: CharSequence) {
    val activity = requireActivity() as? AppCompatActivity
    activity?.setToolbarTitle(title)
}

fun AppCompatActivity.setToolbarTitle(title: CharSequence) {
    val toolbarView = supportActionBar?.customView
    val titleView = toolbarView?.findViewById<AppCompatTextView>(R.id.lotteon_toolbar_title)
    titleView?.text = title
}
