/*
 * Robolectric tests of AppLaunchState. A switched mall number is stored, so a new instance reads
 * it. The current MallType is not stored: a new instance starts at LOTTE_ON. The search id reads
 * as null while another mall is current and returns when mall 1 is switched back.
 */
package app.di2

import app.header.MallType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLaunchStateTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun switchedMallNumberOutlivesTheInstance() {
        val state = AppLaunchState(context)
        // "1" is read before any switch.
        assertEquals("1", state.readCurrentMallNo())
        state.switchMall(MallType.LOTTE_MART)
        // switchMall keeps the mall that was current before it.
        assertEquals(MallType.LOTTE_ON, state.previousMall)

        val next = AppLaunchState(context)
        assertEquals("4", next.readCurrentMallNo())
        // a new instance starts at the default mall until it switches
        assertEquals(MallType.LOTTE_ON, next.curMallType)
    }

    @Test
    fun searchIdsShowOnlyWhileMallOneIsStored() {
        val state = AppLaunchState(context)
        state.switchMall(MallType.LOTTE_ON)
        state.onSearchId = "on-search"
        assertEquals("on-search", state.onSearchId)

        state.switchMall(MallType.LOTTE_MART)
        // The id is only hidden, not cleared: switching back to LOTTE_ON gives it back.
        assertNull(state.onSearchId)
        state.switchMall(MallType.LOTTE_ON)
        assertEquals("on-search", state.onSearchId)
    }
}
