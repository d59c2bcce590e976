/*
 * Wraps the inflated onboarding background layout, whose root is a single ImageView with no
 * children to look up. Both inflate overloads end in bind, which only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutRes;

/**
 * Binds layout_onboarding_background.
 */
public final class BackgroundBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  private BackgroundBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done
    // separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_onboarding_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBinding bind(@NonNull View rootView) {
    // Any root that is not an ImageView fails here with a ClassCastException.
    return new BackgroundBinding((ImageView) rootView);
  }
}
