/*
 * Holds typed references to the splash screen layout: a MotionLayout root with background and logo
 * images, a loading row, a Lottie animation view and two text views. Inflation goes through
 * inflate, which delegates to bind. bind looks up six required children and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.IdRes;
import app.di.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashMotionBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSplashLogo;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LottieAnimationView lottieBottom;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtSplashAppName;

  public ActivitySplashMotionBinding(@NonNull MotionLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgSplashLogo, @NonNull LinearLayout layoutLoading,
      @NonNull LottieAnimationView lottieBottom, @NonNull TextView txtPercent,
      @NonNull TextView txtSplashAppName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgSplashLogo = imgSplashLogo;
    this.layoutLoading = layoutLoading;
    this.lottieBottom = lottieBottom;
    this.txtPercent = txtPercent;
    this.txtSplashAppName = txtSplashAppName;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to true, parent must be non-null because the root is added to it
    // directly below.
    View root = inflater.inflate(LayoutRes.activity_splash_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashMotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups follow field-name order, and id is set before each search so that the code after the
    // label knows which one failed.
    missingId: {
      id = IdRes.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = IdRes.img_splash_logo;
      ImageView imgSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashLogo == null) {
        break missingId;
      }

      id = IdRes.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = IdRes.lottie_bottom;
      LottieAnimationView lottieBottom = ViewBindings.findChildViewById(rootView, id);
      if (lottieBottom == null) {
        break missingId;
      }

      id = IdRes.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = IdRes.txt_splash_app_name;
      TextView txtSplashAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtSplashAppName == null) {
        break missingId;
      }

      // bind accepts any View, but this cast fails with ClassCastException unless the root is a
      // MotionLayout.
      return new ActivitySplashMotionBinding((MotionLayout) rootView, imgBg, imgSplashLogo,
          layoutLoading, lottieBottom, txtPercent, txtSplashAppName);
    }
    // Resolves the failed id to its full resource name for the message; for example, a missing
    // txt_percent is reported by a name ending in id/txt_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
