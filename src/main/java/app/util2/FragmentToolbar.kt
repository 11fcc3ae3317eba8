package app.util2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import offerwall.core.IconTextMode
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk

/**
 * 현재 Fragment를 컨테이너에 교체하는 함수
 *
 * @param fragment 교체할 Fragment 인스턴스
 * @param containerId Fragment가 들어갈 컨테이너 ID
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction().apply {
        // commit() schedules the change and does not apply it at once. It throws if called after
        // the state has been saved.
        replace(containerId, fragment)
        commit()
    }
}

/**
 * 커스텀 Toolbar를 설정하는 함수 (Activity용)
 */
fun AppCompatActivity.setupCustomToolbar(
    toolbarId: Int,
    title: String,
    showHelp: Boolean,
    onHelpClick: ((View) -> Unit)?
) {
    setupToolbar(toolbarId) {
        // The custom view takes the place of the title and the up arrow.
        it.setDisplayShowCustomEnabled(true)
        it.setDisplayHomeAsUpEnabled(false)
        it.setDisplayShowTitleEnabled(false)

        // The view is inflated with a null parent, so the root layout params from XML are dropped.
        // Explicit ActionBar.LayoutParams are set at the end.
        val view = layoutInflater.inflate(LayoutRes.renew_ofw_layout_toolbar, null)

        // Back finishes the whole activity. It does not pop the fragment back stack.
        view.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
            finish()
        }

        val btnHelp: Button = view.findViewById(IdRes.btn_help)
        if (showHelp) {
            btnHelp.visibility = View.VISIBLE
            btnHelp.setOnClickListener {
                // The button can be visible with a null callback; tapping it then does nothing.
                onHelpClick?.invoke(it)
            }
        } else {
            btnHelp.visibility = View.GONE
        }

        val iconTextMode = OfferWallSdk.instance.userInfo.buttonType
        // In text mode the icon drawables are removed and the button shows a text label instead.
        if (iconTextMode == IconTextMode.Text) {
            btnHelp.setCompoundDrawables(null, null, null, null)
            btnHelp.text = "이용문의"
        }

        view.findViewById<TextView>(IdRes.lbl_title).text = title
        supportActionBar?.setCustomView(
            view, ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
    }
}

/**
 * 커스텀 Toolbar를 설정하는 함수 (Fragment용)
 *
 * @param toolbarId XML에 존재하는 Toolbar ID
 * @param title 제목 문자열
 * @param showHelp 도움말 버튼 표시 여부 (기본값: true)
 * @param onHelpClick 도움말 버튼 클릭 시 콜백 (null 가능)
 */
fun Fragment.setupFragmentToolbar(
    toolbarId: Int,
    title: String,
    showHelp: Boolean = true,
    onHelpClick: ((View) -> Unit)? = null
) {
    (requireActivity() as? AppCompatActivity)?.setupCustomToolbar(
        toolbarId, title, showHelp, onHelpClick
    )
}

/**
 * Toolbar 설정 공통 처리
 *
 * @param toolbarId Toolbar ID
 * @param action 커스텀 액션 (ActionBar 설정 콜백)
 */
fun AppCompatActivity.setupToolbar(toolbarId: Int, action: (ActionBar) -> Unit) {
    val toolbar = findViewById<Toolbar>(toolbarId)
    setSupportActionBar(toolbar)
    // action runs only when a support action bar exists after setSupportActionBar.
    supportActionBar?.let {
        action(it)
    }
}
