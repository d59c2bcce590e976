/*
 * Gives the photo-animate adjustment screen typed access to the views of its layout, among them a
 * media3 PlayerView, a ViewSwitcher and a RecyclerView of animations. Both inflate overloads build
 * the layout and pass its root to bind. bind runs the private constructor, which looks each view
 * up by id through need. If the layout lacks any of those ids, construction fails with a
 * NullPointerException that names the id. Once an instance exists, every field can therefore be
 * used without a null check.
 */
package com.example.photoanimatemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds photo_animate_module_fragment_photo_animate_adjustment_fragment. */
public final class PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding implements ViewBinding {
  /**
   * The constructor casts the inflated root to LinearLayout, so a layout whose top view is another
   * type throws ClassCastException before any child is looked up.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDoneTop;

  @NonNull
  public final Button btnDoneBottom;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialCardView cardOriginal;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final RecyclerView rvAnimations;

  /**
   * Assigns the fields in declaration order. The first id that need cannot find aborts
   * construction, so a partly bound instance never reaches a caller.
   */
  private PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.btnBack = need(root, R.id.btn_back);
    this.btnClose = need(root, R.id.btn_close);
    this.btnDoneTop = need(root, R.id.btn_done_top);
    this.btnDoneBottom = need(root, R.id.btn_done_bottom);
    this.viewSwitcher = need(root, R.id.view_switcher);
    this.imgBackground = need(root, R.id.img_background);
    this.playerView = need(root, R.id.player_view);
    this.cardOriginal = need(root, R.id.card_original);
    this.imgOriginal = need(root, R.id.img_original);
    this.rvAnimations = need(root, R.id.rv_animations);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater.inflate would return the parent
    // rather than the new root, which bind needs. The parent still supplies the root's layout
    // params. A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.photo_animate_module_fragment_photo_animate_adjustment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding bind(@NonNull View rootView) {
    return new PhotoAnimateModuleFragmentPhotoAnimateAdjustmentFragmentBinding(rootView);
  }

  /**
   * Searches the root's descendants for id. The return type is inferred from the field being
   * assigned, so a view of the wrong class fails there with ClassCastException. The error message
   * uses getResourceName, so it shows the id's name rather than its number.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
