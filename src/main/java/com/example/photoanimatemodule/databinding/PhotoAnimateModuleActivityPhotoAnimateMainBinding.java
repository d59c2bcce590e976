/*
 * Inflates photo_animate_module_activity_photo_animate_main and holds its LinearLayout root and
 * two buttons; every factory ends in bind, which looks up each button by id and fails at once if
 * one is missing.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_activity_photo_animate_main. */
public final class PhotoAnimateModuleActivityPhotoAnimateMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPickPhoto;

  @NonNull
  public final Button btnQueue;

  private PhotoAnimateModuleActivityPhotoAnimateMainBinding(@NonNull View root) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    this.rootView = (LinearLayout) root;
    this.btnPickPhoto = need(root, R.id.btn_pick_photo);
    this.btnQueue = need(root, R.id.btn_queue);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets the parent's layout params, then added by hand when
    // asked.
    View root = inflater.inflate(R.layout.photo_animate_module_activity_photo_animate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleActivityPhotoAnimateMainBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleActivityPhotoAnimateMainBinding(rootView);
  }

  /**
   * Searches the root's children, not the root itself; the exception message carries the missing
   * id's resource name, and the found view is cast to the field's type on assignment.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
