/*
 * Fragment component type that joins SettingsFragment injection, Hilt's FragmentComponent and its
 * default ViewModel factory entry point with several app-defined fragment entry points.
 * HiltBaseFragment casts its generated component to SettingsFragmentInjector.
 */
package app.di;

public abstract class SettingsFragmentEntryPoints implements
        SettingsFragmentInjector,
        fragmententry.FragmentEntryPoint,
        fragmentbinding.FragmentBindingEntryPoint,
        fragmentinjection.FragmentInjectionEntryPoint,
        fragmentmembers.FragmentMembersEntryPoint,
        fragmentfeatures.FeatureFragmentEntryPoint,
        fragmentfeatures.FeatureScreenEntryPoint,
        fragmentscreens.ScreenFragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
