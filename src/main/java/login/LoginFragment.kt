/*
 * Login screen fragment. It inflates the login layout into a view binding and then wires click
 * handlers on the login button, the register text and the forgot-password text. It holds two view
 * models: LoginViewModel is scoped to this fragment, and AuthViewModel is shared through the
 * activity's store and factory. setupView and getBinding dereference binding with !!, so they only
 * work after the binding built by createBinding is held. observeEvents fetches the user profile
 * through LoginViewModel's repository and observes the result for the lifetime of the fragment's
 * view.
 */
package login

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import auth.AuthViewModel
import base.BaseBindingFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginFragmentBinding
import javax.inject.Inject
import prefs.SharedPrefHelper
import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBoldTv
import tech.gartaro.medinc.cv.CustomBtn
import tech.gartaro.medinc.cv.CustomET
import tech.gartaro.medinc.cv.CustomTV
import tech.gartaro.medinc.featauth.login.LoginViewModel

/**
 * this is the login screen
 */

@AndroidEntryPoint
class  LoginFragment : BaseFragment<LoginFragmentBinding> () {
    /**
     * Scoped to this fragment's own ViewModelStore, so it is cleared together with the fragment
     * rather than the activity.
     */
    val viewModel by viewModels<LoginViewModel>()
    /**
     * Uses the activity's store and factory, so every fragment in the same activity gets the same
     * AuthViewModel instance. The first read must happen while the fragment is attached, or
     * requireActivity throws.
     */
    val sharedViewModel : AuthViewModel by createViewModelLazy(
        AuthViewModel::class,
        { FragmentHelpers.viewModelStore(this) },
        factoryProducer = { ActivityHelpers.defaultFactory(this) }
    )
    /**
     * Filled in by Hilt field injection. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): LoginFragmentBinding {
        // Inflated without a parent, so the layout parameters declared on the XML root are not
        // applied at this point.
        val view = layoutInflater.inflate(R.layout.login_fragment, null, false)
        // Bind every required child view; the first one missing is reported by its resource name
        var id = R.id.forgotPassTv
        val forgotPassTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.forgotPassTv)
        if (forgotPassTv != null) {
            id = R.id.loginBtn
            val loginBtn = ViewBindings.findChildViewById<CustomBtn>(view, R.id.loginBtn)
            if (loginBtn != null) {
                id = R.id.loginSv
                val loginSv = ViewBindings.findChildViewById<ScrollView>(view, R.id.loginSv)
                if (loginSv != null) {
                    id = R.id.loginTitleTv
                    val loginTitleTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.loginTitleTv)
                    if (loginTitleTv != null) {
                        id = R.id.notMemberTv
                        val notMemberTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.notMemberTv)
                        if (notMemberTv != null) {
                            id = R.id.passwordEt
                            val passwordEt = ViewBindings.findChildViewById<CustomET>(view, R.id.passwordEt)
                            if (passwordEt != null) {
                                id = R.id.phoneEt
                                val phoneEt = ViewBindings.findChildViewById<CustomET>(view, R.id.phoneEt)
                                if (phoneEt != null) {
                                    id = R.id.progressBarL
                                    val progressBarL = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBarL)
                                    if (progressBarL != null) {
                                        id = R.id.registerTv
                                        val registerTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.registerTv)
                                        if (registerTv != null) {
                                            id = R.id.splashLogoIv
                                            val splashLogoIv = ViewBindings.findChildViewById<ImageView>(view, R.id.splashLogoIv)
                                            if (splashLogoIv != null) {
                                                // The cast assumes the layout root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                return LoginFragmentBinding(view as ConstraintLayout, forgotPassTv, loginBtn,
                                                        loginSv, loginTitleTv, notMemberTv, passwordEt, phoneEt,
                                                        progressBarL, registerTv, splashLogoIv)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if passwordEt is absent, id still equals R.id.passwordEt, so the exception
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every line dereferences binding with !!, so this must run only after the binding exists;
     * otherwise it throws NullPointerException.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // Each of the three views gets its own handler type, and each handler is built with this
        // fragment and the argument 0.
        binding!!.loginBtn.setOnClickListener(ViewClickDispatcher(this, 0))
        binding!!.registerTv.setOnClickListener(ActionClickHandler(this, 0))
        binding!!.forgotPassTv.setOnClickListener(ClickHandler(this, 0))
    }


    companion object {
        /**
         * Throws NullPointerException if called while the fragment holds no binding, for example
         * before the binding is created.
         */
        @JvmStatic fun getBinding(fragment: LoginFragment): LoginFragmentBinding = fragment.binding!!

        /**
         * Signed in: fetches the profile, which UserProfileObserver caches and routes on.
         */
        @JvmStatic fun observeEvents(fragment: LoginFragment) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // Calling this before the view exists throws IllegalStateException.
            fragment.viewModel.authRepository.fetchUserProfile()
                .observe(fragment.viewLifecycleOwner, UserProfileObserver<Any>(fragment))
        }
    }
}
