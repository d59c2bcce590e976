/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views, so binding only checks
 * and casts the root. Only the three-argument inflate is offered.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di.LayoutRes;

public final class FragmentBgChangerNoInternetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentBgChangerNoInternetBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgChangerNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, parent must be non-null because the root is added to it
    // directly.
    View root = inflater.inflate(LayoutRes.fragment_bg_changer_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgChangerNoInternetBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast; a root
    // that is not a RelativeLayout fails there with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBgChangerNoInternetBinding((RelativeLayout) rootView);
  }
}
