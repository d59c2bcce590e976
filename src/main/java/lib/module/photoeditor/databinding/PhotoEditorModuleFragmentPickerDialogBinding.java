/*
 * Wraps the picker dialog layout: it either inflates the layout or takes a root that is already
 * inflated, then looks up the camera, gallery, downloads and back buttons by id. The
 * three-argument inflate does the work, and the one-argument form calls it with no parent.
 */
package lib.module.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import lib.module.photoeditor.R;

/** Binding of photo_editor_module_fragment_picker_dialog: camera, gallery, My Creations and back. */
public final class PhotoEditorModuleFragmentPickerDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView cameraButton;
  @NonNull public final TextView galleryButton;
  @NonNull public final TextView downloadsButton;
  @NonNull public final TextView backButton;

  private PhotoEditorModuleFragmentPickerDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cameraButton = rootView.findViewById(R.id.camera_button);
    this.galleryButton = rootView.findViewById(R.id.gallery_button);
    this.downloadsButton = rootView.findViewById(R.id.downloads_button);
    this.backButton = rootView.findViewById(R.id.back_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorModuleFragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditorModuleFragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand when attachToParent is true,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.photo_editor_module_fragment_picker_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PhotoEditorModuleFragmentPickerDialogBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new PhotoEditorModuleFragmentPickerDialogBinding((LinearLayout) rootView);
  }
}
