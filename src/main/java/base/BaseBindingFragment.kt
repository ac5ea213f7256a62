/*
 * Base for view-binding fragments that creates the binding in onCreateView, hands it to setupView
 * and clears it in onDestroyView, with helpers for toasts, Alerter banners, touch blocking and
 * hiding the keyboard. It also carries Hilt's fragment plumbing: a lazily built
 * FragmentComponentManager, a wrapped context and layout inflater, one-time member injection in
 * onAttach, and Hilt's view-model factory. All of that plumbing is gated on injectsHere, so a
 * subclass that declares its own generatedComponent gets plain Fragment behaviour for context,
 * inflater and factory. Injection in onAttach first sets up the context wrapper and only then asks
 * generatedComponent for the component.
 */
package base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import dagger.MembersInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import app.alerter.Alerter

import tech.gartaro.medinc.R

abstract class BaseBindingFragment<V : ViewBinding?> : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Non-null only between onCreateView and onDestroyView; it is reset there so the fragment does
     * not hold on to a view hierarchy that is gone.
     */
    var _binding: V? = null

    /**
     * The binding while the view exists; throws outside onCreateView..onDestroyView.
     */
    open val binding: V
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before setupView so that setupView can read binding;
        // createBinding gets neither the inflater nor the container, so the subclass inflates on
        // its own.
        _binding = createBinding()

        setupView(savedInstanceState)
        return binding!!.root
    }

    override fun onPause() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onDestroyView()
        // Cleared only after super returns, so the binding can still be read during
        // super.onDestroyView.
        _binding = null
    }

    protected abstract fun createBinding(): V

    protected abstract fun setupView(savedInstanceState: Bundle?)

    fun setViewVisibility(visibleOrGone: Boolean, viewToSet: View) {
        if (visibleOrGone) {
            viewToSet.visibility = View.VISIBLE
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            viewToSet.visibility = View.GONE
            requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showError(error: CharSequence?) {
        if (!Alerter.isShowing) {
            val alert = Alerter.create(requireActivity())
            // A null error shows the fixed text "Unknown Error"; if any Alerter banner is already
            // showing, the whole call does nothing, so the new message is dropped, not queued.
            var errorMsg: CharSequence = "Unknown Error"
            if (error != null) {
                errorMsg = error
            }
            alert.setText(errorMsg)
            alert.setBackgroundColorRes(R.color.red)
            // Not dismissable by tap, so the banner stays for the full 2000 ms unless hide is
            // called, as onPause and onDestroyView do.
            alert.setDismissable(false)
            alert.setDuration(2000L)
            alert.show()
        }
    }

    /**
     * Same drop-if-showing rule as showError, with the same 2000 ms non-dismissable banner, on a
     * green background.
     */
    fun showSuccess(message: CharSequence?) {
        if (!Alerter.isShowing) {
            val alert = Alerter.create(requireActivity())
            var msg: CharSequence = "Unknown Error"
            if (message != null) {
                msg = message
            }
            alert.setText(msg)
            alert.setDismissable(false)
            alert.setBackgroundColorRes(R.color.green)
            alert.setDuration(2000L)
            alert.show()
        }
    }

    fun hideKeyboard() {
        val inputManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // _binding is read nullably, so calling this after onDestroyView does not throw from
        // binding's null check.
        inputManager.hideSoftInputFromWindow(_binding?.root?.windowToken, 0)
    }

    /**
     * Hilt's part for the fragments that extend this base without one of the four injection bases
     * (app.hilt.HiltFragment, app.fragment.HiltFragment, app.base.HiltBaseFragment,
     * app.ui.InjectableFragment): those override generatedComponent and wrap the context, inject
     * and give the view-model factory themselves, so here it is skipped for them and nothing is
     * injected twice.
     */
    private val injectsHere: Boolean by lazy {
        // getMethod returns the most-derived public declaration, so this is true only when no
        // subclass redeclares generatedComponent.
        javaClass.getMethod("generatedComponent").declaringClass == BaseBindingFragment::class.java
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Wrapper around the host context for Hilt's fragment component, built once, either in
     * onAttach or on the first getContext call.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read once, together with the wrapper; when true, getContext skips the null check on the host
     * context and returns the wrapper.
     */
    private var disableGetContextFix = false
    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            // Both calls read super.getContext(), the host context, because this class's own
            // getContext would call back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fragments for which this base does Hilt's work are injected here, and injected
        // keeps it to one pass per instance if onAttach runs again.
        if (injectsHere) {
            initComponentContext()
            if (!injected) {
                injected = true
                // di.FragmentComponentBase picks the fragment's own method.
                @Suppress("UNCHECKED_CAST")
                (generatedComponent() as MembersInjector<Fragment>).injectMembers(this)
            }
        }
    }

    override fun getContext(): Context? {
        if (!injectsHere) {
            return super.getContext()
        }
        // Follows Fragment: with no host context the result is null, unless the fix flag is
        // disabled, in which case the wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        if (!injectsHere) {
            return inflater
        }
        // Wrapping the inflater's context gives views inflated through it a context tied to this
        // fragment for Hilt.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (injectsHere)
            /**
             * Hilt's factory is used only when this base injects; otherwise Fragment's default
             * factory is returned.
             */
            DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        else
            super.defaultViewModelProviderFactory
}
