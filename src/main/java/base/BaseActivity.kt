/*
 * Base for view-binding activities that also does Hilt's activity-side work by hand: it holds an
 * ActivityComponentManager, injects members when a context first becomes available, and sends
 * default view-model lookups through Hilt's factory. In onCreate, the subclass supplies the
 * binding through createBinding, which becomes the content view, and then sets it up in initView,
 * so binding can be used only from onCreate on. Any Alerter banner is hidden on pause and destroy,
 * and the toolbar home button finishes the activity.
 */
package base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import app.alerter.Alerter

import dagger.MembersInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import androidx.appcompat.app.AppCompatActivity

import java.lang.ref.WeakReference

abstract class BaseActivity<D : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {
    lateinit var binding: D

    // The activity's component, built from the application's on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Set by inject so that members are injected at most once for this instance.
     */
    private var injected = false

    init {
        // Runs inside ComponentActivity.onCreate, before fragments are restored, so every @Inject
        // field is set before onCreate's body and any fragment use it.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Suppress("UNCHECKED_CAST")
    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MembersInjector<android.app.Activity>).injectMembers(this)
        }
    }

    // `by viewModels()` gets the view models of AppComponent's map through this factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createBinding must not read binding, because binding is assigned only after
        // createBinding returns.
        binding = createBinding()
        setContentView(binding.root)
        val activityWeakReference = WeakReference(this@BaseActivity)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onDestroy()
        finish()
    }

    override fun onPause() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    fun setViewVisibility(visibleOrGone: Boolean, viewToSet: View) {
        if (visibleOrGone) {
            viewToSet.visibility = View.VISIBLE
            // While the view is shown, the whole window ignores touches, and only the false branch
            // lifts this, so each show needs a matching hide call or the screen stays untouchable.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            viewToSet.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    abstract fun createBinding(): D

    protected abstract fun initView(savedInstanceState: Bundle?)
}
