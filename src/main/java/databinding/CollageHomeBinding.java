/*
 * Gives typed access to the collage module's home layout, a LinearLayout root with one
 * photo-picking button. inflate creates the views and hands the root to bind, which requires the
 * button to exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.enhancephotos.photostudio.R;

/**
 * Binds collage_module_fragment_home, the collage module's first page.
 */
public final class CollageHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSelectPhotos;

  private CollageHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectPhotos) {
    this.rootView = rootView;
    this.btnSelectPhotos = btnSelectPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.collage_module_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageHomeBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain null check stands in for the labelled block the other
    // bindings use. The exception carries the missing id's resource name.
    int id = R.id.btn_select_photos;
    Button btnSelectPhotos = ViewBindings.findChildViewById(rootView, id);
    if (btnSelectPhotos == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CollageHomeBinding((LinearLayout) rootView, btnSelectPhotos);
  }
}
