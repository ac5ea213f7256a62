/*
 * Hosts the sign-in flow in a single fragment container. It starts with the login screen and
 * stacks each further screen on top whenever the activity's AuthViewModel publishes a non-null
 * value on one of its navigation LiveData fields. Every observer follows the same steps: add the
 * screen with slide animations and a back-stack entry, then set the field back to null so the
 * event counts as consumed. Anything holding this activity's AuthViewModel can trigger navigation
 * by setting those fields, and back removes screens in reverse order.
 */
package tech.gartaro.medinc.featauth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.binding.FragmentContainerNoAppbarBinding
import app.clicks.ForgotPasswordFragment
import app.fenvedor.DoctorRegistrationFragment
import app.fenvedor.InternRegFragment
import app.fenvedor.RegisterFragment
import app.usertype.UserTypeFragment
import app.verify.VerifyPhoneFragment
import auth.AuthViewModel
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import login.LoginFragment
import tech.gartaro.medinc.R

/**
 * Lets Hilt inject this activity and supply the Hilt view models that by viewModels creates.
 */
@AndroidEntryPoint
class AuthActivity : BaseActivity<FragmentContainerNoAppbarBinding>() {

    /**
     * Scoped to this activity, so the instance survives rotation and is the one whose fields the
     * observers below watch.
     */
    private val viewModel by viewModels<AuthViewModel>()

    /**
     * Inflates the layout without a parent; its fragmentContainer id is where every screen below
     * is added.
     */
    override fun createBinding(): FragmentContainerNoAppbarBinding {
        return FragmentContainerNoAppbarBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Login is the root screen and has no back-stack entry, so back from it leaves the
        // activity.
        // A recreated activity gets its screens back from the saved state, the login one included.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Reordering lets the fragment manager optimise the transaction, for example by
                // skipping lifecycle steps for operations that cancel each other out.
                setReorderingAllowed(true)
                add(binding.fragmentContainer.id, LoginFragment::class.java, null, "LoginFragment")
            }
        }

        // Null values never navigate. LiveData also hands its latest value to each new observer,
        // so a non-null value left in place opens this screen again.
        // Each is cleared once its screen is added, so a recreated activity opens none again.
        viewModel.verifyPhoneDestination.observe(this){
            if (it != null){
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // The four animations are, in order: the entering screen, the exiting screen
                    // below it, and the pop-enter and pop-exit pair played when back removes this
                    // screen.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    // Recording the transaction on the back stack is what lets back remove this
                    // screen again and bring back the one beneath.
                    addToBackStack("VerifyPhoneFragment")
                    // Using add rather than replace keeps the screen below in place underneath, so
                    // it reappears with its state intact; the destination string reaches the
                    // fragment as the argument "destination".
                    add(
                        binding.fragmentContainer.id,
                        VerifyPhoneFragment::class.java,
                        Bundle().apply { putString("destination", it) },
                        "VerifyPhoneFragment"
                    )
                }
                // Observers run on the main thread, where setting value is allowed; the nested
                // dispatch of null that follows is ignored by the null check above.
                viewModel.verifyPhoneDestination.value = null
            }
        }

        // Follows the same pattern for the user type screen, which gets no arguments.
        viewModel.userTypeNavigation.observe(this) {
            if (it != null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    addToBackStack("UserTypeFragment")
                    add(
                        binding.fragmentContainer.id,
                        UserTypeFragment::class.java,
                        null,
                        "UserTypeFragment"
                    )
                }
                viewModel.userTypeNavigation.value = null
            }
        }

        // A value on fenveDorNavigation opens DoctorRegistrationFragment under the tag
        // FenveDorFragment.
        viewModel.fenveDorNavigation.observe(this) {
            if (it != null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    addToBackStack("FenveDorFragment")
                    add(
                        binding.fragmentContainer.id,
                        DoctorRegistrationFragment::class.java,
                        null,
                        "FenveDorFragment"
                    )
                }
                viewModel.fenveDorNavigation.value = null
            }
        }

        // Follows the same pattern for the intern registration screen.
        viewModel.internRegNavigation.observe(this) {
            if (it != null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    addToBackStack("InternRegFragment")
                    add(
                        binding.fragmentContainer.id,
                        InternRegFragment::class.java,
                        null,
                        "InternRegFragment"
                    )
                }
                viewModel.internRegNavigation.value = null
            }
        }

        // A value on registerNavigation opens RegisterFragment using the same animations and
        // back-stack behaviour.
        viewModel.registerNavigation.observe(this) {
            if (it != null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    addToBackStack("InternRegFragment")
                    add(
                        binding.fragmentContainer.id,
                        RegisterFragment::class.java,
                        null,
                        "MedincRegFragment"
                    )
                }
                viewModel.registerNavigation.value = null
            }
        }

        // Follows the same pattern for the forgot-password screen; like the others, it is cleared
        // right after the commit is scheduled.
        viewModel.forgotPasswordNavigation.observe(this) {
            if (it != null) {
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    addToBackStack("ForgotPasswordFragment")
                    add(
                        binding.fragmentContainer.id,
                        ForgotPasswordFragment::class.java,
                        null,
                        "ForgotPasswordFragment"
                    )
                }
                viewModel.forgotPasswordNavigation.value = null
            }
        }
    }

    /**
     * bindingOf lets code outside the class reach the view binding of a given AuthActivity, for
     * example to find fragmentContainer.
     */
    companion object {
        /**
         * The activity's binding, set once createBinding has run.
         */
        fun bindingOf(activity: AuthActivity) =
            activity.binding
    }
}
