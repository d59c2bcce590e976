package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.enhancephotos.photostudio.SettingsFragment;

import kc.a_2;

import kotlin.jvm.functions.Function1;

import qc.b_2;

/**
 * Base fragment that wraps its context with the fragment component and injects
 * {@link SettingsFragment} when attached.
 */
public abstract class HiltBaseFragment extends BaseFragment
        implements b_2 {

    /** The component-aware wrapper around the context this fragment is attached to. */
    public ContextWrapper componentContext;
    /**
     * Holds the kc.a_2 result for the first context seen. While true, getContext keeps returning
     * the wrapper even after the fragment's own context is gone.
     */
    public boolean hasSuperContext;
    /** The lazily-initialized component manager. */
    public volatile oc.f_2 componentManager;
    /** The lock for ensuring the {@link #componentManager} is only initialized once. */
    public final Object componentLock = new Object();
    

    /**
     * Both onAttach overloads call injectFragment. This flag, set before injecting, keeps
     * injection to a single run.
     */
    public boolean injected = false;

    public void injectFragment() {
        if (!injected) {
            
            
            injected = true;
            // Throws ClassCastException unless the fragment component implements
            // SettingsFragmentInjector.
            SettingsFragmentInjector settingsFragmentInjector = ((SettingsFragmentInjector) q());
            
            settingsFragmentInjector.injectSettingsFragment((SettingsFragment) qc.d_2.a(this));
            
        }
    }

    public HiltBaseFragment(Function1 function) {
        super(function);
    }

    /** Returns the manager that holds the fragment component, creating it on first use. */
    public final oc.f_2 getComponentManager() {
        // Double-checked locking so the manager is created only once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    /** Creates a new component manager for this fragment. */
    public oc.f_2 createComponentManager() {
        return new oc.f_2(this);
    }

    /** Creates the component context wrapper the first time it is needed. */
    public final void ensureComponentContext() {
        // Built only once. Later attachments reuse the first wrapper, which is why
        // onAttach(Activity) checks the activity it wraps.
        if (componentContext == null) {
            componentContext =
                    oc.f_2.b(super.getContext(), /* fragment= */ this);
            hasSuperContext = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attachment, and after detachment unless hasSuperContext was true,
        // instead of wrapping a missing context.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injecting; both onAttach overloads keep this order.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the existing wrapper belongs to a different activity, meaning this fragment
        // instance was attached again elsewhere.
        qc.c_2.c(
                componentContext == null
                        || oc.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from oc.f_2.c rather than the inflater's
        // original one.
        return inflater.cloneInContext(oc.f_2.c(inflater, /* fragment= */ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
