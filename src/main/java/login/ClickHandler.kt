/*
 * Runs one of six click behaviours, picked by the actionId given at construction, and each is tied
 * to one fragment type. The branches cover login, invite, profile update, game finish, word game,
 * and any other id for the quiz question. Every branch first casts target to its fragment type, so
 * the id must match the fragment passed in or the click throws ClassCastException. Network
 * branches build a call object and observe its result with the fragment as lifecycle owner. The
 * others change shared view model state, the back stack or quiz progress directly.
 */
package login

import android.view.View
import app.api.AvatarUploadCall
import app.api.InviteCall
import app.api.InviteDoctorCall
import base.BaseBindingFragment
import app.binding.FragmentProfileUpdateBinding as ProfileFormBinding2
import app.profile.ProfileUpdateFragment
import app.profile.anniversaryDatTV
import app.profile.batchNumberEt
import app.profile.chamberAddressEt
import app.profile.districtAt
import app.profile.divisionAt
import app.profile.dobTv
import app.profile.emailEt
import app.profile.maleRb
import app.profile.medicalCollegeAt
import app.profile.specialistAt
import app.profile.upazillaEt
import app.profile.ResultObserver
import extensions.inputText as autoCompleteOf
import extensions.inputText as inputOf
import extensions.inputText as textOf
import app.wordgame.WordGameFragment
import invite.InviteFragment
import invite.InviteObserver
import quiz.question.QuizQuestionFragment
import gamefinish.GameFinishFragment
import game.GameViewModel
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.quiz.QuizQuestionAnswer
import tech.gartaro.medinc.featcommon.invite.InviteViewModel

/**
 * onClick ignores which view was clicked, so one instance can serve several views that share the
 * same action.
 */
class ClickHandler(val target: BaseBindingFragment<*>, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                target as LoginFragment

                // Nothing navigates here; this branch only writes "resetPasswordScreen" into the
                // shared view model's verifyPhoneDestination.
                target.sharedViewModel.verifyPhoneDestination.value = "resetPasswordScreen"

            }

            1 -> {
                target as InviteFragment
                // An invite is sent only when a non-empty underZoneId is stored and accountStatus
                // is anything but "pending"; otherwise the contact error string is shown and no
                // call is made.
                if (target.sharedPrefHelper.getString("underZoneId").length > 0 && target.sharedPrefHelper.getString("accountStatus") != "pending") {

                    InviteCall(target.viewModel.commonRepository).result.observe(target, InviteObserver<Any>(target))
                } else {
                    target.showError(target.getString(R.string.contact_incepta_mr))
                }
            }
            2 -> {
                target as ProfileUpdateFragment
                // textOf, inputOf and autoCompleteOf are aliases of the one extensions.inputText,
                // so every field is read the same way whatever its widget.
                val formBinding = target.binding as ProfileFormBinding2
                // Any state other than the male button checked, including neither button checked,
                // sends "female".
                val gender = if (formBinding.maleRb.isChecked) "male" else "female"
                val viewModel = target.viewModel
                val avatarFile = target.avatarFile
                val dob = formBinding.dobTv.textOf()
                val anniversaryDob = formBinding.anniversaryDatTV.textOf()
                val email = formBinding.emailEt.inputOf()
                val chamberAddress = formBinding.chamberAddressEt.inputOf()
                val upazila = formBinding.upazillaEt.inputOf()
                val district = formBinding.districtAt.autoCompleteOf()
                val division = formBinding.divisionAt.autoCompleteOf()
                val specialList = formBinding.specialistAt.autoCompleteOf()
                val medicalCollege = formBinding.medicalCollegeAt.autoCompleteOf()
                val batchNumber = formBinding.batchNumberEt.inputOf()

                // The repository, avatar file and eleven form values go to one upload call, and
                // the fragment's ResultObserver receives its outcomes.
                AvatarUploadCall(viewModel.commonRepository, avatarFile, gender, dob, anniversaryDob, email, chamberAddress, upazila, district, division, specialList, medicalCollege, batchNumber).result.observe(target, target.ResultObserver())
            }

            3 -> {
                target as GameFinishFragment
                val videoUrl = target.requireArguments().getString("video_url")
                // Both paths pop the back stack; only a non-empty video_url also posts a
                // GameVideoIntent with game_id and the url, and it does so after the pop.
                if (videoUrl.isNullOrEmpty()) {
                    target.parentFragmentManager.popBackStack()
                } else {
                    target.parentFragmentManager.popBackStack()
                    target.viewModel.value.videoIntent.value = GameViewModel.GameVideoIntent(target.requireArguments().getInt("game_id"), target.requireArguments().getString("video_url") ?: "")
                }

            }

            4 -> {
                target as WordGameFragment

                target.confirmQuit()
            }
            else -> {
                target as QuizQuestionFragment
                // The answer count doubles as the index of the question on screen. With 3
                // questions and 1 answered, indexed is 1, the answer is stored at 1, the size
                // becomes 2 and question 2 is shown. On the next click the size reaches 3 and the
                // answers are submitted.
                val indexed = target.givenQuizQuestionAnswerList.size
                // No option checked leaves the answer empty
                val answer = when {
                    target.binding.answerOptionA.isChecked ->
                        "A"
                    target.binding.answerOptionB.isChecked ->
                        "B"
                    target.binding.answerOptionC.isChecked ->
                        "C"
                    target.binding.answerOptionD.isChecked ->
                        "D"
                    else -> {
                        ""
                    }
                }
                // Once the list is full, a further click only submits and adds nothing.
                if ((target.givenQuizQuestionAnswerList.size < target.quizQuestionList.size)) {
                    target.givenQuizQuestionAnswerList.add(indexed, QuizQuestionAnswer(target.quizQuestionList[indexed].id, answer))
                    if (!(target.givenQuizQuestionAnswerList.size == target.quizQuestionList.size))
                        // indexed + 1 is in range here because it equals the new size, which is
                        // below the question count.
                        target.showQuizQuestion(target.quizQuestionList[indexed + 1])
                    else
                        target.submitQuizAnswers()
                } else
                    target.submitQuizAnswers()
            }
        }
    }
}
