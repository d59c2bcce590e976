package app.di;

import com.zalvono.enhancephotos.photostudio.SettingsFragment;

/** Injects a {@link SettingsFragment} instance. */
public interface SettingsFragmentInjector {
  /**
   * HiltBaseFragment casts its component to this type, so the fragment component must implement
   * it.
   */
  void injectSettingsFragment(SettingsFragment fragment);
}
