/*
 * Hosts the phone-verification screen: it inflates its layout binding, clears the toolbar title,
 * and passes itself with codes 2 and 3 to the click handlers of the back navigation and the verify
 * button. The observers and ClickHandler in this package use its prefs helper, view models,
 * binding and otpDialog directly.
 */
package app.verify

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.VerifyPhoneFragmentBinding
import auth.AuthViewModel
import base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import javax.inject.Inject
import login.ActionClickHandler
import login.ViewClickDispatcher
import tech.gartaro.medinc.featauth.AuthApilViewModel

@AndroidEntryPoint
class VerifyPhoneFragment : BaseBindingFragment<ViewBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    val authViewModel: AuthApilViewModel by viewModels()
    /**
     * Activity-scoped, so the navigation flags set by NavigationStateObserver are shared with the
     * hosting activity.
     */
    val resultViewModel: AuthViewModel by activityViewModels()

    var otpDialog: Dialog? = null

    override fun createBinding(): ViewBinding {
        return VerifyPhoneFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?){
        with((binding as VerifyPhoneFragmentBinding)){

            ToolbarUtils.setTitle(topAppBarL.topAppBar, "")
            topAppBarL.topAppBar.setNavigationOnClickListener(ViewClickDispatcher(this@VerifyPhoneFragment, 2))

            verifyPhoneBtn.setOnClickListener(ActionClickHandler(this@VerifyPhoneFragment, 3))
        }
    }

    companion object{
        const val DEFAULT_ZERO = 0
    }
}
