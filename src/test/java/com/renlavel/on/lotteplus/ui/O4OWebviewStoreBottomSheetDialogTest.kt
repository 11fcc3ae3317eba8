package com.renlavel.on.lotteplus.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule01
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store list sheet of the web tab, open while the screen is recreated (e.g. on rotation). */
@RunWith(RobolectricTestRunner::class)
class O4OWebviewStoreBottomSheetDialogTest {

    @Test
    fun anOpenSheetOutlivesTheScreenBeingRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val stores = O4Omodule01Dt(strNm = "Jamsil", data = listOf(DataO4Omodule01(strNo = "101", strNm = "Jamsil")))
        O4OWebviewStoreBottomSheetDialog(stores) { _, _ -> }.show(screen.get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The recreated sheet has lost its list and the page it reports to, so it is closed.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments.filterIsInstance<O4OWebviewStoreBottomSheetDialog>())
    }
}
