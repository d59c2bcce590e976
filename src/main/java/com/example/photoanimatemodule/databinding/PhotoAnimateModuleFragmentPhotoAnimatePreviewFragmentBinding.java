/*
 * Binds the preview layout: a root LinearLayout, an image and done and retry buttons. Callers
 * either inflate the layout or hand an existing root to bind. The private constructor resolves
 * each child by id through need and throws NullPointerException on the first one absent, so a
 * returned binding has all four fields set.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_fragment_photo_animate_preview_fragment. */
public final class PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonRetry;

  /**
   * The LinearLayout cast comes first, so a root of another type fails before any lookup.
   */
  private PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.imagePreview = need(root, R.id.image_preview);
    this.buttonDone = need(root, R.id.button_done);
    this.buttonRetry = need(root, R.id.button_retry);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand afterwards, so the value passed to bind is the
    // layout's own root. Passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.photo_animate_module_fragment_photo_animate_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleFragmentPhotoAnimatePreviewFragmentBinding(rootView);
  }

  /**
   * Returns the matching descendant of root. The generic type is only checked when the caller
   * assigns the result to a typed field. A missing id becomes a NullPointerException carrying the
   * resource name, so the broken layout is visible in the message.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
