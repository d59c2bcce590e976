/*
 * Binds an exit dialog layout rooted in a ConstraintLayout and exposes its ad container and exit
 * button. inflate delegates to bind, which finds the two children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.IdRes;
import app.di.LayoutRes;

import com.google.android.material.button.MaterialButton;

public final class FragmentBgRemoverExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final MaterialButton btnExit;

  public FragmentBgRemoverExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull MaterialButton btnExit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgRemoverExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgRemoverExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_bg_remover_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgRemoverExitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Order matters for the error: if ad_layout is missing, btn_exit is never searched and the
    // message names ad_layout even when both are absent.
    missingId: {
      id = IdRes.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = IdRes.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new FragmentBgRemoverExitDialogBinding((ConstraintLayout) rootView, adLayout, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
