/*
 * Holds the views of the object remover's crop dialog: a CropImageView, a rotate button, four
 * aspect ratio buttons and a done button, under a root of any View type. bind passes the root to
 * the constructor, which looks each child up by id. The root field is private, so getRoot is the
 * only way to reach it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;
import lib.module.objectremovermodule.R;

/** Binds layout object_remover_module_dialog_crop. */
public final class ObjectRemoverModuleDialogCropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView btnRotate;

  @NonNull
  public final TextView btnRatio16x9;

  @NonNull
  public final TextView btnRatio9x16;

  @NonNull
  public final TextView btnRatio1x1;

  @NonNull
  public final TextView btnRatio4x3;

  @NonNull
  public final TextView btnDone;

  /**
   * View.findViewById only checks the view itself unless it is a ViewGroup, so children are found
   * only under a ViewGroup root. The fields keep what the lookup returned at bind time.
   */
  private ObjectRemoverModuleDialogCropBinding(@NonNull View rootView) {
    this.rootView = rootView;
    cropImageView = rootView.findViewById(R.id.crop_image_view);
    btnRotate = rootView.findViewById(R.id.btn_rotate);
    btnRatio16x9 = rootView.findViewById(R.id.btn_ratio_16x9);
    btnRatio9x16 = rootView.findViewById(R.id.btn_ratio_9x16);
    btnRatio1x1 = rootView.findViewById(R.id.btn_ratio_1x1);
    btnRatio4x3 = rootView.findViewById(R.id.btn_ratio_4x3);
    btnDone = rootView.findViewById(R.id.btn_done);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectRemoverModuleDialogCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectRemoverModuleDialogCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation follows the same detached-then-attach pattern, so parent only supplies layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.object_remover_module_dialog_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectRemoverModuleDialogCropBinding bind(@NonNull View rootView) {
    return new ObjectRemoverModuleDialogCropBinding(rootView);
  }
}
