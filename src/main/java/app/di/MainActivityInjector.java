package app.di;

import com.zalvono.enhancephotos.photostudio.MainActivity;

/** Injects a {@link MainActivity} instance. */
public interface MainActivityInjector {
  /**
   * HiltBaseActivity casts its component to this type, so the activity component must implement
   * it.
   */
  void injectMainActivity(MainActivity activity);
}
