package tech.gartaro.medinc.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featincepta.home.CaptureActivityPortrait
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * The staff dashboard's other lists (my zone, interns, unregistered doctors) and verifying a doctor
 * by QR code, as the seeded staff member (employee 1001, zone DHK-01) reaches them from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class StaffListsJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    @Test
    fun myZoneListAndItsSearch() {
        val dashboard = openDashboard()
        val list = openList(dashboard, R.id.myZoneCv, "MelraRaListFragment", R.id.weldeTorListRv)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).contains("Dr. Nusrat Jahan"))

        // Dr. Kamal Hossain is in DHK-01 but not registered; a new search starts over from page 1
        search(dashboard, "Kamal")
        assertTrue(texts(dashboard).contains(dashboard.getString(R.string.no_reg_doctor_found)))
        search(dashboard, "Nusrat")
        assertTrue(texts(dashboard).contains("Dr. Nusrat Jahan"))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun internListAndItsSearch() {
        registerIntern()
        val dashboard = openDashboard()
        // the seeded intern and the one just registered
        assertEquals("2", dashboard.findViewById<TextView>(R.id.registerInternCount).text.toString())
        val list = openList(dashboard, R.id.registerInternCv, "RegInternListFragment", R.id.regInternListRv)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).contains("Dr. Sadia Rahman"))

        search(dashboard, "Kamal")
        assertTrue(texts(dashboard).contains(dashboard.getString(R.string.no_reg_doctor_found)))
        search(dashboard, "Sadia")
        assertTrue(texts(dashboard).contains("Dr. Sadia Rahman"))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun unregisteredListAndItsSearch() {
        val dashboard = openDashboard()
        val list = openList(dashboard, R.id.unregisterCv, "UnregisterListFragment", R.id.unregisterListRv)
        // seed: four doctors, Dr. Nusrat Jahan (D-1001) has registered
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).containsAll(listOf("D-1002", "Dr. Farhana Islam")))

        search(dashboard, "Mahmud")
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).containsAll(listOf("D-1004", "Dr. Mahmudul Hasan")))
    }

    @Test
    fun verifyingAScannedDoctorRewardsTheStaffMember() {
        val internId = registerIntern()
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.verifyDoctorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the scanner's capture activity, started for its result (not run here: it needs a camera)
        val scan = shadowOf(dashboard).nextStartedActivity
        assertEquals(CaptureActivityPortrait::class.java.name, scan.component!!.className)

        // the capture activity's result for a QR code holding the intern's user id (QrCodeFragment)
        val result = Intent(Intents.Scan.ACTION)
            .putExtra(Intents.Scan.RESULT, internId)
            .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE")
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, result)
        val message = "Dr. Sadia Rahman is verified."
        val deadline = System.currentTimeMillis() + 10_000
        while (!texts(dashboard).contains(message) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(texts(dashboard).toString(), texts(dashboard).contains(message))
        assertTrue(start.server.log().contains("doctor $internId verified by staff 2"))

        // the new points (10 a doctor) open with the my-zone list
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("medinc_preferences", 0)
        assertEquals(10, prefs.getInt("rewardsPoint", 0))
        openList(dashboard, R.id.myZoneCv, "MelraRaListFragment", R.id.weldeTorListRv)
        assertEquals("10", dashboard.findViewById<TextView>(R.id.rewardsPointTv).text.toString())
    }

    private fun openDashboard(): Activity = start.openFromDrawer(start.logIn("01711000100", "staff123"), R.id.navDashboard)

    private fun openList(dashboard: Activity, card: Int, fragment: String, list: Int): RecyclerView {
        dashboard.findViewById<View>(card).performClick()
        start.follow(dashboard)
        assertEquals("InceptaActivity > $fragment", AppStart.screenName(dashboard))
        return dashboard.findViewById(list)
    }

    /** Opens the search bar from the toolbar's menu and searches for [text]. */
    private fun search(dashboard: Activity, text: String) {
        dashboard.findViewById<Toolbar>(R.id.topAppBarL).menu.performIdentifierAction(R.id.searchMenu, 0)
        dashboard.findViewById<EditText>(R.id.searchEt).setText(text)
        dashboard.findViewById<View>(R.id.searchIv).performClick()
        start.follow(dashboard, 5_000)
    }

    private fun texts(dashboard: Activity) = AppStart.visibleTexts(dashboard.window.decorView)

    /** An intern signs up with the seeded secret code and waits for a staff member; returns the user id. */
    private fun registerIntern(): String {
        val form = "user_type=intern&name=Dr.+Sadia+Rahman&mobile=%2B8801711000201&password=intern123&secret=WELCOME-DOC-2024"
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(start.server.baseUrl() + "api/v1/registration"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString())
        val line = start.server.log().single { it.startsWith("registered intern +8801711000201 ") }
        return line.substringAfter("(user ").removeSuffix(")")
    }
}
