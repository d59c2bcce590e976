package app.di;

import android.content.Context;
import android.os.Bundle;

import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.zalvono.enhancephotos.photostudio.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Base activity that holds the activity component manager and injects {@link MainActivity}
 * once a context is available.
 */
public abstract class HiltBaseActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object> {
    /** The lazily-initialized component manager. */
    public volatile ActivityComponentManager componentManager;
    
    /**
     * Lock for creating componentManager. The field is volatile so the unlocked null check sees a
     * fully built manager.
     */
    public final Object componentLock = new Object();
    
    public SavedStateHandleHolder savedStateHandleHolder;
    
    /**
     * The listener must be registered here, before onCreate, because context-available callbacks
     * are dispatched during onCreate.
     */
    public HiltBaseActivity(Function1<LayoutInflater, VB> function) {
        super(function);
        this.registerContextListener();
    }
    
    /** Returns the manager that holds the activity component, creating it on first use. */
    public final ActivityComponentManager getComponentManager() {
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

    /** Creates a new component manager for this activity. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application does not implement GeneratedComponentManager, because initSavedStateHandleHolder then
        // skips creating it.
        if(savedStateHandleHolder != null){
            savedStateHandleHolder.clear();
        }
    }

    /** Injects the activity as soon as a context becomes available. */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }
    
    private void initSavedStateHandleHolder(){
        // The saved-state holder is set up only when the Application exposes a component;
        // otherwise the field stays null.
        if(getApplication() instanceof GeneratedComponentManager){
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if(savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    
    /**
     * Set before the cast and injection, so a repeated context callback never injects twice.
     */
    public boolean injected = false;

    public void injectActivity() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the activity component implements
            // MainActivityInjector.
            MainActivityInjector activityInjector = ((MainActivityInjector) generatedComponent());
            
            activityInjector.injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    
}
