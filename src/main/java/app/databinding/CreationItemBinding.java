/*
 * Holds typed references to the creation item layout: a ConstraintLayout root with two images and
 * a title text. inflate produces the tree and bind validates it, finding each child by ID in the
 * order img_creation, img_dlt, txt_title. No field aliases the root, so rootView is the only
 * reference to it.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreation;

  @NonNull
  public final ImageView imgDlt;

  @NonNull
  public final TextView txtTitle;

  public CreationItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreation,
      @NonNull ImageView imgDlt,
      @NonNull TextView txtTitle
  ) {
    this.rootView = rootView;
    this.imgCreation = imgCreation;
    this.imgDlt = imgDlt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_core_module_item_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id at the first absent view. For
    // example, a layout missing both img_dlt and txt_title reports img_dlt.
    missingId: {
      id = R.id.img_creation;
      ImageView imgCreation = ViewBindings.findChildViewById(rootView, id);
      if (imgCreation == null) {
        break missingId;
      }

      id = R.id.img_dlt;
      ImageView imgDlt = ViewBindings.findChildViewById(rootView, id);
      if (imgDlt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type is
      // detected after the ID checks.
      return new CreationItemBinding((ConstraintLayout) rootView, imgCreation, imgDlt, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
