/*
 * ViewModel component type that also exposes the entry point HiltViewModelFactory uses.
 */
package app.di;

public abstract class ViewModelEntryPoints implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
