/*
 * Wraps the inflated main activity layout, whose root is a DrawerLayout, and hands out typed
 * references to its toolbar, buttons, ad container, navigation views and nested drawer body.
 * Callers either inflate the layout through an inflate method or pass an existing root to bind.
 * Both paths end in bind, which looks up each required child once and builds the holder with final
 * fields. A missing child stops binding with a NullPointerException that names that child's
 * resource id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.IdRes;
import app.di.LayoutRes;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView btnSubs;

  /**
   * Holder for the nested drawer body, built by DrawerBodyBinding.bind over the drawer_body child
   * that bind found.
   */
  @NonNull
  public final DrawerBodyBinding drawerBody;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull ImageView btnSettings, @NonNull ImageView btnSubs,
      @NonNull DrawerBodyBinding drawerBody, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSettings = btnSettings;
    this.btnSubs = btnSubs;
    this.drawerBody = drawerBody;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens
    // separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups run in field-name order, so when several children are absent only the first in that
    // order is reported; id always holds the id last tried.
    missingId: {
      id = IdRes.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = IdRes.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = IdRes.btn_subs;
      ImageView btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = IdRes.drawer_body;
      View drawerBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerBody == null) {
        break missingId;
      }
      // A drawer body missing one of its own children throws from DrawerBodyBinding.bind, so the
      // reported id then names that inner child rather than drawer_body.
      DrawerBodyBinding drawerBodyBinding = DrawerBodyBinding.bind(drawerBody);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = IdRes.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = IdRes.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All children were found at this point; the cast throws ClassCastException if the root is
      // not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, adContainer, btnSettings, btnSubs,
          drawerBodyBinding, drawerLayout, navHostFragment, navView, toolbar);
    }
    // Example: if ad_container is found but btn_settings is not, id still holds btn_settings and
    // the message ends with its full name in the form package:id/btn_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
