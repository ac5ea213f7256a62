/*
 * Hosts the registration form. It inflates the LoginFormBinding, gives the toolbar an empty title
 * and back navigation, sets a focus listener on the inceptaIdEt field, and attaches a click
 * listener to the register button. The observers in this package reach the prefs helper, the view
 * model and the form binding through its public members.
 */
package app.fenvedor

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.LoginFormBinding
import app.clicks.BackClickListener
import app.clicks.FormClickListener
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import base.BaseBindingFragment
import javax.inject.Inject
import tech.gartaro.medinc.featauth.AuthApilViewModel

class RegisterFragment :  BaseBindingFragment<LoginFormBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Created lazily on first access and scoped to this fragment by viewModels().
     */
    val viewModel: AuthApilViewModel by viewModels()

    companion object {
        private const val DEFAULT_CODE = 0
    }

    // The base class already has a getBinding() on the JVM; this one is a Kotlin-side accessor.
    @JvmName("getFormBinding")
    fun getBinding(): LoginFormBinding {
        // The cast holds because createBinding returns a LoginFormBinding.
        return binding as LoginFormBinding
    }

    override fun createBinding(): LoginFormBinding {
        return LoginFormBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The toolbar is set up before its navigation listener is attached on the next line.
        ToolbarUtils.setupToolbar(getBinding().topAppBarL.topAppBar, "")

        getBinding().topAppBarL.topAppBar.setNavigationOnClickListener(BackClickListener(this, 2))
        getBinding().inceptaIdEt.onFocusChangeListener = FocusChangeListener(this)

        getBinding().registerBtn.setOnClickListener(FormClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
