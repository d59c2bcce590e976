/*
 * Holds the views of the subscription dialog under a LinearLayout root: close and action buttons,
 * a description, a ViewSwitcher and a progress bar. Only the three-argument inflate exists, so
 * callers always choose a parent and whether to attach. bind casts the root, and the constructor
 * looks each child up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvono.enhancephotos.photostudio.R;

/** Binds subs_dialog. */
public final class SubsDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView closeButton;
  @NonNull public final TextView descriptionText;
  @NonNull public final ViewSwitcher switcher;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final TextView actionButton;

  /**
   * findViewById searches the root and all its descendants, and the fields keep the results of
   * this single pass.
   */
  private SubsDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    closeButton = rootView.findViewById(R.id.close_button);
    descriptionText = rootView.findViewById(R.id.description_text);
    switcher = rootView.findViewById(R.id.switcher);
    loadingView = rootView.findViewById(R.id.loading_view);
    actionButton = rootView.findViewById(R.id.action_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.subs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsDialogBinding bind(@NonNull View rootView) {
    return new SubsDialogBinding((LinearLayout) rootView);
  }
}
