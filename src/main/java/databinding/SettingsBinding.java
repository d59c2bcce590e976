/*
 * Binds the settings screen: a LinearLayout root with back, ad, rate and share controls, a consent
 * area, a subscription row and a sound switch. inflate creates the tree and passes the root to
 * bind. bind requires all seven children in a fixed order and throws on the first one absent; the
 * constructor only stores what bind found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import com.zalvono.enhancephotos.photostudio.R;

/**
 * Binds fragment_settings.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnAd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View btnRate;

  @NonNull
  public final View btnShare;

  @NonNull
  public final View consentLayout;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final SwitchCompat switchSoundMode;

  private SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull View btnAd,
      @NonNull ImageView btnBack,
      @NonNull View btnRate,
      @NonNull View btnShare,
      @NonNull View consentLayout,
      @NonNull LinearLayout llSubscription,
      @NonNull SwitchCompat switchSoundMode) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.btnBack = btnBack;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.consentLayout = consentLayout;
    this.llSubscription = llSubscription;
    this.switchSoundMode = switchSoundMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent can supply layout params. addView attaches the root only
    // when asked, and parent must be non-null then.
    View root = inflater.inflate(LayoutRes.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and any break lands on the shared error path with it still
    // set, so the message names that view.
    int id;
    missingId: {
      id = R.id.btn_ad;
      // Several fields are typed View, so their ids may point at any widget or layout in the tree.
      View btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // These two ids are read from app.di.IdRes, the rest from R. Each must match an id present
      // under this root for its lookup to succeed.
      id = app.di.IdRes.btn_rate;
      View btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = app.di.IdRes.btn_share;
      View btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.consent_layout;
      View consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.switch_sound_mode;
      // A view under this id that is not a SwitchCompat fails with ClassCastException at this
      // assignment, not with a null.
      SwitchCompat switchSoundMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSoundMode == null) {
        break missingId;
      }

      return new SettingsBinding((LinearLayout) rootView, btnAd, btnBack, btnRate, btnShare, consentLayout, llSubscription, switchSoundMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
