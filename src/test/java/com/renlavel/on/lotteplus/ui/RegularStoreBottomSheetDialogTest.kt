package com.renlavel.on.lotteplus.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.on.lotteplus.retrofit.model.StoreInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The regular store sheet, open while the screen is recreated (e.g. on rotation). */
@RunWith(RobolectricTestRunner::class)
class RegularStoreBottomSheetDialogTest {

    @Test
    fun anOpenSheetOutlivesTheScreenBeingRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val store = StoreInfo(strKndCdText = "Mart", strNm = "Jamsil")
        RegularStoreBottomSheetDialog(listOf(store), store, 0, "m1", null, "1").show(screen.get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The recreated sheet has lost its stores and the list it reports to, so it is closed.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<RegularStoreBottomSheetDialog>())
    }
}
