/*
 * A first start shows the introduce screen, and Go records the login in SessionManager and opens
 * the main screen. A second startApp, with that session stored, opens the main screen directly.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun introduceGoRecordsLoginAndOpensMainScreenThenALaterStartSkipsIt() {
        val activity = startApp()
        assertEquals(R.id.introduceFragment, activity.currentDestination())
        activity.click(R.id.buttonGo)
        assertEquals(R.id.mainFragment, activity.currentDestination())
        assertTrue(SessionManager(activity).isLoggedIn())

        // A second start, with the session stored by the first, skips the introduce screen.
        val again = startApp()
        assertEquals(R.id.mainFragment, again.currentDestination())
    }
}
