/*
 * Tests the common screens reached from the main screen's drawer. Each test logs in as the seeded
 * doctor through AppStart against the stub server, then follows the app until it settles. Checks
 * read what the app leaves behind: shown texts, the stub server's log, intents handed to other
 * apps, shared preferences and a fragment's LiveData observers.
 */
package tech.gartaro.medinc.start

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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

/** The common screens (CommonActivity) as the seeded doctor reaches them from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class CommonJobsTest {
    /**
     * This is created with the test instance, so the stub server runs and the app's hosts point at
     * it before any test body starts.
     */
    private val start = AppStart.withStubServer()
    /**
     * This is the app's own preferences file, read here for the date of birth and the user id it
     * stores. Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("medinc_preferences", 0)

    /**
     * Closes the opened activities, stops the stub server, resets WorkManager and rethrows any
     * crash the app reported. A main-thread exception therefore fails the test even after its
     * assertions passed.
     */
    @After
    fun stop() = start.stop()

    private fun texts(activity: Activity) = AppStart.visibleTexts(activity.window.decorView)

    @Test
    fun profileShowsTheUserAndSendsTheUpdatedForm() {
        val main = start.logIn()
        val profile = start.openFromDrawer(main, R.id.navProfile)
        assertEquals("CommonActivity > ProfileUpdateFragment", AppStart.screenName(profile))
        assertTrue(texts(profile).containsAll(listOf("Dr. Nusrat Jahan", "+8801711000001", "ID: D-1001", "nusrat@mail.example")))

        // the seeded doctor has no address yet; the picked date of birth is 5 March 1986
        profile.findViewById<EditText>(R.id.divisionAt).setText("Dhaka")
        profile.findViewById<EditText>(R.id.districtAt).setText("Gazipur")
        profile.findViewById<EditText>(R.id.chamberAddressEt).setText("House 7, Road 2, Tongi")
        profile.findViewById<View>(R.id.dobTv).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so month 2 is March and the field must read 1986-03-05.
        picker.updateDate(1986, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1986-03-05", profile.findViewById<TextView>(R.id.dobTv).text.toString())

        profile.findViewById<View>(R.id.updateBtn).performClick()
        // follow runs the looper until no new activity has started for three seconds (twenty at
        // most). That gives the update and the profile fetch after it time to finish.
        start.follow(profile)
        // after the update the app fetches the profile again: it stores it and fills the form
        // from it, so the address the seeded doctor lacked shows only if the server kept it
        assertEquals("1986-03-05", prefs.getString("dateOfBirth", null))
        val shown = texts(profile)
        assertTrue(shown.toString(), shown.containsAll(listOf("1986-03-05", "Gazipur", "House 7, Road 2, Tongi")))
    }

    @Test
    fun contactSendsAMailFromTheUsersAddress() {
        val contact = start.openFromDrawer(start.logIn(), R.id.navContact)
        assertEquals("CommonActivity > ContactFragment", AppStart.screenName(contact))
        assertTrue(texts(contact).containsAll(listOf("Dr. Nusrat Jahan", "nusrat@mail.example", "+8801711000001")))

        contact.findViewById<EditText>(R.id.subjectEt).setText("Sample request")
        contact.findViewById<EditText>(R.id.bodyEt).setText("Please send samples of the new antibiotic.")
        contact.findViewById<View>(R.id.sendBtn).performClick()
        start.follow(contact)
        // The whole log is the failure message, so a miss shows what the stub server did receive.
        assertTrue(start.server.log().toString(), start.server.log().any {
            it.startsWith("mail ") && it.endsWith(" from nusrat@mail.example to dev@company.example: Sample request")
        })
        assertEquals("", contact.findViewById<EditText>(R.id.subjectEt).text.toString())
    }

    @Test
    fun helpAndAboutShowTheirPages() {
        val main = start.logIn()
        for ((item, content) in listOf(R.id.navHelp to "Use Forgot password", R.id.navAbout to "About Medinc")) {
            val page = start.openFromDrawer(main, item)
            // shownPage takes loadDataWithBaseURL's text as given, and otherwise decodes
            // loadData's text up to its first '#'.
            val html = AppStart.shownPage(page.findViewById(R.id.webView))
            assertTrue(html, html.contains(content))
        }
    }

    @Test
    fun aHelpPageWithAHashAndAPercentShowsWhole() {
        val seed = start.seed()
        // Through loadData the page would stop at "Dial *123" and treat the '%' as the start of an
        // escape. The full sentence shows only if the app's way of loading keeps both characters.
        seed.addProperty("help_page", "<h3>Help</h3><p>Dial *123# for the hotline, 100% free. Use Forgot password to get a code by SMS.</p>")
        val page = start.openFromDrawer(start.logIn(), R.id.navHelp)
        val html = AppStart.shownPage(page.findViewById(R.id.webView))
        assertTrue(html, html.contains("Dial *123# for the hotline, 100% free. Use Forgot password"))
    }

    @Test
    fun aRecreatedProfileShowsOnceAndOpensNoQrCodeByItself() {
        // recreate catches the activity built in place of the old one through lifecycle callbacks,
        // then follows it.
        val profile = start.recreate(start.openFromDrawer(start.logIn(), R.id.navProfile)) as FragmentActivity
        assertEquals("CommonActivity > ProfileUpdateFragment", AppStart.screenName(profile))
        val form = profile.supportFragmentManager.findFragmentByTag("ProfileUpdateFragment")!!
        val observers = AppStart.liveDataObservers(form)

        // the QR code and back, twice: the form adds no observer each time its view comes back
        repeat(2) {
            profile.findViewById<View>(R.id.displayQrBtn).performClick()
            start.follow(profile)
            assertEquals("CommonActivity > QrCodeFragment", AppStart.screenName(profile))
            profile.onBackPressed()
            start.follow(profile)
        }
        assertEquals("CommonActivity > ProfileUpdateFragment", AppStart.screenName(profile))
        assertEquals(observers, AppStart.liveDataObservers(form))
        // a recreation afterwards opens the QR code no more
        assertEquals("CommonActivity > ProfileUpdateFragment", AppStart.screenName(start.recreate(profile)))
    }

    @Test
    fun inviteSharesAFreshSecretCode() {
        val invite = start.openFromDrawer(start.logIn(), R.id.navInvite)
        assertEquals("CommonActivity > InviteFragment", AppStart.screenName(invite))

        invite.findViewById<View>(R.id.inviteBtn).performClick()
        start.follow(invite)
        // This is the word after "secret code " in the one log line that starts with it. single()
        // fails the test on none or several such lines.
        val code = start.server.log().single { it.startsWith("secret code ") }.split(" ")[2]
        // follow keeps intents without a component in external instead of starting them. Exactly
        // one, the share, is expected.
        val share = start.external.single()
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must carry, in double quotes, the same code the stub server logged.
        assertTrue(text, text.startsWith("Dr. Nusrat Jahan invites you") && text.contains("\"$code\""))
    }

    @Test
    fun qrCodeShowsTheUsersId() {
        val qr = start.openFromDrawer(start.logIn(), R.id.navQrCode)
        assertEquals("CommonActivity > QrCodeFragment", AppStart.screenName(qr))
        val bitmap = (qr.findViewById<ImageView>(R.id.qrCodeIv).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // QRCodeReader.decode throws when it finds no code, which fails the test before the
        // equality check.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(prefs.getInt("id", 0).toString(), read.text)
        // Rules out a pass where no id was stored and the code read 0, the default both reads fall
        // back to.
        assertTrue(prefs.getInt("id", 0) > 0)
    }
}
