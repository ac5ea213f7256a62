/*
 * Hosts the quiz flow in one fragment container. It starts with the quiz list, then swaps
 * fragments when any of three LiveData signals from the activity-scoped QuizViewModel fires. Each
 * navigation replaces the container's fragment, adds the transaction to the back stack and sets
 * its signal back to null, so each signal acts only once. Back presses pop that stack before the
 * activity closes.
 */
package tech.gartaro.medinc.featquiz

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import base.BaseActivity as BaseViewBindingActivity
import common.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentContainerNoAppbarBinding
import leaderboard.LeaderboardFragment
import app.lanralia.LanraLiaFragment
import app.fragment.QuizListFragment
import quiz.question.QuizQuestionFragment

@AndroidEntryPoint
class QuizActivity: BaseViewBindingActivity<FragmentContainerNoAppbarBinding>() {

    private val quizViewModel: QuizViewModel by viewModels()

    override fun createBinding(): FragmentContainerNoAppbarBinding =
        FragmentContainerNoAppbarBinding.inflate(layoutInflater)

    /**
     * Each press pops one transaction, so back from the question screen returns to the list. Only
     * with an empty stack does it fall through to the default handling and finish.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // The list is added without addToBackStack, so it stays the stack's base and back
                // from it closes the activity.
                add<QuizListFragment>(binding.fragmentContainer.id)
            }
        }

        // Null values are skipped, which is how the reset below keeps the same quiz from being
        // opened twice.
        quizViewModel.selectedQuiz.observe(this) { it?.let {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                addToBackStack("QuizQuestionFragment")
                replace<QuizQuestionFragment>(
                    binding.fragmentContainer.id,
                    args = Bundle().apply {
                        putInt("quiz_id", it.id)
                        putString("ads", it.banner_url)
                        // A null second banner is passed as an empty string, so "ads2" is always
                        // present in the arguments.
                        putString("ads2", it.banner_url2 ?: "")
                    },
                )
            }
            // Handled once, so a recreated activity does not open it again.
            quizViewModel.selectedQuiz.value = null
        } }
        quizViewModel.quizFinished.observe(this) { it?.let {
            // Only true navigates; a false value is ignored and left in place.
            if (it) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("LanraLiaFragment")
                    replace<LanraLiaFragment>(
                        binding.fragmentContainer.id)
                }
                quizViewModel.quizFinished.value = null
            }
        } }
        quizViewModel.showLeaderboard.observe(this) { it?.let {
            if (it) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // The back-stack name differs from the fragment class it replaces in.
                    addToBackStack("QuizLeaderboardFragment")
                    replace<LeaderboardFragment>(binding.fragmentContainer.id)
                }
                quizViewModel.showLeaderboard.value = null
            }
        } }
    }
}
