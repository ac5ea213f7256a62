/*
 * Logs in as the seeded doctor through AppStart against a stub server, then checks both the screen
 * reached and the session written to shared preferences.
 */
package tech.gartaro.medinc.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.gartaro.medinc.featcommon.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class LoginJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    @Test
    fun loginWithTheSeededDoctorStoresTheSessionAndOpensTheMainScreen() {
        val main = start.logIn("01711000001", "doctor123")
        assertTrue(AppStart.screenName(main), main is MainActivity)
        // Mode 0 is MODE_PRIVATE; the file name must match the one the app writes.
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("medinc_preferences", 0)
        assertTrue(prefs.getBoolean("loginStatus", false))
        // The stored phone is the typed number with the +880 prefix added.
        assertEquals("+8801711000001", prefs.getString("phone", null))
    }
}
