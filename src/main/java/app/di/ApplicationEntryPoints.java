/*
 * Application component type: it injects App through ApplicationInjector and exposes entry points
 * for FragmentGetContextFix and for building activity-retained components.
 */
package app.di;

public abstract class ApplicationEntryPoints implements
        ApplicationInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
