/*
 * Binds the option item layout, a LinearLayout root with an image and a text. inflate inflates
 * photo_core_module_item_oprion, attaches it when asked, and passes the root to bind. bind finds
 * img_option and txt_option by ID and throws on the first missing one. The layout field is the
 * root cast to LinearLayout, the same object as rootView.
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

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView txtOption;

  public OptionItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgOption,
      @NonNull LinearLayout layout,
      @NonNull TextView txtOption
  ) {
    this.rootView = rootView;
    this.imgOption = imgOption;
    this.layout = layout;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; only addView attaches. That call fails with NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.photo_core_module_item_oprion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view for
    // getResourceName.
    missingId: {
      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      return new OptionItemBinding((LinearLayout) rootView, imgOption, layout, txtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
