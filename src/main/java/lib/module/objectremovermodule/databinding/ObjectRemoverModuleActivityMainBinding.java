/*
 * Wraps the object remover's main activity layout and exposes its ad container frame, found by id.
 * inflate builds the view tree and hands its root to bind, which is how every instance is made.
 */
package lib.module.objectremovermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_module_activity_main. */
public final class ObjectRemoverModuleActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutAds;

  private ObjectRemoverModuleActivityMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    layoutAds = rootView.findViewById(R.id.layout_ads);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root and not the parent. The root is
    // added to parent explicitly only when attachToParent is set.
    View root = inflater.inflate(R.layout.object_remover_module_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverModuleActivityMainBinding bind(@NonNull View rootView) {
    return new ObjectRemoverModuleActivityMainBinding(rootView);
  }
}
