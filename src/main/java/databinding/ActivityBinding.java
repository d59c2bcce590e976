/*
 * Binds the collage module's main layout: a root LinearLayout with a banner container and a
 * container for its pages. inflate builds the layout and defers to bind. bind resolves both
 * containers in one labelled block and constructs the binding only after both are found. When one
 * is missing, bind reports that view's resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.enhancephotos.photostudio.R;

/**
 * Binds collage_module_activity_main, the collage module's screen: its banner and the container of
 * its pages.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Receives views that bind has already found, so this constructor performs no checks.
   */
  private ActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards when asked, so bind receives the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.collage_module_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. A break therefore leaves id
    // naming the first missing view. For example, if the banner is found but the fragment
    // container is not, the message names fragment_container.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityBinding((LinearLayout) rootView, bannerContainer, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
