/*
 * Binds the queue-list layout's root, a title, an empty-state text and the ListView of requests.
 * PhotoAnimateQueueListFragment inflates it, sets the title from the status, toggles the empty
 * text and fills the list. Construction goes through bind, which resolves each view by id with
 * need, so a layout lacking one of them throws NullPointerException as soon as it is bound.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_fragment_photo_animate_queue_list. */
public final class PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final ListView listRequests;

  /**
   * Casts the root to LinearLayout before resolving txtTitle, txtEmpty and listRequests, in that
   * order. The first absent id stops construction.
   */
  private PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.txtTitle = need(root, R.id.txt_title);
    this.txtEmpty = need(root, R.id.txt_empty);
    this.listRequests = need(root, R.id.list_requests);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's own layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added if requested, so the returned binding always
    // wraps the new root. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.photo_animate_module_fragment_photo_animate_queue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleFragmentPhotoAnimateQueueListBinding(rootView);
  }

  /**
   * Typed lookup of one descendant by id. When absent, the NullPointerException carries the
   * resource name from getResourceName, not just the integer id.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
