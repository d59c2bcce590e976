/*
 * Exposes the camera and gallery TextViews of the object remover's source selection layout, found
 * by id in the bound root. inflate creates the layout and forwards its root to bind, which builds
 * the instance through the private constructor.
 */
package lib.module.objectremovermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_module_fragment_selection. */
public final class ObjectRemoverModuleFragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnGallery;

  private ObjectRemoverModuleFragmentSelectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    btnCamera = rootView.findViewById(R.id.btn_camera);
    btnGallery = rootView.findViewById(R.id.btn_gallery);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverModuleFragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverModuleFragmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.object_remover_module_fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverModuleFragmentSelectionBinding bind(@NonNull View rootView) {
    return new ObjectRemoverModuleFragmentSelectionBinding(rootView);
  }
}
