/*
 * Holds typed references to the show image screen layout. The RelativeLayout root holds an image,
 * a CardView, two LinearLayouts, five AppCompatTextViews and a TextView. The one-argument inflate
 * uses no parent, the three-argument one can attach the tree, and both pass the root to bind. bind
 * looks up ten children by ID in a fixed order, from facebook_share to whatsapp_share, and throws
 * naming the first one not found; the root cast comes last.
 */
package app.databinding;

import app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView facebookShare;

  @NonNull
  public final CardView imgFolder;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final AppCompatTextView instagramShare;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final AppCompatTextView messangerShare;

  @NonNull
  public final AppCompatTextView shareMore;

  @NonNull
  public final TextView shreTxt;

  @NonNull
  public final AppCompatTextView whatsappShare;

  public ShowImageBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView facebookShare,
      @NonNull CardView imgFolder,
      @NonNull ImageView imgShow,
      @NonNull AppCompatTextView instagramShare,
      @NonNull LinearLayout layoutAds,
      @NonNull LinearLayout layoutShare,
      @NonNull AppCompatTextView messangerShare,
      @NonNull AppCompatTextView shareMore,
      @NonNull TextView shreTxt,
      @NonNull AppCompatTextView whatsappShare
  ) {
    this.rootView = rootView;
    this.facebookShare = facebookShare;
    this.imgFolder = imgFolder;
    this.imgShow = imgShow;
    this.instagramShare = instagramShare;
    this.layoutAds = layoutAds;
    this.layoutShare = layoutShare;
    this.messangerShare = messangerShare;
    this.shareMore = shareMore;
    this.shreTxt = shreTxt;
    this.whatsappShare = whatsappShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below is the only attaching step and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photo_core_module_activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowImageBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so a break leaves the ID of the first absent view. A
    // layout lacking both share_more and shre_txt reports share_more, because it is searched
    // earlier.
    missingId: {
      id = R.id.facebook_share;
      AppCompatTextView facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.img_folder;
      // img_folder is typed as CardView, so the found view is cast on assignment. Any other view
      // type with this ID throws ClassCastException instead of reaching the missing-ID path.
      CardView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.instagram_share;
      AppCompatTextView instagramShare = ViewBindings.findChildViewById(rootView, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.messanger_share;
      AppCompatTextView messangerShare = ViewBindings.findChildViewById(rootView, id);
      if (messangerShare == null) {
        break missingId;
      }

      id = R.id.share_more;
      AppCompatTextView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.shre_txt;
      TextView shreTxt = ViewBindings.findChildViewById(rootView, id);
      if (shreTxt == null) {
        break missingId;
      }

      id = R.id.whatsapp_share;
      AppCompatTextView whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }

      // All children are found before the root is cast to RelativeLayout and handed to the
      // constructor with them.
      return new ShowImageBinding((RelativeLayout) rootView, facebookShare, imgFolder, imgShow,
          instagramShare, layoutAds, layoutShare, messangerShare, shareMore, shreTxt,
          whatsappShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses getResourceName, so it shows the package-qualified resource name rather
    // than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
