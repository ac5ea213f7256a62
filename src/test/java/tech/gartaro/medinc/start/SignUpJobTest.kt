/*
 * These tests drive sign-up, the phone check and the password reset through the real auth screens
 * against the stub server. They type into views found through each fragment's tag and read the
 * one-time code from the server's log. Each ends by checking the screen reached and what the
 * server recorded or logged. signUpAs chains the launch, the register link, verifyPhone and the
 * user-type button, and returns the one activity that hosts every auth fragment. verifyPhone is
 * shared with the reset flow, which reaches it from the forgot-password link instead.
 */
package tech.gartaro.medinc.start

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class SignUpJobTest {
    /**
     * JUnit builds a new instance for each test method, so each test has its own start, stopped in
     * stop.
     */
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    /** A view of the fragment shown under [tag] (the auth screens stack in one container). */
    private fun <T : View> Activity.view(tag: String, id: Int): T =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(id)

    /**
     * The last matching line is taken because StubServer.newOtp overwrites the stored code for a
     * mobile on every request. The code is what follows the final ": ", six digits padded with
     * zeros.
     */
    private fun otpFor(phone: String): String =
        start.server.log().last { it.startsWith("OTP for $phone") }.substringAfterLast(": ")

    /** The phone check: the number, then the OTP from stubs/ typed into the dialog. */
    private fun verifyPhone(auth: Activity, phone: String) {
        start.follow(auth, 4000)
        // The field takes the local number: "+8801712345678" is typed as "01712345678".
        auth.view<EditText>("VerifyPhoneFragment", R.id.phoneEt).setText(phone.removePrefix("+88"))
        auth.view<View>("VerifyPhoneFragment", R.id.verifyPhoneBtn).performClick()
        start.follow(auth, 4000)
        // The verify button opens the OTP dialog, so the newest dialog is the one to fill in.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("OTP dialog shown", dialog.isShowing)
        dialog.findViewById<EditText>(R.id.otpCodeEt).setText(otpFor(phone))
        dialog.findViewById<View>(R.id.verifyOtpBtn).performClick()
        start.follow(auth, 4000)
    }

    /** Sign-up from the login screen: the phone check, then the user type [button]; returns the auth screen. */
    private fun signUpAs(phone: String, button: Int): Activity {
        val auth = start.launch()
        auth.findViewById<View>(R.id.registerTv).performClick()
        verifyPhone(auth, phone)
        auth.view<View>("UserTypeFragment", button).performClick()
        start.follow(auth, 4000)
        return auth
    }

    @Test
    fun aRotationOnThePhoneCheckKeepsOneLoginAndOnePhoneCheckAndTheSignUpGoesOn() {
        val auth = start.launch()
        auth.findViewById<View>(R.id.registerTv).performClick()
        start.follow(auth, 4000)
        // From here on the recreated activity is used. Its screen name lists the restored back
        // stack, the login fragment under the phone check.
        val rotated = start.recreate(auth)
        assertEquals("AuthActivity > LoginFragment, VerifyPhoneFragment", AppStart.screenName(rotated))
        verifyPhone(rotated, "+8801712345681")
        assertEquals("AuthActivity > LoginFragment, VerifyPhoneFragment, UserTypeFragment", AppStart.screenName(rotated))
    }

    @Test
    fun aDoctorVerifiesThePhoneChoosesDoctorAndRegistersWithTheSeededSecretCode() {
        val auth = signUpAs("+8801712345678", R.id.doctorBtn)
        val form = "FenveDorFragment"
        assertEquals("+8801712345678", auth.view<TextView>(form, R.id.phoneNumberTv).text.toString())
        // leaving the doctor id field looks the name up
        val doctorId = auth.view<EditText>(form, R.id.doctorIdEt)
        // Focus is gained first so that clearing it is a real focus loss. The lookup it starts
        // reaches StubServer.nameById, which answers 404 for an id not among the seed's doctors.
        doctorId.requestFocus()
        doctorId.setText("D-1002")
        doctorId.clearFocus()
        start.follow(auth, 4000)
        assertEquals("Dr. Kamal Hossain", auth.view<EditText>(form, R.id.fullNameEt).text.toString())
        auth.view<EditText>(form, R.id.secretCodeEt).setText("WELCOME-DOC-2024")
        auth.view<View>(form, R.id.dobTv).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the OK click queued on the main looper, so the chosen date is in the form
        // before registering.
        shadowOf(Looper.getMainLooper()).idle()
        auth.view<EditText>(form, R.id.specialistAT).setText("Medicine")
        auth.view<EditText>(form, R.id.passwordEt).setText("secret77")
        // For a doctor, StubServer.register needs a secret code it still holds and removes the
        // code once used. A doctor id already held by another user is refused.
        auth.view<View>(form, R.id.registerBtn).performClick()

        // the new doctor is signed in once, its profile fetched, then back to the login screen
        val next = start.follow(auth)
        // The server logs "registered <type> <mobile> (user N)". The trailing space in the prefix
        // keeps a longer number that starts with the same digits from matching.
        assertTrue(start.server.log().any { it.startsWith("registered doctor +8801712345678 ") })
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(next))
    }

    @Test
    fun anInternRegistersWithTheFormsValuesAndReachesTheMainScreen() {
        val auth = signUpAs("+8801712345679", R.id.internBtn)
        val form = "InternRegFragment"
        assertEquals("+8801712345679", auth.view<TextView>(form, R.id.phoneNumberTv).text.toString())
        auth.view<EditText>(form, R.id.secretCodeEt).setText("WELCOME-DOC-2024")
        auth.view<EditText>(form, R.id.fullNameEt).setText("Farhana Islam")
        auth.view<EditText>(form, R.id.batchNumberEt).setText("K-78")
        auth.view<EditText>(form, R.id.emailEt).setText("farhana@mail.example")
        auth.view<View>(form, R.id.dobTv).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        auth.view<EditText>(form, R.id.medicalCollegeAT).setText("Sylhet MAG Osmani Medical College")
        auth.view<EditText>(form, R.id.passwordEt).setText("intern77")
        auth.view<View>(form, R.id.registerBtn).performClick()

        // signed in with the new password, the session kept for the next start, then the main screen
        val next = start.follow(auth)
        assertTrue(AppStart.screenName(next), next is MainActivity)
        // The session flag is read straight from the app's preferences, the same file the session
        // tests use.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("medinc_preferences", 0).getBoolean("loginStatus", false))
        val recorded = start.server.profileOf("+8801712345679")!!
        // profileOf gives the profile as the server would send it. The keys are mapped in order to
        // their recorded values, so one assertion compares every field, including the camel-case
        // batchNumber key next to the snake-case ones.
        assertEquals(listOf("intern", "Farhana Islam", "K-78", "Sylhet MAG Osmani Medical College", "farhana@mail.example", "1995-02-01"),
            listOf("user_type", "name", "batchNumber", "medical_collage", "email", "dob").map { recorded[it] })
    }

    @Test
    fun aStaffMemberRegistersWithTheSeededEmployeeIdAndReachesTheMainScreen() {
        val auth = signUpAs("+8801712345680", R.id.medincBtn)
        val form = "MedincRegFragment"
        // leaving the employee id field looks the name up
        val employeeId = auth.view<EditText>(form, R.id.inceptaIdEt)
        employeeId.requestFocus()
        // On losing focus, the employee id is looked up through StubServer.empNameById, which
        // answers 404 for an id not among the seed's employees.
        employeeId.setText("1002")
        employeeId.clearFocus()
        start.follow(auth, 4000)
        assertEquals("Shirin Akter", auth.view<EditText>(form, R.id.fullNameEt).text.toString())
        // No secret code is typed. For staff the server checks the employee id and refuses one
        // already registered; it checks a secret code only when one is given.
        auth.view<EditText>(form, R.id.passwordEt).setText("staff777")
        auth.view<View>(form, R.id.registerBtn).performClick()

        val next = start.follow(auth)
        assertTrue(AppStart.screenName(next), next is MainActivity)
        val recorded = start.server.profileOf("+8801712345680")!!
        // For staff the server stores the employee id in doctor_id and copies zone_code from the
        // employee's seed row.
        assertEquals(listOf("incepta", "Shirin Akter", "1002", "CTG-02"),
            listOf("user_type", "name", "doctor_id", "zone_code").map { recorded[it] })
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val auth = start.launch()
        auth.findViewById<View>(R.id.forgotPassTv).performClick()
        start.follow(auth, 4000)
        // the phone check in front takes a tap that falls on the login's LOGIN button below it
        val loginBtn = auth.view<View>("LoginFragment", R.id.loginBtn)
        // This is the button's centre in window coordinates. Dispatching the down and up events
        // through the decor view lets the view on top at that point take them, as a finger would;
        // performClick on the button would go past the phone check in front.
        val at = IntArray(2).also { loginBtn.getLocationInWindow(it) }
        val x = at[0] + loginBtn.width / 2f
        val y = at[1] + loginBtn.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            auth.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        start.follow(auth, 4000)
        // No validation error and no "login" line show that the tap never reached the login form.
        assertEquals(null, auth.view<EditText>("LoginFragment", R.id.phoneEt).error)
        assertTrue(start.server.log().none { it.startsWith("login ") })
        verifyPhone(auth, "+8801711000001")

        val form = "ForgotPasswordFragment"
        // The reset form comes up with the number just verified.
        assertEquals("+8801711000001", auth.view<EditText>(form, R.id.phoneEt).text.toString())
        auth.view<View>(form, R.id.verifyPhoneBtn).performClick()
        start.follow(auth, 4000)
        auth.view<EditText>(form, R.id.newPasswordEt).setText("fresh456")
        auth.view<EditText>(form, R.id.confirmPasswordEt).setText("fresh456")
        // StubServer.changePassword accepts only while an OTP for the mobile is still stored, then
        // removes it. The new password must have at least six characters, as "fresh456" does.
        auth.view<View>(form, R.id.resetPassBtn).performClick()
        val login = start.follow(auth, 4000)
        // The server logs this line only after the new hash is stored.
        assertTrue(start.server.log().contains("password changed for +8801711000001"))

        // Logs in from the login screen the reset returned to, using the new password.
        val main = start.logIn(login, "01711000001", "fresh456")
        assertTrue(AppStart.screenName(main), main is MainActivity)
    }
}
