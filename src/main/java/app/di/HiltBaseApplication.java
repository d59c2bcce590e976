package app.di;

import android.app.Application;

import com.zalvono.enhancephotos.photostudio.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


/**
 * Base {@link Application} that owns the application component manager and injects
 * {@link App} once, before {@link #onCreate()} continues.
 */
public abstract class HiltBaseApplication extends Application
        implements GeneratedComponentManager<Object> {
    /**
     * Guards injectApplication so the App is injected at most once per instance.
     */
    private boolean injected = false;

    /** The manager of the application component. */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Built only when the component manager asks for it, with this
                            // Application passed to the ApplicationContextModule.
                            return AppComponent.builder()
                                    .applicationModule(new ApplicationContextModule(HiltBaseApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the manager that holds the application component. */
    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before the base
        // onCreate code executes.
        injectApplication();
        super.onCreate();
    }

    public void injectApplication() {
        if (!injected) {
            injected = true;
            // The flag is set before the cast, so a failed cast or injection is not retried on a
            // later call.
            ApplicationInjector applicationInjector = ((ApplicationInjector) generatedComponent());
            
            applicationInjector.injectApplication((App) UnsafeCasts.unsafeCast(this));
        }
    }
    
}
