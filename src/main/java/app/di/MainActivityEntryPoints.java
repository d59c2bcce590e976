/*
 * Activity component type for MainActivity: injection through MainActivityInjector, plus entry
 * points for default ViewModel factories and for building fragment components.
 */
package app.di;

public abstract class MainActivityEntryPoints implements
        MainActivityInjector,
        activityentry.ActivityEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
