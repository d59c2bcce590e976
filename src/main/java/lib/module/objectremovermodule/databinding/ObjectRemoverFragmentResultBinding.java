/*
 * Typed access to the object remover's result layout: two ImageViews and four TextViews, each
 * looked up by id under one root. An instance comes either from inflate, which builds the layout,
 * or from bind, which wraps a view that already exists.
 */
package lib.module.objectremovermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_fragment_result. */
public final class ObjectRemoverFragmentResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final TextView btnCompare;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnShare;

  /**
   * Private, so bind is the only way to build an instance; each field is read once from rootView
   * and never reassigned.
   */
  private ObjectRemoverFragmentResultBinding(@NonNull View rootView) {
    this.rootView = rootView;
    imgResult = rootView.findViewById(R.id.img_result);
    imgOriginal = rootView.findViewById(R.id.img_original);
    btnCompare = rootView.findViewById(R.id.btn_compare);
    btnSave = rootView.findViewById(R.id.btn_save);
    btnClose = rootView.findViewById(R.id.btn_close);
    btnShare = rootView.findViewById(R.id.btn_share);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverFragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout's own root rather than the parent; the
    // parent only supplies layout params, and the view is added to it below only when asked.
    View root = inflater.inflate(R.layout.object_remover_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverFragmentResultBinding bind(@NonNull View rootView) {
    return new ObjectRemoverFragmentResultBinding(rootView);
  }
}
