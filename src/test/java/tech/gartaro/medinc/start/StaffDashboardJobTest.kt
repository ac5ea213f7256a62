/*
 * These tests sign in as the staff member and open the dashboard from the drawer. They check its
 * counts, the list screens behind its cards, and the search on a list. They also check that
 * neither recreation nor returning from a list reopens a list or adds LiveData observers. The
 * counts come from StubServer.regStats, which counts four groups. Doctors and interns are counted
 * by user type. The zone count is registered doctors sharing the staff member's non-empty zone
 * code. The last count is seed doctors whose doctor id no user holds.
 */
package tech.gartaro.medinc.start

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featincepta.InceptaActivity

/** The staff dashboard as the seeded staff member (employee 1001, zone DHK-01) reaches it from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class StaffDashboardJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    @Test
    fun dashboardCountsAndTheRegisteredDoctorsListWithItsSearch() {
        // The dashboard's data routes answer 403 to any user who is not staff, so this sign-in
        // must be the staff member's.
        val dashboard = start.openFromDrawer(start.logIn("01711000100", "staff123"), R.id.navDashboard)
        assertTrue(AppStart.screenName(dashboard), dashboard is InceptaActivity)
        fun text(id: Int) = dashboard.findViewById<TextView>(id).text.toString()
        // stubs/: one registered doctor and the staff member of DHK-01, one intern; three seeded doctors not registered
        assertEquals("DHK-01", text(R.id.myZoneCodeTv))
        assertEquals("1", text(R.id.myZoneCountTv))
        assertEquals("1", text(R.id.registerDoctorCount))
        assertEquals("1", text(R.id.registerInternCount))
        assertEquals("3", text(R.id.unregisterCount))

        dashboard.findViewById<View>(R.id.registerDoctorCv).performClick()
        start.follow(dashboard)
        assertEquals("InceptaActivity > RegisterDoctorListFragment", AppStart.screenName(dashboard))
        // The same RecyclerView instance is read again after the search closes.
        val list = dashboard.findViewById<RecyclerView>(R.id.weldeTorListRv)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(AppStart.visibleTexts(list).contains("Dr. Nusrat Jahan"))

        // The search menu item toggles the search bar: this call opens it and the same call
        // further down closes it.
        dashboard.findViewById<Toolbar>(R.id.topAppBarL).menu.performIdentifierAction(R.id.searchMenu, 0)
        dashboard.findViewById<EditText>(R.id.searchEt).setText("Kamal")
        // The server searches only registered doctors, matching a case-insensitive part of the
        // name, mobile or doctor id. A doctor known only from the seed list is therefore not
        // found, and the empty-result text shows.
        dashboard.findViewById<View>(R.id.searchIv).performClick()
        start.follow(dashboard)
        assertTrue(AppStart.visibleTexts(dashboard.window.decorView)
            .contains(dashboard.getString(R.string.no_reg_doctor_found)))
        // closing the search shows the full list again
        dashboard.findViewById<Toolbar>(R.id.topAppBarL).menu.performIdentifierAction(R.id.searchMenu, 0)
        start.follow(dashboard)
        assertTrue(AppStart.visibleTexts(list).contains("Dr. Nusrat Jahan"))
    }

    @Test
    fun aRecreatedDashboardShowsItsStatusOnceAndOpensNoListByItself() {
        // Recreated right after opening, before any card is tapped.
        val dashboard = start.recreate(start.openFromDrawer(start.logIn("01711000100", "staff123"), R.id.navDashboard))
        assertEquals("InceptaActivity > InceptaRegStatusFragment", AppStart.screenName(dashboard))

        // the my-zone list, left with back; a recreation afterwards opens it no more
        dashboard.findViewById<View>(R.id.myZoneCv).performClick()
        start.follow(dashboard)
        assertEquals("InceptaActivity > MelraRaListFragment", AppStart.screenName(dashboard))
        (dashboard as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        start.follow(dashboard)
        assertEquals("InceptaActivity > InceptaRegStatusFragment", AppStart.screenName(start.recreate(dashboard)))
    }

    @Test
    fun theDashboardAddsNoObserverEachTimeItComesBackFromAList() {
        val dashboard = start.openFromDrawer(start.logIn("01711000100", "staff123"), R.id.navDashboard) as FragmentActivity
        val status = dashboard.supportFragmentManager.findFragmentByTag("InceptaRegStatusFragment")!!
        // The count is taken before the round trips, so any observer added on returning would show
        // as a difference.
        val observers = AppStart.liveDataObservers(status)
        // Two round trips to a list and back, so an observer added on each return would grow the
        // count.
        repeat(2) {
            dashboard.findViewById<View>(R.id.registerDoctorCv).performClick()
            start.follow(dashboard)
            dashboard.onBackPressedDispatcher.onBackPressed()
            start.follow(dashboard)
        }
        // The zone count still shows after coming back twice.
        assertEquals("1", dashboard.findViewById<TextView>(R.id.myZoneCountTv).text.toString())
        assertEquals(observers, AppStart.liveDataObservers(status))
    }
}
