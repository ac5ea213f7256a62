package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.b0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import e.g_2;

import base.BaseBindingFragment;

public abstract class HiltBaseFragment<V extends o1.a_2> extends BaseBindingFragment<V> implements ha.b_2 {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;

    public volatile f_2 componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Runs once; contextInitialized is assigned only together with the wrapper.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.G(), this);
            contextInitialized = da.a_2.a(super.G());
        }
    }

    @Override
    public final Object p() {
        // With a volatile field and a second check under componentLock, only one f_2 is created
        // even if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.p();
    }

    @Override
    public void r0(@NonNull Activity activity) {
        // marks the fragment's onAttach as called
        P = true;
        // Holds on the first call, before any wrapper exists, or when the stored wrapper resolves
        // to this same activity.
        g_2.c(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater y0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.y0(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public @Nullable Context G() {
        // Null only when the superclass has no context and contextInitialized is false; otherwise
        // the wrapper is returned.
        if (super.G() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public b0_2.b_2 H() {
        return fa.a_2.b(this, super.H());
    }

    public void injectOnce() {
        if (!injected) {
            // Set before inject runs, so a repeated or re-entrant call never injects twice, and a
            // failed inject is not retried.
            injected = true;
            ((FragmentInjector) p()).inject((GameListFragment) this);
        }
    }

    @CallSuper
    @Override
    public void s0(@NonNull Context context) {
        super.s0(context);
        initContextWrapper();
        injectOnce();
    }
}
