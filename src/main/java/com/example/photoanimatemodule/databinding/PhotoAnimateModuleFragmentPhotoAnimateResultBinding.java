/*
 * Binds the send-result layout: a root LinearLayout, a progress bar, a status text and a close
 * button. PhotoAnimateResultFragment hides the progress bar after the send, shows a failure
 * message in the status text and finishes its activity from the close button. The static inflate
 * and bind methods converge on a private constructor that requires all three children by id and
 * throws NullPointerException when one is missing.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_fragment_photo_animate_result. */
public final class PhotoAnimateModuleFragmentPhotoAnimateResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final Button buttonClose;

  /**
   * The fields are filled in declaration order after the root cast. An exception from need leaves
   * no instance behind.
   */
  private PhotoAnimateModuleFragmentPhotoAnimateResultBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.progress = need(root, R.id.progress);
    this.txtStatus = need(root, R.id.txt_status);
    this.buttonClose = need(root, R.id.button_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not ask LayoutInflater to attach, because it would then return the parent. The root is
    // added explicitly when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_animate_module_fragment_photo_animate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateResultBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleFragmentPhotoAnimateResultBinding(rootView);
  }

  /**
   * Finds the view by id below root, with its type fixed by the assignment target. A null result
   * is reported by resource name.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
