/*
 * Gives typed access to the filter collage screen layout. Its RelativeLayout root contains two
 * RecyclerViews, an image, a CardView and a LinearLayout. The one-argument inflate builds the tree
 * with no parent, the three-argument form can attach it, and both end in bind. bind finds the five
 * children by ID in a fixed order and throws naming the first missing one; the root cast happens
 * last.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterCollageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView filterNames;

  @NonNull
  public final ImageView imgCollage;

  @NonNull
  public final CardView imgSave;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final RecyclerView listFilterType;

  public FilterCollageBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RecyclerView filterNames,
      @NonNull ImageView imgCollage,
      @NonNull CardView imgSave,
      @NonNull LinearLayout layoutAds,
      @NonNull RecyclerView listFilterType
  ) {
    this.rootView = rootView;
    this.filterNames = filterNames;
    this.imgCollage = imgCollage;
    this.imgSave = imgSave;
    this.layoutAds = layoutAds;
    this.listFilterType = listFilterType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attaching step.
    // It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_core_module_activity_filter_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCollageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_names;
      RecyclerView filterNames = ViewBindings.findChildViewById(rootView, id);
      if (filterNames == null) {
        break missingId;
      }

      id = R.id.img_collage;
      ImageView imgCollage = ViewBindings.findChildViewById(rootView, id);
      if (imgCollage == null) {
        break missingId;
      }

      id = R.id.img_save;
      // img_save is typed as CardView, not ImageView. A view of another type with this ID throws
      // ClassCastException at this assignment.
      CardView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The ID list_filterstype is mapped to the field listFilterType; the names differ, so search
      // for the ID when tracing this view in the layout.
      id = R.id.list_filterstype;
      RecyclerView listFilterType = ViewBindings.findChildViewById(rootView, id);
      if (listFilterType == null) {
        break missingId;
      }

      return new FilterCollageBinding((RelativeLayout) rootView, filterNames, imgCollage, imgSave,
          layoutAds, listFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
