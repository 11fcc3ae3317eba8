/*
 * Base activity for the offer-wall screens. It applies the SDK theme, edge-to-edge layout and
 * light bar styling, and forwards window insets to subclasses. It writes SDK parameters and the
 * publisher module class name into the saved state. After process recreation it uses them to
 * re-initialise the SDK before subclasses run.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.util2.Logger
import offerwall.core.Gender
import offerwall.core.OfferWallSdk
import offerwall.core.ThemeResources

abstract class BaseActivity : AppCompatActivity() {
    companion object Key {
        private const val KEY_MY_APP_ID = "APP_ID"
        private const val KEY_MY_UID = "UID"
        private const val KEY_MY_GENDER = "GENDER"
        private const val KEY_MY_BIRTH_YEAR = "BIRTH_YEAR"
        private const val PUB_APP_MODULE_CLASS_NAME = "PUB_APP_MODULE_CLASS_NAME"
    }

    val contentView: View by lazy { findViewById(android.R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the window and any inflated
        // views.
        setTheme(ThemeResources.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // APP_ID is always written by onSaveInstanceState, so its presence marks a bundle this
        // class saved. Restore order matters because restoreAppState re-initialises the SDK that
        // the later steps write into.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_MY_APP_ID)) {
            try {
                restoreAppState(savedInstanceState)
                restoreUserInfo(savedInstanceState)
                restoreModuleClass(savedInstanceState)
            } catch (e: Exception) {
                // Any failure is logged and swallowed, so a restore can stop partway with only
                // some values applied.
                Logger.log("Vellezo Restore Error : ${e.message}")
            }
        }
    }

    private fun applyLightSystemBars() {
        if (!OfferWallSdk.userInfo.isLightTheme()) return
        val w = window
        if (w == null) {
            return
        }
        val controller = WindowCompat.getInsetsController(w, w.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // System bars, display cutout and IME insets are merged into one Insets for
        // onInsetsApplied. Returning CONSUMED stops them from reaching child views, so subclasses
        // must apply the padding themselves.
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { _, insets ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            onInsetsApplied(systemBars)
            WindowInsetsCompat.CONSUMED
        }
        applyLightSystemBars()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(OfferWallSdk) {
            outState.putString(KEY_MY_APP_ID, params.appId)
            outState.putString(KEY_MY_UID, params.uid)
            outState.putString(KEY_MY_GENDER, params.gender.value)
            // The value saved under BIRTH_YEAR is the SDK refresh interval, and restoreUserInfo
            // writes it back through setRefreshInterval.
            outState.putInt(KEY_MY_BIRTH_YEAR, OfferWallSdk.params.refreshInterval)
            // The module class name is stored only when a module is loaded, so it can be reloaded
            // by name after recreation.
            OfferWallSdk.pubAppModule?.let {
                outState.putString(
                    PUB_APP_MODULE_CLASS_NAME,
                    it::class.java.name
                )
            }
        }
        super.onSaveInstanceState(outState)
    }

    open fun onInsetsApplied(insets: Insets) {}

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun restoreAppState(savedInstanceState: Bundle) {
        val savedAppId = savedInstanceState.getString(KEY_MY_APP_ID)
        // The SDK is initialised only when it has lost its context, as after process death. A live
        // SDK keeps its state.
        if (with(OfferWallSdk) { !hasContext }) {
            OfferWallSdk.initializeWith(this.applicationContext, savedAppId)
        }
    }

    fun restoreModuleClass(savedInstanceState: Bundle) {
        val savedClassName = savedInstanceState.getString(PUB_APP_MODULE_CLASS_NAME)
        // A module is reloaded only when one was saved and the SDK currently has none.
        if (savedClassName != null && with(OfferWallSdk) { pubAppModule == null }) {
            OfferWallSdk.loadPubAppModule(savedClassName)
        }
    }

    fun restoreUserInfo(savedInstanceState: Bundle) {
        val uid = savedInstanceState.getString(KEY_MY_UID)
        if (uid != null) {
            OfferWallSdk.params.setUid(uid)
        }

        val gender = savedInstanceState.getString(KEY_MY_GENDER)
        if (gender != null) {
            OfferWallSdk.params.setGender(Gender.fromValue(gender))
        }

        // This value is always applied, using 1800 when the key is missing.
        val birthYear = savedInstanceState.getInt(KEY_MY_BIRTH_YEAR, 1800)
        OfferWallSdk.params.setRefreshInterval(birthYear)
    }
}
