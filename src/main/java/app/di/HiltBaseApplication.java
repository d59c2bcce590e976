package app.di;

import android.app.Application;

import com.zalvono.enhancephotos.photostudio.App;

import pc.a_2;

import qc.b_2;

/**
 * Base {@link Application} that owns the application component manager and injects
 * {@link App} once, before {@link #onCreate()} continues.
 */
public abstract class HiltBaseApplication extends Application
        implements b_2 {
    /**
     * Guards injectApplication so the App is injected at most once per instance.
     */
    private boolean injected = false;

    /** The manager of the application component. */
    public final oc.d_2 componentManager =
            new oc.d_2(
                    new oc.e_2() {
                        @Override
                        public Object get() {
                            // Built only when the component manager asks for it, with this
                            // Application passed to the a_2 module.
                            return AppComponent.builder()
                                    .applicationModule(new a_2(HiltBaseApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    /** Returns the manager that holds the application component. */
    public final oc.d_2 getComponentManager() {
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
            ApplicationInjector applicationInjector = ((ApplicationInjector) q());
            
            applicationInjector.injectApplication((App) qc.d_2.a(this));
        }
    }
    
}
