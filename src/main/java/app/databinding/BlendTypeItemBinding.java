/*
 * Wraps the blend type item layout: a MaterialCardView root with one text child. inflate creates
 * the tree unattached, adds it to parent when asked, and calls bind. bind casts the root and finds
 * text_blend_type by ID. cardView and rootView are the same object.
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

public final class BlendTypeItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView txtBlendType;

  public BlendTypeItemBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView,
      @NonNull TextView txtBlendType
  ) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtBlendType = txtBlendType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlendTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_core_module_item_blend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlendTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before id is first assigned. That works because the only break follows
      // the text_blend_type lookup, so id is always set when the failure path reads it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.text_blend_type;
      TextView txtBlendType = ViewBindings.findChildViewById(rootView, id);
      if (txtBlendType == null) {
        break missingId;
      }

      return new BlendTypeItemBinding((MaterialCardView) rootView, cardView, txtBlendType);
    }
    // Reached only by a break; it turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
