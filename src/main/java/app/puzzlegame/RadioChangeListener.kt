package app.puzzlegame

import android.widget.RadioGroup
import app.binding.RadioFormBinding

/**
 * Records answer A, B or C for the radio button that was checked.
 */
class RadioChangeListener(private val owner: PuzzleGameFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An id matching none of the three buttons, such as -1 when the group is cleared, records
        // nothing.
        when(checkedId) {
            owner.binding.answerOptionA.id -> owner.recordAnswer("A")
            owner.binding.answerOptionB.id -> owner.recordAnswer("B")
            owner.binding.answerOptionC.id -> owner.recordAnswer("C")
        }
    }
}
