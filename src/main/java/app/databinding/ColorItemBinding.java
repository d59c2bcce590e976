/*
 * Binds the color item layout, a CardView root wrapping img_color. inflate creates the tree,
 * attaches it to parent only when asked, and passes the root to bind. bind finds the image by ID,
 * or throws with its resource name if it is absent. cardView is the root, the same object as
 * rootView.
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

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final CardView cardView;

  public ColorItemBinding(
      @NonNull CardView rootView,
      @NonNull ImageView imgColor,
      @NonNull CardView cardView
  ) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView. An attachToParent
    // of true with a null parent therefore fails with NullPointerException.
    View root = inflater.inflate(R.layout.photo_core_module_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      return new ColorItemBinding((CardView) rootView, imgColor, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
