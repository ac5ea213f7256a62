/*
 * Drives the games screens end to end under Robolectric against a stub server. Each test logs in
 * as the seeded doctor, taps views, and checks three things: the screen in front, the texts shown,
 * and the lines the stub logged for each submission. The private helpers must run in order.
 * openGames returns the games activity, playWordGame leaves it on the finish screen, and only from
 * there does watchVideo reach the video fragment. Points build up within a test: 20 for the word
 * game, 10 each for the puzzle and wisdom games, and 5 for a watched video.
 */
package tech.gartaro.medinc.start

import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.GameVideoFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import game.GameViewModel
import java.net.URI
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class GameJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppStart and stub
     * server, and the totals asserted below build up within one test only.
     */
    private val start = AppStart.withStubServer()

    /**
     * Runs after every test, passed or failed, so the stub is stopped and any main-thread crash
     * kept by HostedMedincApp still fails the test.
     */
    @After
    fun stop() = start.stop()

    /**
     * findViewById returns a platform type here, so an id absent from the current layout ends in a
     * NullPointerException rather than an empty string.
     */
    private fun text(games: android.app.Activity, id: Int) = games.findViewById<TextView>(id).text.toString()

    /** Opens the games screen as the seeded doctor. */
    private fun openGames(): android.app.Activity {
        // The login yields the main activity that Navigator.openGames needs; follow then returns
        // the games activity it started.
        val main = start.logIn("01711000001", "doctor123")
        Navigator.openGames(main)
        return start.follow(main)
    }

    /** Word game: a countdown, one tap per question, the last tap submits; ends on the finish screen. */
    private fun playWordGame(games: android.app.Activity) {
        // Every tap that changes screen or reaches the stub is followed by start.follow before the
        // screen is checked.
        games.findViewById<View>(R.id.wordGameView).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > WordGameFragment", AppStart.screenName(games))
        // The shown text is passed as the message, so a failure prints what the countdown actually
        // read.
        assertTrue(text(games, R.id.timeLeftTv), text(games, R.id.timeLeftTv).startsWith("Time left: "))
        assertTrue("Question 1 of 2" in AppStart.visibleTexts(games.window.decorView))
        // The first tap only moves to question 2, which is asserted straight away with no follow
        // in between.
        games.findViewById<View>(R.id.question1Btn).performClick()
        assertTrue("Question 2 of 2" in AppStart.visibleTexts(games.window.decorView))
        // The second and last tap sends both answers, so the follow after it waits for the finish
        // screen.
        games.findViewById<View>(R.id.question2Btn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        // 2 correct answers give 20 points, so 10 each. The whole log is the failure message, so a
        // miss prints every line the stub recorded.
        assertTrue(start.server.log().toString(), start.server.log().any { "game 1 submitted by user 1: 2/2 correct, 20 points" in it })
    }

    /** Taps Watch on the finish screen; returns the video screen, whose player plays the game's video. */
    private fun watchVideo(games: android.app.Activity): GameVideoFragment {
        games.findViewById<View>(R.id.watchBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameVideoFragment", AppStart.screenName(games))
        // player!! fails if no player is attached to the view. The media URI must be the stub's
        // base URL plus the game's video path, so the video is fetched from the stub.
        val player = games.findViewById<PlayerView>(R.id.video_view).player!!
        assertEquals(start.server.baseUrl() + "storage/videos/word-game.mp4",
            player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // single() requires exactly one fragment in the manager, so a finish fragment still
        // attached would fail the cast path here.
        return (games as FragmentActivity).supportFragmentManager.fragments.single() as GameVideoFragment
    }

    @Test
    fun theDoctorWatchesTheVideoAfterAGameAndEarnsItsPoints() {
        val games = openGames()
        playWordGame(games)
        // the player can't play the stream to its end here: its end is reported as the player does
        (watchVideo(games) as Player.Listener).onPlaybackStateChanged(Player.STATE_ENDED)
        // Lets the app send the video-played call, toast, and go back to the list before any of
        // that is checked.
        start.follow(games, 5_000)
        assertTrue(start.server.log().toString(), start.server.log().any { "game 1 video played by user 1: 5 points" in it })
        // Compared word for word, so the toast text must stay exactly as the app shows it.
        assertEquals("Congratulations! You have earn 5 points!", ShadowToast.getTextOfLatestToast())
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
        assertEquals("Total points: 25", text(games, R.id.totalPointsTv))
    }

    @Test
    fun aVideoEndWithoutTheServerOffersRetry() {
        val games = openGames()
        playWordGame(games)
        val video = watchVideo(games)
        start.server.stop()
        video.onPlaybackStateChanged(Player.STATE_ENDED)
        start.follow(games, 5_000)
        // The cast requires the appcompat AlertDialog; a platform dialog would fail here.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("No internet connection, try again!", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Retry sits on the negative button, so that is the one the test reads.
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertEquals("GamesActivity > GameVideoFragment", AppStart.screenName(games))
    }

    @Test
    fun theDoctorPlaysTheWordPuzzleAndWisdomGamesAndTopsTheLeaderboard() {
        val games = openGames()
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
        // The stub starts each test with no points for the doctor.
        assertEquals("Total points: 0", text(games, R.id.totalPointsTv))
        // The three tiles must carry these titles, in this order of ids.
        assertEquals(listOf("Word game", "Picture puzzle", "Wisdom game"),
            listOf(R.id.wordGameTitleTv, R.id.puzzleGameTitleTv, R.id.obroNiaTitleTv).map { text(games, it) })

        playWordGame(games)

        // puzzle: picking an option answers at once
        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        // Skip on a finish screen goes back to the list, and each next game is started from there.
        games.findViewById<View>(R.id.puzzleGameView).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > PuzzleGameFragment", AppStart.screenName(games))
        assertTrue("Which sign is shown?" in AppStart.visibleTexts(games.window.decorView))
        // Setting isChecked answers the question with no button press. A and C answer the two
        // questions, and the logged 1/2 correct, 10 points means one of them is scored wrong.
        games.findViewById<RadioButton>(R.id.answerOptionA).isChecked = true
        games.findViewById<RadioButton>(R.id.answerOptionC).isChecked = true
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        assertTrue(start.server.log().toString(), start.server.log().any { "game 2 submitted by user 1: 1/2 correct, 10 points" in it })

        // wisdom: back asks before quitting; tapping an option answers, the last answer submits
        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        games.findViewById<View>(R.id.obroNiaView).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > ObroNiaFragment", AppStart.screenName(games))
        // The single wisdom question and its three options, read by id in order.
        assertEquals(listOf("Vitamin deficient in scurvy?", "Vitamin A", "Vitamin C", "Vitamin D"),
            listOf(R.id.questionTv, R.id.questionOptionA, R.id.questionOptionB, R.id.questionOptionC).map { text(games, it) })
        // the system back and the toolbar's Back button ask the same
        val toolbarBack = ArrayList<View>().also {
            // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches the toolbar's up button by its
            // description. single() asserts there is exactly one such view.
            games.window.decorView.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        // Each way back is tried on the same running game. If the negative button of either quit
        // dialog ended the game, the screen check below would fail and the next pass would have no
        // game to leave.
        for (goBack in listOf({ (games as FragmentActivity).onBackPressedDispatcher.onBackPressed() }, { toolbarBack.performClick() })) {
            goBack()
            val quit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(quit.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Are you sure you want to quit the game?"))
            quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            start.follow(games, 1_000)
            assertEquals("GamesActivity > ObroNiaFragment", AppStart.screenName(games))
        }
        // Option B answers the only question, and the logged 1/1 correct, 10 points shows it
        // scored as right.
        games.findViewById<View>(R.id.questionOptionB).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        assertTrue(start.server.log().toString(), start.server.log().any { "game 3 submitted by user 1: 1/1 correct, 10 points" in it })

        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        // 20 + 10 + 10 = 40. No video was watched in this test, so no video points are added.
        assertEquals("Total points: 40", text(games, R.id.totalPointsTv))
        games.findViewById<View>(R.id.topScorerBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameLeaderboardFragment", AppStart.screenName(games))
        // One row, since the seeded doctor is the only player on this stub, and that doctor's name
        // must be visible.
        assertEquals(1, games.findViewById<RecyclerView>(R.id.leaderboardRv).adapter!!.itemCount)
        assertTrue("Dr. Nusrat Jahan" in AppStart.visibleTexts(games.window.decorView))
    }

    /**
     * Gives a game's last answer while stubs/ is down, then, with stubs/ back on its port and what it
     * holds, taps the error view's retry: the answers go out and the finish screen shows.
     */
    private fun lastAnswerFailsThenRetry(games: android.app.Activity, game: Int, lastAnswer: () -> Unit) {
        // The port is read before stopping, so the reopened stub listens at the same address
        // baseUrl gave before.
        val port = URI(start.server.baseUrl()).port
        start.server.stop()
        // With the stub down, the submission fails. Instead of the finish screen, an error view
        // with a retry button must appear.
        lastAnswer()
        start.follow(games, 5_000)
        assertTrue("No internet connection, try again!" in AppStart.visibleTexts(games.window.decorView))
        // listen is found with getDeclaredMethod, made accessible and invoked on the same
        // StubServer object, so the stub comes back with the data it held.
        StubServer::class.java.getDeclaredMethod("listen", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(start.server, port)
        games.findViewById<View>(R.id.retryBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        // Only the game id and user are matched, since scores differ between the three games.
        assertTrue(start.server.log().toString(), start.server.log().any { "game $game submitted by user 1" in it })
        // Returns to the list so the caller can start the next game.
        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
    }

    @Test
    fun retryAfterAFailedSubmissionSendsTheAnswersInEachGame() {
        val games = openGames()
        games.findViewById<View>(R.id.wordGameView).performClick()
        start.follow(games, 5_000)
        // Question 1 is answered while the stub is up; the helper stops the stub before question
        // 2.
        games.findViewById<View>(R.id.question1Btn).performClick()
        lastAnswerFailsThenRetry(games, 1) { games.findViewById<View>(R.id.question2Btn).performClick() }

        games.findViewById<View>(R.id.puzzleGameView).performClick()
        start.follow(games, 5_000)
        // The puzzle's first answer is given with the stub running again after the word game's
        // retry.
        games.findViewById<RadioButton>(R.id.answerOptionA).isChecked = true
        lastAnswerFailsThenRetry(games, 2) { games.findViewById<RadioButton>(R.id.answerOptionC).isChecked = true }

        games.findViewById<View>(R.id.obroNiaView).performClick()
        start.follow(games, 5_000)
        lastAnswerFailsThenRetry(games, 3) { games.findViewById<View>(R.id.questionOptionB).performClick() }
        // Only full answer sets on every retry add up to this total.
        assertEquals("Total points: 40", text(games, R.id.totalPointsTv))
    }

    @Test
    fun aFinishWithoutAVideoLinkOnlyGoesBack() {
        val games = openGames()
        // a submission's answer that names no video
        val result = Gson().fromJson("""{"game_id": 1, "message": "Well done", "status": "success"}""",
            SubmitGameAnswerApiResponse::class.java)
        // ViewModelProvider keyed on the activity returns its activity-scoped GameViewModel.
        // Posting a result there brings up the finish screen with no game played.
        ViewModelProvider(games as FragmentActivity)[GameViewModel::class.java].postSubmitResult(result)
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        // With no video link, Watch only goes back to the list.
        games.findViewById<TextView>(R.id.watchBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
    }

    @Test
    fun theGameListComesBackOnceAfterRotation() {
        // recreate rebuilds the activity as a rotation does, and the list must be the screen shown
        // afterwards.
        val games = start.recreate(openGames())
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
        // the leaderboard, left with back: a recreation afterwards opens it no more
        games.findViewById<View>(R.id.topScorerBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameLeaderboardFragment", AppStart.screenName(games))
        (games as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        start.follow(games, 5_000)
        // A recreation after leaving the leaderboard with back must still show the list: the
        // earlier leaderboard opening is not played again.
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(start.recreate(games)))
    }
}
