/*
 * Shows the sign-up choice screen. Each button only sets one boolean navigation value on the
 * activity-scoped AuthViewModel and leaves the screen change to whatever observes it, while the
 * back arrow resets the sign status and pops this fragment.
 */
package app.usertype

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import auth.AuthViewModel
import base.BaseBindingFragment
import app.binding.UserTypeBinding
import ui.setToolbarTitle

/**
 * Lets the user pick a sign-up path; each button opens a different form, and the AuthViewModel
 * is shared with the host activity.
 */
class UserTypeFragment : BaseBindingFragment<ViewBinding>() {
    /**
     * Scoped to the activity, so values set here reach anything else that shares that activity's
     * AuthViewModel.
     */
    val viewModel by activityViewModels<AuthViewModel>()

    companion object {
        val INITIAL_STATE = 0
    }

    override fun createBinding(): ViewBinding {
        return UserTypeBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The base class is typed with plain ViewBinding, so the binding must be cast to reach
        // this layout's views.
        with(binding as UserTypeBinding) {
            topAppBarL.topAppBar.setToolbarTitle("")

            topAppBarL.topAppBar.setNavigationOnClickListener {
                // The sign status goes back to INITIAL_STATE (0) before this screen is left.
                viewModel.setSignStatus(INITIAL_STATE)
                parentFragmentManager.popBackStack()
            }

            doctorBtn.setOnClickListener {
                viewModel.fenveDorNavigation.value = true
            }

            internBtn.setOnClickListener {
                viewModel.internRegNavigation.value = true
            }

            medincBtn.setOnClickListener {
                viewModel.registerNavigation.value = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
