/*
 * Wraps the font tab item layout: a MaterialCardView root and its txt_filter_tab text. inflate
 * creates the tree, attaches it to parent only if asked, and hands the root to bind. bind casts
 * the root and finds the text by ID. cardView refers to the root, so it and rootView are one
 * object.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FontTabItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView txtFilterTab;

  public FontTabItemBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView,
      @NonNull TextView txtFilterTab
  ) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtFilterTab = txtFilterTab;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_core_module_item_font_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and throws ClassCastException for a root that is not a
      // MaterialCardView. A missing txt_filter_tab then gives a NullPointerException with its
      // resource name.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.txt_filter_tab;
      TextView txtFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTab == null) {
        break missingId;
      }

      return new FontTabItemBinding((MaterialCardView) rootView, cardView, txtFilterTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
