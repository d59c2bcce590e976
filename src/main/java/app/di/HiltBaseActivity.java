package app.di;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.zalvono.enhancephotos.photostudio.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Base activity that holds the activity component manager and injects {@link MainActivity}
 * once a context is available.
 */
public abstract class HiltBaseActivity extends BaseActivity
        implements qc.b_2 {
    /** The lazily-initialized component manager. */
    public volatile oc.a_2 componentManager;
    
    /**
     * Lock for creating componentManager. The field is volatile so the unlocked null check sees a
     * fully built manager.
     */
    public final Object componentLock = new Object();
    
    public oc.g_2 viewModelComponent;
    
    /**
     * The listener must be registered here, before onCreate, because context-available callbacks
     * are dispatched during onCreate.
     */
    public HiltBaseActivity(Function1 function) {
        super(function);
        this.registerContextListener();
    }
    
    /** Returns the manager that holds the activity component, creating it on first use. */
    public final oc.a_2 getComponentManager() {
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
    public oc.a_2 createComponentManager() {
        return new oc.a_2(this);
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application does not implement qc.b_2, because initViewModelComponent then
        // skips creating it.
        if(viewModelComponent != null){
            viewModelComponent.a();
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
    
    private void initViewModelComponent(){
        // The view-model component is set up only when the Application exposes a component;
        // otherwise the field stays null.
        if(getApplication() instanceof qc.b_2){
            viewModelComponent = getComponentManager().b();
            if(viewModelComponent.b()) {
                viewModelComponent.c(getDefaultViewModelCreationExtras());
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
            MainActivityInjector activityInjector = ((MainActivityInjector) q());
            
            activityInjector.injectMainActivity((MainActivity) qc.d_2.a(this));
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    
}
