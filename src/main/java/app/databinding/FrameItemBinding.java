/*
 * Holds typed references to the frame item layout, a FrameLayout root with a frame image and a
 * tick image. inflate creates the tree and passes its root to bind. bind finds img_frame and then
 * img_tick by ID, and throws on the first missing one. frameLayout is the root itself, so it
 * always equals rootView.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final FrameLayout frameLayout;

  public FrameItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView imgFrame,
      @NonNull ImageView imgTick,
      @NonNull FrameLayout frameLayout
  ) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
    this.imgTick = imgTick;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_core_module_item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_frame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type is detected.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FrameItemBinding((FrameLayout) rootView, imgFrame, imgTick, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
