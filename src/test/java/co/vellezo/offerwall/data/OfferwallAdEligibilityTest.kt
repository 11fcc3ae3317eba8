package co.vellezo.offerwall.data

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Calendar
import offerwall.core.Gender
import offerwall.core.OfferWallSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Which offers of the server's list a member sees: the ad's show status and its targeting filters. */
@RunWith(RobolectricTestRunner::class)
class OfferwallAdEligibilityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** An ad as the offer list's converter reads the server's JSON. */
    private fun ad(json: String): Ad = Gson().fromJson(json, Ad::class.java)

    private val thisYear = Calendar.getInstance()[Calendar.YEAR]

    @Before
    fun bindTheSdkToThisApp() {
        // The SDK keeps the context of the process's first application; each test has a new one.
        ReflectionHelpers.setStaticField(OfferWallSdk::class.java, "applicationContext", WeakReference<Context>(app))
    }

    @Test
    fun showStatusDecidesWhetherOpenOrOnlyCompletedOffersShow() {
        val born1992 = 1992
        assertEquals(true, ad("""{"id": 1, "showStatus": 0}""").isVisible(Gender.FEMALE, born1992))
        assertEquals(true, ad("""{"id": 1, "showStatus": 0, "completed": 1}""").isVisible(Gender.FEMALE, born1992))
        // 1: shown only once the member has completed it
        assertEquals(false, ad("""{"id": 2, "showStatus": 1}""").isVisible(Gender.FEMALE, born1992))
        assertEquals(true, ad("""{"id": 2, "showStatus": 1, "completed": 1}""").isVisible(Gender.FEMALE, born1992))
        // any other status hides the offer
        assertEquals(false, ad("""{"id": 3, "showStatus": 2}""").isVisible(Gender.FEMALE, born1992))
    }

    @Test
    fun targetingFiltersHideOffersFromMembersOutsideTheTarget() {
        val noWomen = ad("""{"id": 4, "filters": {"detargetGenders": ["F"]}}""")
        assertEquals(false, noWomen.isVisible(Gender.FEMALE, 1992))
        assertEquals(true, noWomen.isVisible(Gender.MALE, 1992))
        assertEquals(true, noWomen.isVisible(Gender.UNKNOWN, 1992))

        // ages 20 to 29, both ends included; the age is this year minus the birth year
        val twenties = ad("""{"id": 5, "filters": {"targetAges": [{"from": 20, "to": 29}]}}""")
        assertEquals(listOf(false, true, true, false), listOf(19, 20, 29, 30).map { twenties.isVisible(Gender.UNKNOWN, thisYear - it) })
        // a completed offer still shows to a member outside the target
        assertEquals(true, ad("""{"id": 5, "completed": 1, "filters": {"targetAges": [{"from": 20, "to": 29}]}}""").isVisible(Gender.UNKNOWN, thisYear - 40))

        // {package} stands for 1.0 when the package is installed, else 0.0; the expression must give 1.0
        val needsShop = ad("""{"id": 6, "filters": {"targetPackages": "{com.example.shopapp}"}}""")
        val withoutShop = ad("""{"id": 7, "filters": {"targetPackages": "1-{com.example.shopapp}"}}""")
        assertEquals(listOf(false, true), listOf(needsShop, withoutShop).map { it.isVisible(Gender.UNKNOWN, 1992) })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.shopapp" })
        assertEquals(listOf(true, false), listOf(needsShop, withoutShop).map { it.isVisible(Gender.UNKNOWN, 1992) })

        // the lowest OS version the offer runs on
        val release = Build.VERSION.RELEASE.substringBefore('.').toInt()
        assertEquals(true, ad("""{"id": 8, "filters": {"targetMinOsVer": "$release"}}""").isVisible(Gender.UNKNOWN, 1992))
        assertEquals(false, ad("""{"id": 9, "filters": {"targetMinOsVer": "${release + 1}"}}""").isVisible(Gender.UNKNOWN, 1992))
    }
}
