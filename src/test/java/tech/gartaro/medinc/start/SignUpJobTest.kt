package tech.gartaro.medinc.start

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class SignUpJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    /** A view of the fragment shown under [tag] (the auth screens stack in one container). */
    private fun <T : View> Activity.view(tag: String, id: Int): T =
        (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(id)

    private fun otpFor(phone: String): String =
        start.server.log().last { it.startsWith("OTP for $phone") }.substringAfterLast(": ")

    /** The phone check: the number, then the OTP from stubs/ typed into the dialog. */
    private fun verifyPhone(auth: Activity, phone: String) {
        start.follow(auth, 4000)
        auth.view<EditText>("VerifyPhoneFragment", R.id.phoneEt).setText(phone.removePrefix("+88"))
        auth.view<View>("VerifyPhoneFragment", R.id.verifyPhoneBtn).performClick()
        start.follow(auth, 4000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("OTP dialog shown", dialog.isShowing)
        dialog.findViewById<EditText>(R.id.otpCodeEt).setText(otpFor(phone))
        dialog.findViewById<View>(R.id.verifyOtpBtn).performClick()
        start.follow(auth, 4000)
    }

    @Test
    fun aDoctorVerifiesThePhoneChoosesDoctorAndRegistersWithTheSeededSecretCode() {
        val auth = start.launch()
        auth.findViewById<View>(R.id.registerTv).performClick()
        verifyPhone(auth, "+8801712345678")

        auth.view<View>("UserTypeFragment", R.id.doctorBtn).performClick()
        start.follow(auth, 4000)
        val form = "FenveDorFragment"
        assertEquals("+8801712345678", auth.view<TextView>(form, R.id.phoneNumberTv).text.toString())
        // leaving the doctor id field looks the name up
        val doctorId = auth.view<EditText>(form, R.id.doctorIdEt)
        doctorId.requestFocus()
        doctorId.setText("D-1002")
        doctorId.clearFocus()
        start.follow(auth, 4000)
        assertEquals("Dr. Kamal Hossain", auth.view<EditText>(form, R.id.fullNameEt).text.toString())
        auth.view<EditText>(form, R.id.secretCodeEt).setText("WELCOME-DOC-2024")
        auth.view<View>(form, R.id.dobTv).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        auth.view<EditText>(form, R.id.specialistAT).setText("Medicine")
        auth.view<EditText>(form, R.id.passwordEt).setText("secret77")
        auth.view<View>(form, R.id.registerBtn).performClick()

        // the new doctor is signed in once, its profile fetched, then back to the login screen
        val next = start.follow(auth)
        assertTrue(start.server.log().any { it.startsWith("registered doctor +8801712345678 ") })
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(next))
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatLogsIn() {
        val auth = start.launch()
        auth.findViewById<View>(R.id.forgotPassTv).performClick()
        verifyPhone(auth, "+8801711000001")

        val form = "ForgotPasswordFragment"
        assertEquals("+8801711000001", auth.view<EditText>(form, R.id.phoneEt).text.toString())
        auth.view<View>(form, R.id.verifyPhoneBtn).performClick()
        start.follow(auth, 4000)
        auth.view<EditText>(form, R.id.newPasswordEt).setText("fresh456")
        auth.view<EditText>(form, R.id.confirmPasswordEt).setText("fresh456")
        auth.view<View>(form, R.id.resetPassBtn).performClick()
        val login = start.follow(auth, 4000)
        assertTrue(start.server.log().contains("password changed for +8801711000001"))

        val main = start.logIn(login, "01711000001", "fresh456")
        assertTrue(AppStart.screenName(main), main is MainActivity)
    }
}
