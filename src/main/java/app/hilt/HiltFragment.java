/*
 * Gives a view-binding fragment Hilt support: it lazily creates a FragmentComponentManager, wraps
 * the fragment's context and inflater in Hilt's context wrapper, and injects the fragment the
 * first time it is attached. Both onAttach overloads go through initContextWrapper and then
 * injectOnce, and getContext hands out the wrapper rather than the raw context.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;

public abstract class HiltFragment<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    /**
     * Together with componentLock this gives double-checked creation in generatedComponent;
     * volatile makes other threads see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once and keeps the first one on later calls, which is why onAttach
     * checks that a re-attach uses the same activity.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment already holds a wrapper that resolves to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment get the fragment's context wrapper instead of the
        // plain inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Without a base context the wrapper is only handed out when the check allows it
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, which is given the default
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so the second onAttach overload skips injection, and
        // an inject that throws is not retried.
        this.injected = true;
        ((Injector) generatedComponent()).inject((GameLeaderboardFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
