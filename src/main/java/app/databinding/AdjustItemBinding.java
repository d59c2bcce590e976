/*
 * Holds typed references to the views of the adjust item layout. inflate builds the view tree
 * without attaching it, adds it to parent when asked, and passes the root to bind. bind finds each
 * required child by ID and throws if one is missing. The layout field is the root LinearLayout
 * itself, so rootView and layout are the same object.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdjustItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdjust;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textAdjust;

  public AdjustItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgAdjust,
      @NonNull LinearLayout layout,
      @NonNull TextView textAdjust
  ) {
    this.rootView = rootView;
    this.imgAdjust = imgAdjust;
    this.layout = layout;
    this.textAdjust = textAdjust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent lend its layout parameters without attaching. The addView below
    // does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.photo_core_module_item_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path below can name the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.img_adjust;
      ImageView imgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjust == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_adjust;
      TextView textAdjust = ViewBindings.findChildViewById(rootView, id);
      if (textAdjust == null) {
        break missingId;
      }

      return new AdjustItemBinding((LinearLayout) rootView, imgAdjust, layout, textAdjust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
