/*
 * Abstract type that joins Hilt's activity-retained component with the entry points for building
 * activity components and reaching the retained lifecycle; it adds no members.
 */
package app.di;

public abstract class ActivityRetainedEntryPoints implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
