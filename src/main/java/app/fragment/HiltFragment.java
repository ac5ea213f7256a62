/*
 * Gives a view-binding fragment its dependencies, its context and its ViewModel factory through
 * Hilt. On attach, the fragment wraps the host context in a component context, then injects itself
 * through a FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so code and views that reach the context resolve against this
 * fragment's component. The injected flag and the single component manager are shared by both
 * onAttach overloads, so repeated attach calls inject only once.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A base class for the Hilt fragments.
 **/
public abstract class HiltFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Monitor for the double-checked creation in generatedComponent; it is final so every thread
     * locks the same object.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Volatile, so a manager published inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Built once, on first need, and then reused; onAttach(Activity) compares the activity behind
     * it with each newly attached activity.
     */
    public ContextWrapper componentContext;


    /**
     * Read from the host context at the same time componentContext is built, and false until then.
     */
    public boolean disableGetContextFix;

    public boolean injected = false;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, so later calls keep the first
        // wrapper whatever the current host context is.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns the generated component, creating its manager lazily.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A repeat attach is allowed only while no wrapper exists or the wrapper belongs to the
        // same activity; otherwise the state check fails with this message.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater so views inflated for this fragment get a context bound to its
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // While the base context is null, as before attach, this returns null unless
        // disableGetContextFix is set, so no wrapper is built around a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fragment once. Called from both {@code onAttach} overloads.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second call, such as from the other onAttach
            // overload, returns at once; the cast requires this instance to be a QuizListFragment.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((QuizListFragment) this);
        }
    }

    /*
     * Sets up the component context and injects when attached to a context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Because injectIfNeeded keeps its own flag, either overload may run first or both may
        // run, and injection still happens once.
        injectIfNeeded();
    }
}
