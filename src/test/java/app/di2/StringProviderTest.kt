/*
 * Checks that StringProvider answers from the linked resource table: for the same id its text must
 * equal what the application's own resources give, and it must equal the known English text.
 */
package app.di2

import com.renlavel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringProviderTest {

    @Test
    fun readsTheLinkedResourceTable() {
        val context = RuntimeEnvironment.getApplication()
        val text = StringProvider(context).getString(R.string.abc_action_bar_home_description)
        assertEquals(context.resources.getString(R.string.abc_action_bar_home_description), text)
        assertEquals("Navigate home", text)
    }
}
