package app.di;

import com.zalvono.enhancephotos.photostudio.App;

/** Injects the {@link App} instance. */
public interface ApplicationInjector {
  /**
   * HiltBaseApplication casts its component to this type, so the application component must
   * implement it.
   */
  void injectApplication(App application);
}
