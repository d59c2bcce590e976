/*
 * Holds typed references to the views of the face swap adjustment screen under its LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind casts the root and lets
 * the constructor look up each child by id, so the references are taken once and never refreshed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvono.enhancephotos.photostudio.R;

/** Binds face_swap_adjustment. */
public final class FaceSwapAdjustmentBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView btnBack;
  @NonNull public final TextView btnClose;
  @NonNull public final TextView btnDoneTop;
  @NonNull public final TextView btnDoneBottom;
  @NonNull public final ViewSwitcher viewSwitcher;
  @NonNull public final ImageView imageBackground;
  @NonNull public final ImageView imagePreview;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final ImageView imageSelected;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Lookups use findViewById on the root, which searches the whole tree including the root itself.
   * Each field keeps what findViewById returned at this moment.
   */
  private FaceSwapAdjustmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    btnBack = rootView.findViewById(R.id.btn_back);
    btnClose = rootView.findViewById(R.id.btn_close);
    btnDoneTop = rootView.findViewById(R.id.btn_done_top);
    btnDoneBottom = rootView.findViewById(R.id.btn_done_bottom);
    viewSwitcher = rootView.findViewById(R.id.view_switcher);
    imageBackground = rootView.findViewById(R.id.image_background);
    imagePreview = rootView.findViewById(R.id.image_preview);
    cardView = rootView.findViewById(R.id.card_view);
    imageSelected = rootView.findViewById(R.id.image_selected);
    recyclerView = rootView.findViewById(R.id.recycler_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceSwapAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSwapAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached from parent and attached only on request; bind runs the same
    // way in both cases.
    View root = inflater.inflate(R.layout.face_swap_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSwapAdjustmentBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails with ClassCastException before any child is looked
    // up.
    return new FaceSwapAdjustmentBinding((LinearLayout) rootView);
  }
}
