/*
 * Binds one onboarding page: a FrameLayout root with a parallax foreground image, a Lottie
 * animation view and a text view. inflate builds the page and passes its root to bind. bind checks
 * each child by id before constructing the binding, so a binding never exists with a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import com.zalvono.enhancephotos.photostudio.R;

/**
 * Binds layout_onboarding_page.
 */
public final class PageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgParallaxForeground;

  @NonNull
  public final LottieAnimationView imgPrincipal;

  @NonNull
  public final TextView imgTitle;

  private PageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgParallaxForeground,
      @NonNull LottieAnimationView imgPrincipal,
      @NonNull TextView imgTitle) {
    this.rootView = rootView;
    this.imgParallaxForeground = imgParallaxForeground;
    this.imgPrincipal = imgPrincipal;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from LayoutRes, while the child ids below come from R. Passing parent
    // without attaching lets the page take layout params from it.
    View root = inflater.inflate(LayoutRes.layout_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // The labelled block lets each failed lookup jump to one shared error path with id still set
    // to the view not found. For example, it names img_principal when the foreground image exists
    // but the animation view does not.
    int id;
    missingId: {
      id = R.id.img_parallax_foreground;
      ImageView imgParallaxForeground = ViewBindings.findChildViewById(rootView, id);
      if (imgParallaxForeground == null) {
        break missingId;
      }

      id = R.id.img_principal;
      LottieAnimationView imgPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (imgPrincipal == null) {
        break missingId;
      }

      id = R.id.img_title;
      TextView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a missing child is reported before a wrong root
      // type.
      return new PageBinding((FrameLayout) rootView, imgParallaxForeground, imgPrincipal, imgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
