/*
 * The stamp screen's view model drives the activity through callbacks set on uiState and
 * navigator. Web landings go out through Mover, with or without closing; a failure closes the
 * screen, and a navigator callback reloads everything. The Compose tree reaches the same view
 * model through LocalObreTo. A login result comes back through loginLauncher, so the launcher has
 * to be registered before the login check at the end of onCreate can use it. onResume asks the
 * view model to check the login state again each time.
 */
package com.renlavel.on.obreto

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseDisplayActivity
import app.di2.ConfigPrefStore
import app.obreto.LocalObreTo
import app.obreto.ObreToViewModel
import app.obreto.compose.ObreToMainComposable
import app.subheader.SubHeaderData
import app.theme.PretendardTheme
import com.renlavel.on.mover.Mover
import link.LinkType
import mall.config.DomainConfig
import params.ViewHolderParams

/**
 * Stamp rewards (OBRETO route): hosts the Compose stamp screens (home, exchange offices,
 * purchase stamps, attendance). Opened with EXTRA_NEED_LOGIN, it sends a logged-out member to
 * the login page first and closes when the login is not completed.
 */
class ObreToActivity : BaseDisplayActivity() {

    /**
     * Neither this nor viewHolderParams is set here; viewHolderParams has to be set before
     * onCreate reads it, or the lateinit read throws.
     */
    lateinit var configPrefStore: ConfigPrefStore

    lateinit var viewHolderParams: ViewHolderParams

    private lateinit var viewModel: ObreToViewModel

    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewHolderParams serves as the factory, so the view model survives configuration changes
        // with this activity.
        viewModel = ViewModelProvider(this, viewHolderParams).get(ObreToViewModel::class.java)

        // The view model hands pages that leave the stamp screen back to the activity.
        viewModel.uiState.moveUrlFinish = { url ->
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = url })
            finish()
        }
        // Unlike moveUrlFinish, the join page opens on top and the stamp screen stays below it.
        viewModel.uiState.startJoinUrlForResult = { url ->
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = url })
        }
        viewModel.navigator.failureCallback = { finish() }
        // A navigator callback reloads every stamp section rather than a single part.
        viewModel.navigator.callback = { viewModel.refreshAll() }
        // "More stamps" leads back to the home screen with its mission list.
        viewModel.navigator.onMoreClick = { viewModel.navigator.moveHome?.invoke() }
        viewModel.navigator.onMoreStamp = { viewModel.navigator.moveHome?.invoke() }
        // The point history page is built on the main domain of the current configuration.
        viewModel.navigator.onCheckLpoint = {
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply {
                webUrl = DomainConfig.getMainDomain() + "/saving/myPoint/pointUsageHistoryList"
            })
        }

        // Registered in onCreate, before the activity starts, as the result API requires; any
        // result other than RESULT_OK, a back press included, closes the screen.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) viewModel.refreshAll() else finish()
        }

        // The title extra may be absent, which leaves the title null; back in the sub-header
        // closes the screen.
        val subHeaderData = SubHeaderData(title = intent.getStringExtra("extraTitle"), backEvent = { finish() })
        setContent {
            PretendardTheme {
                CompositionLocalProvider(LocalObreTo provides viewModel) {
                    ObreToMainComposable(subHeaderData)
                }
            }
        }

        // The check runs after setContent, so the stamp screen is composed beneath the login page.
        val needsLogin = intent.getBooleanExtra("com.renlavel.on.EXTRA_NEED_LOGIN", false)
        if (needsLogin && !viewModel.getUserSession().sessionState.isLogin) {
            Mover.openLanding(Mover.Params(this, LinkType.LOGIN_WEBVIEW).apply {
                // The login page's result reaches loginLauncher, not onActivityResult.
                requestCode = REQUEST_LOGIN
                activityLauncher = loginLauncher
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, including after the login page closes.
        viewModel.checkLoginState()
    }

    companion object {
        /**
         * The same value as ProductDetailActivity's REQUEST_LOGIN.
         */
        const val REQUEST_LOGIN = 10004
    }
}
