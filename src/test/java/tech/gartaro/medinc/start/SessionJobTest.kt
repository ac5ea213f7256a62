/*
 * Each test signs in first, then changes what one side holds and relaunches the app to see where
 * the splash sends it. On the app side it changes the stored token or password in shared
 * preferences. On the server side it changes the user's status or registration time. Counting the
 * server's "login" log lines shows whether the app signed in again without the user. The stored
 * session is checked through the preferences afterwards.
 */
package tech.gartaro.medinc.start

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tech.gartaro.medinc.featcommon.main.MainActivity

/** The splash screen's routing on a stored session (banned account, intern year over), and TokenAuthenticator renewing a refused token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class SessionJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets the start built here and
     * the stop below ends it.
     */
    private val start = AppStart.withStubServer()
    /**
     * Mode 0 is Context.MODE_PRIVATE. This is the file whose userAuthKey, password and loginStatus
     * entries the tests set and check.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("medinc_preferences", 0)

    @After
    fun stop() = start.stop()

    /**
     * StubServer.login writes "login <mobile> (user N)" only after the mobile and password hash
     * match, so a refused login adds nothing to this count.
     */
    private fun logins() = start.server.log().count { it.startsWith("login +8801711000001") }

    @Test
    fun aStoredSessionOpensTheMainScreenAndARefusedTokenIsRenewed() {
        assertTrue(start.logIn() is MainActivity)
        // No server token is "expired", so StubServer.authenticate answers the next authenticated
        // request with 401. commit writes synchronously, so the value is stored before the launch
        // reads it.
        prefs.edit().putString("userAuthKey", "expired").commit()

        // the splash fetches the profile; the 401 makes the authenticator log in again
        val next = start.launch()
        assertTrue(AppStart.screenName(next), next is MainActivity)
        // Two logins: the one made by logIn above, and the renewal with the stored credentials.
        assertEquals(2, logins())
        // The renewal stored the new token in place of the refused one.
        assertNotEquals("expired", prefs.getString("userAuthKey", null))
    }

    @Test
    fun aSessionThatCannotBeRenewedIsClearedAndTheLoginScreenShown() {
        assertTrue(start.logIn() is MainActivity)
        // The stored password no longer matches the server's hash, so the renewal login gets 422.
        // It logs nothing, which leaves the count at the single first login.
        prefs.edit().putString("userAuthKey", "expired").putString("password", "changed-elsewhere").commit()

        val next = start.launch()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(next))
        assertFalse(prefs.getBoolean("loginStatus", false))
        assertEquals(1, logins())
    }

    @Test
    fun anAccountBannedSinceItsLoginGetsTheDisabledDialogWhoseButtonLeadsToLogin() {
        assertTrue(start.logIn() is MainActivity)
        // changeUser edits the server's user record directly, and the profile fetched at the next
        // start carries status "banned".
        start.server.changeUser("+8801711000001", "status", "banned")

        val splash = start.launch()
        // The cast fails the test if the newest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppStart.screenName(splash), dialog.isShowing)
        assertEquals("Your Account is Disabled.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button is the one that clears the session and leads to the login screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(start.follow(splash)))
        assertFalse(prefs.getBoolean("loginStatus", false))
    }

    @Test
    fun anInternWhoseYearEndedSinceItsLoginIsSignedOutAtStart() {
        // the seeded intern signs in within its intern year; then its registration is 2023-01-10 again
        val today = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // The value uses the same yyyy-MM-dd HH:mm:ss pattern the server keeps. The registration
        // time is set to now first so the sign-in is accepted; only the rewind two lines below
        // puts it in the past for the next start.
        start.server.changeUser("+8801711000200", "created_at", today)
        assertTrue(start.logIn("01711000200", "intern123") is MainActivity)
        start.server.changeUser("+8801711000200", "created_at", "2023-01-10 10:00:00")

        val next = start.launch()
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(next))
        assertFalse(prefs.getBoolean("loginStatus", false))
        // Signing out removes the token itself, not just the loginStatus flag.
        assertFalse(prefs.contains("userAuthKey"))
    }
}
