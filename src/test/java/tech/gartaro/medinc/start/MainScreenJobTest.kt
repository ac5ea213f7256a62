/*
 * Exercises the main screen after login against a stub server: home content, bottom-bar counters
 * fed by pushes, drawer logout, the update dialog and an intern's upgrade to doctor. Where a test
 * needs particular data, it sets the stub first, then logs in through AppStart, taps views and
 * follows the app to whatever it opens. Session values and counters are checked in the
 * shared-preferences file the app writes.
 */
package tech.gartaro.medinc.start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.gartaro.medinc.R
import tech.gartaro.medinc.featcommon.main.MainActivity
import tech.gartaro.medinc.service.FirebaseNotificationService

/** The main screen: its home page, bottom bar and counters, logout, update dialog, and the intern's upgrade at login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class MainScreenJobTest {
    private val start = AppStart.withStubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the file from the current application and sees every write
     * made since.
     */
    private val prefs get() = app.getSharedPreferences("medinc_preferences", 0)

    @After
    fun stop() = start.stop()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps [view] and lets the app open what it opens; returns the screen in front. */
    private fun tap(from: Activity, view: View): Activity {
        view.performClick()
        return start.follow(from, 5_000)
    }

    @Test
    fun homeShowsTheSlidesTheTwoLatestEventsLiveCricketAndTodaysRamadanTimes() {
        // The stub's day is fixed before login, so the Ramadan times asserted below are those the
        // stub holds for that day.
        start.server.today = "2025-03-03"
        val main = start.logIn()
        // The stub serves three slides.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.imageSliderVp).adapter!!.itemCount)
        // the latest events with a picture, newest first
        assertEquals("CME: Pediatric emergencies", text(main, R.id.eventTitle1Tv))
        assertEquals("Hands-on workshop", text(main, R.id.eventSubTitle1Tv))
        assertEquals("Dhaka Medical Congress", text(main, R.id.eventTitle2Tv))
        // isShown is true only if the view and all its ancestors are visible, so the whole cricket
        // section must be showing.
        assertTrue(main.findViewById<View>(R.id.cricketLiveScoreLL).isShown)
        assertEquals(listOf("ICC World Cup Women", "Bangladesh Women", "212/7", "India Women", "145/4"),
            listOf(R.id.cricketLeaugeName, R.id.team1NameTv, R.id.team1ScoreTv, R.id.team2NaTv, R.id.team2ScoreTv)
                .map { text(main, it) })
        assertTrue(main.findViewById<View>(R.id.ramadanCl).isShown)
        assertEquals("04:57 AM", text(main, R.id.sehriEndsTimeTv))
        assertEquals("06:06 PM", text(main, R.id.iftarStartTimeTv))
    }

    @Test
    fun homeEventCardsBannerAndSlidesOpenWhatTheyShow() {
        val main = start.logIn()
        // Reads what the WebView of a details screen displays, through AppStart.shownPage.
        fun page(activity: Activity) = AppStart.shownPage(activity.findViewById(R.id.webView))

        val event = tap(main, main.findViewById(R.id.event2Cl))
        assertEquals("NewsActivity > EventDetailsFragment", AppStart.screenName(event))
        // The loaded page is the failure message, so a miss shows what was actually displayed.
        assertTrue(page(event), page(event).contains("Annual congress with 40 sessions."))
        // the banner names news 1
        val news = tap(main, main.findViewById(R.id.adsBannerIv))
        assertEquals("NewsActivity > NewsDetailsFragment", AppStart.screenName(news))
        assertTrue(page(news), page(news).contains("revised guideline on hypertension"))
        // the first slide is a quiz
        val slides = main.findViewById<ViewPager2>(R.id.imageSliderVp).getChildAt(0) as RecyclerView
        val quiz = tap(main, slides.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(quiz))
    }

    @Test
    fun pushesCountOnTheBottomBarAndEachItemOpensItsScreenAndClearsItsCount() {
        start.logIn()
        // a push of each kind, received by the app's messaging service
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        // Each of the four typed pushes adds one to its own item, and all five, other included,
        // add to the alert item, giving the 1, 1, 1, 1, 5 below.
        for (type in listOf("news", "event", "quiz", "game", "other")) {
            service.onMessageReceived(RemoteMessage.Builder("medinc@fcm.googleapis.com")
                .addData("title", "New $type").addData("message", "Open the app").addData("type", type).build())
        }
        // the app opened again from the launcher shows the counts
        val main = start.launch()
        assertTrue(AppStart.screenName(main), main is MainActivity)
        assertEquals(listOf("1", "1", "1", "1", "5"),
            listOf(R.id.eventCountTv, R.id.newsCountTv, R.id.quizCountTv, R.id.gamesCountTv, R.id.alertCountTv)
                .map { text(main, it) })

        var opened = main
        // Each item must open its screen and reset its own count key to 0. The -1 default makes a
        // missing key fail, and the key name serves as the failure message.
        for ((item, screen, count) in listOf(
            Triple(R.id.eventLL, "NewsActivity > EventListFragment", "eventNotificationCount"),
            Triple(R.id.newsLL, "NewsActivity > NewsListFragment", "newsNotificationCount"),
            Triple(R.id.quizLL, "QuizActivity > QuizListFragment", "quizNotificationCount"),
            Triple(R.id.gamesLL, "GamesActivity > GameListFragment", "gamesNotificationCount"),
            Triple(R.id.alertLL, "CommonActivity > NotificationFragment", "notificationCount"),
        )) {
            opened = tap(main, main.findViewById(item))
            assertEquals(screen, AppStart.screenName(opened))
            assertEquals(count, 0, prefs.getInt(count, -1))
        }
        // the notification list holds the five pushes
        assertEquals(5, opened.findViewById<RecyclerView>(R.id.notificationListRv).adapter!!.itemCount)
    }

    @Test
    fun logoutFromTheDrawerClearsTheSessionAndShowsTheLoginScreen() {
        val main = start.logIn()
        // performIdentifierAction runs the drawer item's action without opening the drawer.
        main.findViewById<NavigationView>(R.id.mainNV).menu.performIdentifierAction(R.id.navLogout, 0)
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Are you want to logout?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = start.follow(main)
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(login))
        // The main activity is finished, so back from the login screen cannot return to it.
        assertTrue(main.isFinishing)
        assertFalse(prefs.getBoolean("loginStatus", false))
        // The auth key is removed, not only blanked.
        assertFalse(prefs.contains("userAuthKey"))
    }

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdateDialogWhoseButtonOpensTheStore() {
        // The stub advertises a newer version before login, so the update dialog is up once the
        // main screen opens.
        start.server.appSetting("android_v_c", 42)
        val main = start.logIn()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // not a must-update: the dialog can be closed
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_close_btn).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.must_update_tv).visibility)

        dialog.findViewById<View>(R.id.play_store_download_btn).performClick()
        assertFalse(dialog.isShowing)
        // nextStartedActivity takes the intent from Robolectric's record of started activities, so
        // no store app is needed.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!, store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }

    @Test
    fun aSeededInternPastTheInternYearUpgradesToDoctorAtLogin() {
        // The seeded intern's login stays on the login screen and opens the upgrade dialog, a
        // platform AlertDialog unlike the appcompat dialogs elsewhere.
        val login = start.logIn("01711000200", "intern123")
        assertEquals("AuthActivity > LoginFragment", AppStart.screenName(login))
        val upgrade = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The typed doctor id is sent on the positive button, and the next dialog asks the user to
        // confirm the name held for that id.
        upgrade.findViewById<EditText>(R.id.bmdcNumberEt).setText("D-1004")
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        start.follow(login, 5_000)

        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Are you Dr. Mahmudul Hasan?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Confirming saves the user as a doctor with the typed id and a live session, then opens
        // the main screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val main = start.follow(login)
        assertTrue(AppStart.screenName(main), main is MainActivity)
        assertEquals("doctor", prefs.getString("userType", null))
        assertEquals("D-1004", prefs.getString("doctorId", null))
        assertTrue(prefs.getBoolean("loginStatus", false))
    }
}
