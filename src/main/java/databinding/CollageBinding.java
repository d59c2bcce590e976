/*
 * Gives typed access to the collage screen: a LinearLayout root holding the collage view, the
 * template list and a next button. inflate turns the layout into views and passes the root to
 * bind. bind finds the three children by id and throws as soon as one is absent, so every field of
 * a constructed binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvono.enhancephotos.photostudio.R;
import lib.module.collagemodule.CollageLayout;

/**
 * Binds collage_module_fragment_collage: the collage, its templates and the button to the filters.
 */
public final class CollageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CollageLayout collageView;

  @NonNull
  public final RecyclerView listTemplates;

  private CollageBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CollageLayout collageView, @NonNull RecyclerView listTemplates) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.collageView = collageView;
    this.listTemplates = listTemplates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it; addView
    // then attaches only when asked.
    View root = inflater.inflate(R.layout.collage_module_fragment_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found, checked in
    // the order button, collage, templates.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.collage_view;
      CollageLayout collageView = ViewBindings.findChildViewById(rootView, id);
      if (collageView == null) {
        break missingId;
      }

      id = R.id.list_templates;
      RecyclerView listTemplates = ViewBindings.findChildViewById(rootView, id);
      if (listTemplates == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CollageBinding((LinearLayout) rootView, btnNext, collageView, listTemplates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
