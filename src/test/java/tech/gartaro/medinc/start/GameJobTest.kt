package tech.gartaro.medinc.start

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.gartaro.medinc.R

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedMedincApp::class)
class GameJobTest {
    private val start = AppStart.withStubServer()

    @After
    fun stop() = start.stop()

    private fun text(games: android.app.Activity, id: Int) = games.findViewById<TextView>(id).text.toString()

    @Test
    fun theDoctorPlaysTheWordPuzzleAndWisdomGamesAndTopsTheLeaderboard() {
        val main = start.logIn("01711000001", "doctor123")
        Navigator.openGames(main)
        val games = start.follow(main)
        assertEquals("GamesActivity > GameListFragment", AppStart.screenName(games))
        assertEquals("Total points: 0", text(games, R.id.totalPointsTv))
        assertEquals(listOf("Word game", "Picture puzzle", "Wisdom game"),
            listOf(R.id.wordGameTitleTv, R.id.puzzleGameTitleTv, R.id.obroNiaTitleTv).map { text(games, it) })

        // word game: a countdown, one tap per question, the last tap submits
        games.findViewById<View>(R.id.wordGameView).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > WordGameFragment", AppStart.screenName(games))
        assertTrue(text(games, R.id.timeLeftTv), text(games, R.id.timeLeftTv).startsWith("Time left: "))
        assertTrue("Question 1 of 2" in AppStart.visibleTexts(games.window.decorView))
        games.findViewById<View>(R.id.question1Btn).performClick()
        assertTrue("Question 2 of 2" in AppStart.visibleTexts(games.window.decorView))
        games.findViewById<View>(R.id.question2Btn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        assertTrue(start.server.log().toString(), start.server.log().any { "game 1 submitted by user 1: 2/2 correct, 20 points" in it })

        // puzzle: picking an option answers at once
        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        games.findViewById<View>(R.id.puzzleGameView).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > PuzzleGameFragment", AppStart.screenName(games))
        assertTrue("Which sign is shown?" in AppStart.visibleTexts(games.window.decorView))
        games.findViewById<RadioButton>(R.id.answerOptionA).isChecked = true
        games.findViewById<RadioButton>(R.id.answerOptionC).isChecked = true
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameFinishFragment", AppStart.screenName(games))
        assertTrue(start.server.log().toString(), start.server.log().any { "game 2 submitted by user 1: 1/2 correct, 10 points" in it })

        // the wisdom card opens its questions on the puzzle screen
        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        games.findViewById<View>(R.id.obroNiaView).performClick()
        start.follow(games, 5_000)
        assertTrue("Vitamin deficient in scurvy?" in AppStart.visibleTexts(games.window.decorView))
        games.findViewById<RadioButton>(R.id.answerOptionB).isChecked = true
        start.follow(games, 5_000)
        assertTrue(start.server.log().toString(), start.server.log().any { "game 3 submitted by user 1: 1/1 correct, 10 points" in it })

        games.findViewById<View>(R.id.skipBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("Total points: 40", text(games, R.id.totalPointsTv))
        games.findViewById<View>(R.id.topScorerBtn).performClick()
        start.follow(games, 5_000)
        assertEquals("GamesActivity > GameLeaderboardFragment", AppStart.screenName(games))
        assertEquals(1, games.findViewById<RecyclerView>(R.id.leaderboardRv).adapter!!.itemCount)
        assertTrue("Dr. Nusrat Jahan" in AppStart.visibleTexts(games.window.decorView))
    }
}
