/*
 * Gives typed access to the my creation screen layout. The ConstraintLayout root holds a back
 * image, an ads container, a RecyclerView, a ViewSwitcher and an AppCompatTextView. The
 * one-argument inflate builds the tree with no parent, the three-argument one can attach it, and
 * both call bind. bind finds the five children by ID in the order img_back, layout_ads,
 * list_creation, switcher, txt_empty, and throws naming the first absent one.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final RecyclerView listCreation;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final AppCompatTextView txtEmpty;

  public MyCreationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutAds,
      @NonNull RecyclerView listCreation,
      @NonNull ViewSwitcher switcher,
      @NonNull AppCompatTextView txtEmpty
  ) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layoutAds = layoutAds;
    this.listCreation = listCreation;
    this.switcher = switcher;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_core_module_activity_my_creation, parent, false);
    // Attaching happens here rather than in the inflater call, so bind receives the layout root in
    // both cases. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.list_creation;
      RecyclerView listCreation = ViewBindings.findChildViewById(rootView, id);
      if (listCreation == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      // txt_empty must be an AppCompatTextView. The assignment casts the found view and throws
      // ClassCastException for another type.
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new MyCreationBinding((ConstraintLayout) rootView, imgBack, layoutAds, listCreation,
          switcher, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
