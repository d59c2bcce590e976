/*
 * Binds the rewarded sheet layout. Its ConstraintLayout root holds a close icon, a title and
 * subtitle, a Lottie progress animation in a frame with its own progress text, and a button frame
 * with its label. getRoot returns the ConstraintLayout type, so bind casts the view it receives.
 */
package lib.module.objectremovermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import lib.module.objectremovermodule.R;

/** Binds layout rewarded_sheet. */
public final class RewardedSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final FrameLayout layoutLottie;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final TextView tvBtn;

  private RewardedSheetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    ivClose = rootView.findViewById(R.id.iv_close);
    tvTitle = rootView.findViewById(R.id.tv_title);
    tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
    layoutLottie = rootView.findViewById(R.id.layout_lottie);
    progress = rootView.findViewById(R.id.progress);
    tvProgress = rootView.findViewById(R.id.tv_progress);
    btn = rootView.findViewById(R.id.btn);
    tvBtn = rootView.findViewById(R.id.tv_btn);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the sheet's own root comes back; it is added to parent only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.rewarded_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedSheetBinding bind(@NonNull View rootView) {
    // The cast requires a ConstraintLayout root; any other view passed to bind throws
    // ClassCastException.
    return new RewardedSheetBinding((ConstraintLayout) rootView);
  }
}
