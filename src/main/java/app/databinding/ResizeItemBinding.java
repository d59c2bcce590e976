/*
 * Wraps the resize item layout, a LinearLayout root with one item_resize text. inflate creates the
 * tree, attaches it only on request, and passes the root to bind. bind finds the text by ID or
 * throws with its resource name. layout is the root cast to LinearLayout, identical to rootView.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResizeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemResize;

  @NonNull
  public final LinearLayout layout;

  public ResizeItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView itemResize,
      @NonNull LinearLayout layout
  ) {
    this.rootView = rootView;
    this.itemResize = itemResize;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.photo_core_module_item_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_resize;
      TextView itemResize = ViewBindings.findChildViewById(rootView, id);
      if (itemResize == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing item_resize is reported first. A root that is
      // not a LinearLayout then throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      return new ResizeItemBinding((LinearLayout) rootView, itemResize, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
