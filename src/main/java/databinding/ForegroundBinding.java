/*
 * Binds the onboarding foreground layout: a FrameLayout root with four required children, among
 * them a continue button, a percent text and a ViewAnimator. inflate builds the tree and hands its
 * root to bind. bind looks the children up in a fixed order and throws as soon as one is missing,
 * so a constructed binding always holds all of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import com.zalvono.enhancephotos.photostudio.R;

/**
 * Binds layout_onboarding_foreground.
 */
public final class ForegroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final View loadingOnboardingView;

  @NonNull
  public final ViewAnimator switcherNextButton;

  @NonNull
  public final TextView txtPercent;

  private ForegroundBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnContinue,
      @NonNull View loadingOnboardingView,
      @NonNull ViewAnimator switcherNextButton,
      @NonNull TextView txtPercent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.loadingOnboardingView = loadingOnboardingView;
    this.switcherNextButton = switcherNextButton;
    this.txtPercent = txtPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes rather than R. The parent supplies layout params only;
    // attaching happens below.
    View root = inflater.inflate(LayoutRes.layout_onboarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForegroundBinding bind(@NonNull View rootView) {
    // After a break, id is the last id tried, which is the first child not found; its resource
    // name goes into the exception.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.loading_onboarding_view;
      // Typed as plain View, so any widget under this id satisfies the lookup.
      View loadingOnboardingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingOnboardingView == null) {
        break missingId;
      }

      // The next two ids come from app.di.IdRes while the first two come from R. Either way, an id
      // must exist under this inflated root for its lookup to succeed.
      id = app.di.IdRes.switcher_next_button;
      ViewAnimator switcherNextButton = ViewBindings.findChildViewById(rootView, id);
      if (switcherNextButton == null) {
        break missingId;
      }

      id = app.di.IdRes.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after every child is found.
      return new ForegroundBinding((FrameLayout) rootView, btnContinue, loadingOnboardingView, switcherNextButton, txtPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
