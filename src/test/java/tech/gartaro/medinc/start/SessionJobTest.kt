package tech.gartaro.medinc.start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.gartaro.medinc.featcommon.main.MainActivity

/** The splash screen's routing on a stored session, and TokenAuthenticator renewing a refused token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class SessionJobTest {
    private val start = AppStart.withStubServer()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("medinc_preferences", 0)

    @After
    fun stop() = start.stop()

    private fun logins() = start.server.log().count { it.startsWith("login +8801711000001") }

    @Test
    fun aStoredSessionOpensTheMainScreenAndARefusedTokenIsRenewed() {
        assertTrue(start.logIn() is MainActivity)
        prefs.edit().putString("userAuthKey", "expired").commit()

        // the splash fetches the profile; the 401 makes the authenticator log in again
        val next = start.launch()
        assertTrue(AppStart.screenName(next), next is MainActivity)
        assertEquals(2, logins())
        assertNotEquals("expired", prefs.getString("userAuthKey", null))
    }

    @Test
    fun aSessionThatCannotBeRenewedIsClearedAndTheLoginScreenShown() {
        assertTrue(start.logIn() is MainActivity)
        prefs.edit().putString("userAuthKey", "expired").putString("password", "changed-elsewhere").commit()

        val next = start.launch()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(next))
        assertFalse(prefs.getBoolean("loginStatus", false))
        assertEquals(1, logins())
    }
}
