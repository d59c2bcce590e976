/*
 * Builds the component tree by hand: AppComponent hands out a builder for ActivityRetainedC, whose
 * builder makes ActivityC, whose builder makes FragmentC; ActivityC and FragmentC both get their
 * view-model factory from viewModelFactories, which builds ViewModelC through ViewModelCBuilder.
 * Every builder ignores what it is given and returns itself, and every build makes a fresh
 * component, so no state passes down the tree except each ActivityRetainedC's own lifecycle.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalvono.enhancephotos.photostudio.App;
import com.zalvono.enhancephotos.photostudio.MainActivity;
import com.zalvono.enhancephotos.photostudio.SettingsFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application component that Hilt's processor would generate: the singleton component and the
 * activity-retained, activity, fragment and view-model components below it. No class of the app
 * has injected members, so the inject methods have nothing to set.
 */
public final class AppComponent extends ApplicationEntryPoints {

    /**
     * Only Builder.build creates the component.
     */
    private AppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationModule;

        /**
         * Returns this so the call chains into build().
         */
        public Builder applicationModule(ApplicationContextModule module) {
            this.applicationModule = module;
            return this;
        }

        /**
         * build only checks that the module was set; the component it makes takes nothing from it.
         */
        public AppComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            return new AppComponent();
        }
    }

    @Override
    public void injectApplication(App application) {
    }

    /**
     * Hilt reads this set for the fragment getContext fix flag; the empty set contributes no value
     * to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The holder is dropped; each build returns a new ActivityRetainedC.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedC();
            }
        };
    }

    /**
     * A new factory on each call, with an empty key map: Hilt's view-model factory makes only the
     * classes named in that map itself, so every view model here falls to the default delegate
     * factory.
     */
    private static DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Collections.emptyMap(), new ViewModelCBuilder());
    }

    /**
     * Returned by the retained builder; the activity components it builds hold no reference to it.
     */
    static final class ActivityRetainedC extends ActivityRetainedEntryPoints {
        /**
         * One lifecycle per retained component, returned on every call, so listeners added to it
         * stay with that component.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is not kept; each build returns a new ActivityC.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC();
                }
            };
        }
    }

    static final class ActivityC extends MainActivityEntryPoints {
        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        /**
         * Same factory set-up as FragmentC, so activity and fragment view models resolve alike.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // The fragment is not kept.
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC();
                }
            };
        }
    }

    static final class FragmentC extends SettingsFragmentEntryPoints {
        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }
    }

    static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        /**
         * Handle and lifecycle are ignored: ViewModelC's maps are empty, so no view model would
         * receive them.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelC();
        }
    }

    /**
     * Both maps are empty: no view model is built through Hilt, plain or assisted.
     */
    static final class ViewModelC extends ViewModelEntryPoints {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return Collections.emptyMap();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
