/*
 * Wraps the object remover's loading dialog layout, which exposes no children, so only its root
 * view is kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_dialog_fragment_loading. */
public final class ObjectRemoverDialogFragmentLoadingBinding implements ViewBinding {
  /**
   * Private here, so callers reach the root only through getRoot.
   */
  @NonNull
  private final View rootView;

  private ObjectRemoverDialogFragmentLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverDialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverDialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.object_remover_dialog_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverDialogFragmentLoadingBinding bind(@NonNull View rootView) {
    // No cast or lookup is done, so any view is accepted as the root.
    return new ObjectRemoverDialogFragmentLoadingBinding(rootView);
  }
}
