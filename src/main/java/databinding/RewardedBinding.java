/*
 * Binds the photo animate module's rewarded layout: a LinearLayout root with a close button, a
 * status image, two texts, a loading frame and a watch button. bind hands the root to the
 * constructor, which fetches each child through need. A missing child therefore throws before any
 * binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.photoanimatemodule.R;

/** Binds rewarded. */
public final class RewardedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FrameLayout watchLoadingLottieLayout;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final Button rewardWatchBtn;

  /**
   * The root is cast before any lookup, so a wrong root type fails with ClassCastException ahead
   * of any missing-view error. Children are then required in field order.
   */
  private RewardedBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.closeBtn = need(root, R.id.close_btn);
    this.statusImage = need(root, R.id.status_image);
    this.descText = need(root, R.id.desc_text);
    this.watchLoadingLottieLayout = need(root, R.id.watch_loading_lottie_layout);
    this.txtDesc = need(root, R.id.txt_desc);
    this.rewardWatchBtn = need(root, R.id.reward_watch_btn);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedBinding bind(@NonNull View rootView) {
    return new RewardedBinding(rootView);
  }

  /**
   * T is picked by the caller's field type. A null lookup becomes a NullPointerException naming
   * the id's resource name, while a view of another type fails with ClassCastException at the
   * assignment in the constructor.
   */
  private static <T extends View> T need(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
