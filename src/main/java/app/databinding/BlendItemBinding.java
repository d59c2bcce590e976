/*
 * Gives typed access to the blend item layout: a CardView root with a tick image and a thumbnail.
 * inflate creates the tree and hands its root to bind. bind finds both image children by ID and
 * builds the holder, or throws naming the missing ID. cardView is the root itself, the same object
 * as rootView.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlendItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView thumbnailBlend;

  public BlendItemBinding(
      @NonNull CardView rootView,
      @NonNull ImageView imgTick,
      @NonNull CardView cardView,
      @NonNull ImageView thumbnailBlend
  ) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.cardView = cardView;
    this.thumbnailBlend = thumbnailBlend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_core_module_item_blend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlendItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, img_tick then thumbnail_blend, and each one assigns id first.
    // A break therefore leaves id at the missing view, which the message after the block turns
    // into its resource name.
    missingId: {
      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.thumbnail_blend;
      ImageView thumbnailBlend = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBlend == null) {
        break missingId;
      }

      return new BlendItemBinding((CardView) rootView, imgTick, cardView, thumbnailBlend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
