/*
 * Typed access to the object remover's processing layout: a CropImageView, a dash frame, three
 * LinearLayout containers and nine TextViews, all looked up under one root. inflate builds the
 * layout and passes its root to bind, and bind is the only route to the private constructor. Each
 * field is fixed once, when the instance is built.
 */
package lib.module.objectremovermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_module_fragment_process. */
public final class ObjectRemoverModuleFragmentProcessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A view from the canhub cropper library. Its inner image view is reached through the
   * getImageView extension, which looks it up by the library's image id.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout dashLayout;

  @NonNull
  public final LinearLayout layoutOptionsStack;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutCropSettings;

  @NonNull
  public final TextView btnSnapToShape;

  @NonNull
  public final TextView btnSelectManually;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnDoneCrop;

  @NonNull
  public final TextView btnCancelCrop;

  @NonNull
  public final TextView btnCrop;

  /**
   * Every lookup searches only below rootView, so the fields belong to whichever view was passed
   * to bind.
   */
  private ObjectRemoverModuleFragmentProcessBinding(@NonNull View rootView) {
    this.rootView = rootView;
    cropImageView = rootView.findViewById(R.id.crop_image_view);
    dashLayout = rootView.findViewById(R.id.dash_layout);
    layoutOptionsStack = rootView.findViewById(R.id.layout_options_stack);
    layoutOptions = rootView.findViewById(R.id.layout_options);
    layoutCropSettings = rootView.findViewById(R.id.layout_crop_settings);
    btnSnapToShape = rootView.findViewById(R.id.btn_snap_to_shape);
    btnSelectManually = rootView.findViewById(R.id.btn_select_manually);
    btnRemove = rootView.findViewById(R.id.btn_remove);
    btnUndo = rootView.findViewById(R.id.btn_undo);
    btnRedo = rootView.findViewById(R.id.btn_redo);
    btnDone = rootView.findViewById(R.id.btn_done);
    btnDoneCrop = rootView.findViewById(R.id.btn_done_crop);
    btnCancelCrop = rootView.findViewById(R.id.btn_cancel_crop);
    btnCrop = rootView.findViewById(R.id.btn_crop);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverModuleFragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverModuleFragmentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, which bind wraps;
    // it is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.object_remover_module_fragment_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverModuleFragmentProcessBinding bind(@NonNull View rootView) {
    return new ObjectRemoverModuleFragmentProcessBinding(rootView);
  }
}
