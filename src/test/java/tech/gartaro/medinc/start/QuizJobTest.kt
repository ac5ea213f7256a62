/*
 * Drives the quiz screens, and the games list for a pending account, under Robolectric against a
 * stub server. Each test logs in, calls Navigator.openQuiz and follows from the main activity to
 * the quiz activity. It then taps rows and checks options, and reads back screen names, visible
 * texts and the stub's log. Scoring seen here is 10 points per correct answer.
 */
package tech.gartaro.medinc.start

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tech.gartaro.medinc.R

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class QuizJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    @Test
    fun theDoctorAnswersAQuizOneQuestionAtATimeAndTopsTheLeaderboard() {
        val main = start.logIn("01711000001", "doctor123")
        Navigator.openQuiz(main)
        var quiz = start.follow(main)
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(quiz))
        assertEquals("Total points: 0", quiz.findViewById<TextView>(R.id.totalPointsTv).text.toString())
        val list = quiz.findViewById<RecyclerView>(R.id.quizListRv)
        // The stub holds two quizzes.
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        start.follow(quiz, 5_000)
        assertEquals("QuizActivity > QuizQuestionFragment", AppStart.screenName(quiz))
        // A, B and D answer questions 1 to 3, and the logged 2/3 correct, 20 points means one of
        // them is scored wrong. Each pass checks the counter text before answering, and the third
        // Next submits.
        for ((i, option) in listOf(R.id.answerOptionA, R.id.answerOptionB, R.id.answerOptionD).withIndex()) {
            val texts = AppStart.visibleTexts(quiz.window.decorView)
            assertTrue(texts.toString(), "Question ${i + 1} of 3" in texts)
            quiz.findViewById<RadioButton>(option).isChecked = true
            quiz.findViewById<View>(R.id.nextQuestionBtn).performClick()
        }
        start.follow(quiz, 5_000)
        assertEquals("QuizActivity > LanraLiaFragment", AppStart.screenName(quiz))
        // The whole log is the failure message, so a miss prints every recorded line.
        assertTrue(start.server.log().toString(), start.server.log().any { "2/3 correct, 20 points" in it })

        // Home leaves the quiz activity; opening it again from main reloads the list with the new
        // total and position.
        quiz.findViewById<View>(R.id.homeBtn).performClick()
        Navigator.openQuiz(main)
        quiz = start.follow(main)
        assertEquals("Total points: 20", quiz.findViewById<TextView>(R.id.totalPointsTv).text.toString())
        // Position 1, as the seeded doctor is the only player on this stub.
        assertEquals("Your position: 1", quiz.findViewById<TextView>(R.id.positionTv).text.toString())
        quiz.findViewById<View>(R.id.topScorerBtn).performClick()
        start.follow(quiz, 5_000)
        assertEquals("QuizActivity > LeaderboardFragment", AppStart.screenName(quiz))
        assertEquals(1, quiz.findViewById<RecyclerView>(R.id.leaderboardRv).adapter!!.itemCount)
        assertTrue("Dr. Nusrat Jahan" in AppStart.visibleTexts(quiz.window.decorView))
    }

    @Test
    fun aDoctorAwaitingVerificationCannotOpenAQuizOrAGame() {
        // registered with a secret code, not yet verified by staff: "pending"
        val form = "user_type=doctor&name=Dr.+Pending&mobile=%2B8801711000009&password=pending123&secret=WELCOME-DOC-2024"
        // The form goes straight to the stub through the JDK HttpClient, not through the app,
        // leaving the stub with an account whose status is pending.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(start.server.baseUrl() + "api/v1/registration"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString())
        val main = start.logIn("01711000009", "pending123")

        Navigator.openQuiz(main)
        val quiz = start.follow(main)
        // Tapping the first quiz must keep the list on screen and show a dialog whose message
        // starts with the pending notice.
        quiz.findViewById<RecyclerView>(R.id.quizListRv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        start.follow(quiz, 3_000)
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(quiz))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(message.toString(), message.startsWith("Your account status is pending."))

        Navigator.openGames(main)
        val games = start.follow(main)
        // The word game tile is refused the same way: the list stays and a dialog shows.
        games.findViewById<View>(R.id.wordGameView).performClick()
        start.follow(games, 3_000)
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aTapOnARowBeingReboundIsIgnored() {
        val main = start.logIn("01711000001", "doctor123")
        Navigator.openQuiz(main)
        val quiz = start.follow(main)
        val list = quiz.findViewById<RecyclerView>(R.id.quizListRv)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // the list is bound afresh, as a loaded quiz list is, and the row is tapped before the next layout
        list.adapter!!.notifyDataSetChanged()
        row.performClick()
        start.follow(quiz, 3_000)
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(quiz))
        // After follow, the holder from the new layout opens the questions.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        start.follow(quiz, 5_000)
        assertEquals("QuizActivity > QuizQuestionFragment", AppStart.screenName(quiz))
    }

    @Test
    fun theQuizListComesBackOnceAfterRotation() {
        val main = start.logIn("01711000001", "doctor123")
        Navigator.openQuiz(main)
        // The quiz activity is recreated right after it opens, as on rotation, and must show its
        // list.
        val quiz = start.recreate(start.follow(main))
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(quiz))
        // the leaderboard, left with back: a recreation afterwards opens it no more
        quiz.findViewById<View>(R.id.topScorerBtn).performClick()
        start.follow(quiz, 5_000)
        assertEquals("QuizActivity > LeaderboardFragment", AppStart.screenName(quiz))
        (quiz as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        start.follow(quiz, 5_000)
        // A recreation after leaving the leaderboard with back must still show the list, not
        // reopen the leaderboard.
        assertEquals("QuizActivity > QuizListFragment", AppStart.screenName(start.recreate(quiz)))
    }
}
