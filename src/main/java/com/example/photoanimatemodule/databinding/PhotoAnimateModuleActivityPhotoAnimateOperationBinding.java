/*
 * Wraps photo_animate_module_activity_photo_animate_operation: a LinearLayout root and the
 * layoutAds container inside it, both found once when bind runs, so callers hold direct references
 * instead of searching the views.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_activity_photo_animate_operation. */
public final class PhotoAnimateModuleActivityPhotoAnimateOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAds;

  private PhotoAnimateModuleActivityPhotoAnimateOperationBinding(@NonNull View root) {
    // The root must be a LinearLayout, and the view found under layout_ads must be one too, else
    // the assignment throws ClassCastException.
    this.rootView = (LinearLayout) root;
    this.layoutAds = need(root, R.id.layout_ads);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are made for the root, so its layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_animate_module_activity_photo_animate_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateOperationBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleActivityPhotoAnimateOperationBinding(rootView);
  }

  private static <T extends View> T need(View root, int id) {
    // Only descendants are searched; a missing view stops binding with a NullPointerException
    // naming that id.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
