package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.enhancephotos.photostudio.SettingsFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;


/**
 * Base fragment that wraps its context with the fragment component and injects
 * {@link SettingsFragment} when attached.
 */
public abstract class HiltBaseFragment<VB extends ViewBinding> extends BindingFragment<VB>
        implements GeneratedComponentManager<Object> {

    /** The component-aware wrapper around the context this fragment is attached to. */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix.isFragmentGetContextFixDisabled result for the first context
     * seen. While true, getContext keeps returning the wrapper even after the fragment's own context
     * is gone.
     */
    public boolean disableGetContextFix;
    /** The lazily-initialized component manager. */
    public volatile FragmentComponentManager componentManager;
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
            SettingsFragmentInjector settingsFragmentInjector = ((SettingsFragmentInjector) generatedComponent());
            
            settingsFragmentInjector.injectSettingsFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
            
        }
    }

    public HiltBaseFragment(Function1<LayoutInflater, VB> function) {
        super(function);
    }

    /** Returns the manager that holds the fragment component, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Creates a new component manager for this fragment. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Creates the component context wrapper the first time it is needed. */
    public final void ensureComponentContext() {
        // Built only once. Later attachments reuse the first wrapper, which is why
        // onAttach(Activity) checks the activity it wraps.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attachment, and after detachment unless disableGetContextFix was true,
        // instead of wrapping a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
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
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from createContextWrapper rather than the inflater's
        // original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
