/*
 * Routes clicks for four unrelated screens through one View.OnClickListener, where the type given
 * at construction decides how target and arg are cast and what runs. The casts are unchecked, so
 * the pair passed in must match the type, or onClick throws ClassCastException.
 */
package app.verify

import android.view.View
import app.api.UpdateCredentialsCall
import app.binding.DialogOtpCodeBinding
import app.fragment.QuizListAdapter
import app.home.HomeFragment
import app.productsearch.ProductItemAdapter
import navigation.Navigator
import extensions.inputText as getString
import tech.gartaro.medinc.api.apiresponse.home.HomeApiEvent
import tech.gartaro.medinc.localedb.entity.ProductItemEntity

// Shared click listener; "type" selects which target/argument pair is handled.
class ClickHandler(val target: Any, val arg: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                val thisRef = target as VerifyPhoneFragment
                val binding = arg as DialogOtpCodeBinding
                thisRef.hideKeyboard()
                // Reads the OTP text through the inputText extension, imported here under the name
                // getString.
                val otpCode = binding.otpCodeEt.getString()
                with(thisRef.authViewModel){
                    // OtpStateObserver stored the phone under this key when the code request
                    // succeeded.
                    val phoneNumber = thisRef.sharedPrefHelper.getString("phone")
                    UpdateCredentialsCall(authRepository, phoneNumber, otpCode).liveData.observe(
                            thisRef,
                            NavigationStateObserver(thisRef)
                    )
                }
                // Dismissed as soon as observing starts, so the result shows on the fragment and
                // not in the dialog.
                thisRef.otpDialog?.dismiss()
            }
            1 -> {
                val thisRef = target as HomeFragment
                val binding = arg as HomeApiEvent
                Navigator.openSection(thisRef.requireActivity(), "eventDetailsScreen", binding.id.toString())
            }
            2 -> {
                val thisRef = target as ProductItemAdapter
                val binding = arg as ProductItemEntity
                thisRef.callback.invoke(
                    binding.id
                )
            }
            else -> {
                // Any type other than 0, 1 or 2 lands here, including negative values.
                val thisRef = target as QuizListAdapter
                val binding = arg as QuizListAdapter.QuizViewHolder
                thisRef.listener?.onQuizClick(thisRef.quizzes[binding.adapterPosition])
            }
        }
    }
}
