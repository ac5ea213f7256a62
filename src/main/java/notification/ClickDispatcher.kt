/*
 * Routes clicks from several screens through one listener, with the constructor fields deciding
 * the work. On each click, `kind` picks a branch, which casts `target` and `payload` to the types
 * that branch expects and hands off to that screen. The branches cover opening a notification,
 * picking a date of birth, choosing a game item, and answering a quiz question. Callers must pair
 * each `kind` with a matching target and payload, or the casts throw.
 */
package notification

import android.view.View
import android.widget.TextView
import app.base.GameListFragment
import app.profile.DobChangeListener
import app.profile.ProfileUpdateFragment
import app.utils.DialogUtils
import obronia.ObroNiaFragment
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionAnswer
import tech.gartaro.medinc.localedb.entity.NotificationEntity

// Shared click listener; [kind] selects which screen's handler runs.
class ClickDispatcher(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Invokes the adapter's own item callback with the clicked entity.
            0 -> {
                val adapter = target as NotificationAdapter
                val entity = payload as NotificationEntity
                adapter.onItemClick.invoke(entity)
            }

            1 -> {
                val frag = target as ProfileUpdateFragment
                val dobTv = payload as TextView
                // Opens a date picker preset to 1995, 1, 1, and a DobChangeListener gets the
                // chosen date along with the text view and the fragment.
                DialogUtils.showDatePicker(frag.requireActivity(), 1995, 1, 1, DobChangeListener(dobTv, frag))
            }

            2 -> {
                val frag = target as GameListFragment
                val item = payload as GameItemApiResponse
                // The chosen item is published to the view model only while the account is active;
                // otherwise the click does nothing.
                if (frag.isAccountActive()) {
                    frag.pointsViewModel.nextGameItem.value = item
                }
            }

            else -> {
                val frag = target as ObroNiaFragment
                val answer = payload as String
                // Record the answer for the current question, then show the next one or submit
                if (frag.answers.size < frag.questions.size) {
                    // The next answer goes at the end of the list, so with 3 questions and 1
                    // answer it becomes answer 2 for questions[1].
                    val index = frag.answers.size
                    frag.answers.add(index, GameQuestionAnswer(frag.questions[index].id, answer))
                    if (frag.answers.size == frag.questions.size) {
                        frag.submitAnswers()
                    } else {
                        // Continuing that example, 2 of 3 answered means questions[2] is shown; at
                        // 3 of 3 the answers are submitted, and later clicks fail the size guard
                        // and are ignored.
                        frag.showQuestion(frag.questions[index + 1])
                    }
                }
            }
        }
    }

}
