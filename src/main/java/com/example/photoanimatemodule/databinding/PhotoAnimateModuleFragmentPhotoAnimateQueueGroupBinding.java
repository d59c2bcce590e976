/*
 * Binds the queue-group layout: its root LinearLayout, a close button and four buttons named after
 * the request states completed, in progress, failed and time out. inflate creates the layout and
 * delegates to bind. bind builds the instance through a constructor that resolves each button with
 * need. A layout without one of these ids therefore fails at binding time with a
 * NullPointerException that names the id, rather than later at the first click handler.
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

/** Binds photo_animate_module_fragment_photo_animate_queue_group. */
public final class PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonCompleted;

  @NonNull
  public final Button buttonInProgress;

  @NonNull
  public final Button buttonFailed;

  @NonNull
  public final Button buttonTimeOut;

  /**
   * Each need call is independent. The order only decides which missing id is reported when
   * several are absent, because the first failure ends construction.
   */
  private PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.buttonClose = need(root, R.id.button_close);
    this.buttonCompleted = need(root, R.id.button_completed);
    this.buttonInProgress = need(root, R.id.button_in_progress);
    this.buttonFailed = need(root, R.id.button_failed);
    this.buttonTimeOut = need(root, R.id.button_time_out);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by calling addView after inflating, so the method still returns a
    // binding for the new root and not for the parent. It requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.photo_animate_module_fragment_photo_animate_queue_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleFragmentPhotoAnimateQueueGroupBinding(rootView);
  }

  /**
   * Delegates the search to ViewBindings.findChildViewById and turns a null result into an
   * exception. The exception message is built from the id's resource name.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
