/*
 * Wraps the editor activity's layout: it either inflates the layout or takes a root that is
 * already inflated, then looks up the nav host and the ad container by id.
 */
package lib.module.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import lib.module.photoeditor.R;

/** Binding of photo_editor_module_activity_photo_editor: the editor's nav host and its native ad container. */
public final class PhotoEditorModuleActivityPhotoEditorBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final FragmentContainerView photoEditorNavHost;
  @NonNull public final FrameLayout container;

  private PhotoEditorModuleActivityPhotoEditorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.photoEditorNavHost = rootView.findViewById(R.id.photo_editor_nav_host);
    this.container = rootView.findViewById(R.id.container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditorModuleActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the layout_ attributes on its root are ignored
    // until the root is added to some parent.
    return bind(inflater.inflate(R.layout.photo_editor_module_activity_photo_editor, null, false));
  }

  @NonNull
  public static PhotoEditorModuleActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new PhotoEditorModuleActivityPhotoEditorBinding((LinearLayout) rootView);
  }
}
