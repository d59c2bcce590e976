/*
 * Binds the drawer body layout, a ScrollView root holding eleven AppCompatTextView entries, and
 * exposes them as final fields. Only bind is offered, with no inflate. ActivityMainBinding.bind
 * calls it with the drawer_body child it found. Each entry is looked up under the root in
 * field-name order, and the first absent one ends binding with a NullPointerException that names
 * its id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.IdRes;

public final class DrawerBodyBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnBgChanger;

  @NonNull
  public final AppCompatTextView btnClothesChanger;

  @NonNull
  public final AppCompatTextView btnCollageMaker;

  @NonNull
  public final AppCompatTextView btnEdgeLighting;

  @NonNull
  public final AppCompatTextView btnEmojiMaker;

  /**
   * Filled from the btn_object_remover id, so the field name and the layout id differ; search the
   * layout by that id when tracing this view.
   */
  @NonNull
  public final AppCompatTextView btnGalnoRio;

  @NonNull
  public final AppCompatTextView btnPhotoAnimate;

  @NonNull
  public final AppCompatTextView btnPhotoEditor;

  @NonNull
  public final AppCompatTextView btnRate;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnWallpaper;

  public DrawerBodyBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView btnBgChanger,
      @NonNull AppCompatTextView btnClothesChanger, @NonNull AppCompatTextView btnCollageMaker,
      @NonNull AppCompatTextView btnEdgeLighting, @NonNull AppCompatTextView btnEmojiMaker,
      @NonNull AppCompatTextView btnGalnoRio, @NonNull AppCompatTextView btnPhotoAnimate,
      @NonNull AppCompatTextView btnPhotoEditor, @NonNull AppCompatTextView btnRate,
      @NonNull AppCompatTextView btnShare, @NonNull AppCompatTextView btnWallpaper) {
    this.rootView = rootView;
    this.btnBgChanger = btnBgChanger;
    this.btnClothesChanger = btnClothesChanger;
    this.btnCollageMaker = btnCollageMaker;
    this.btnEdgeLighting = btnEdgeLighting;
    this.btnEmojiMaker = btnEmojiMaker;
    this.btnGalnoRio = btnGalnoRio;
    this.btnPhotoAnimate = btnPhotoAnimate;
    this.btnPhotoEditor = btnPhotoEditor;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnWallpaper = btnWallpaper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no inflate here, the caller must supply a root already inflated from the drawer body
   * layout. Any other view fails at the first absent id or at the final ScrollView cast.
   */
  @NonNull
  public static DrawerBodyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // id is set before each lookup so that, after the break, it names the first entry in this
    // order that was not found; entries later in the order are never checked.
    missingId: {
      id = IdRes.btn_bg_changer;
      AppCompatTextView btnBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnBgChanger == null) {
        break missingId;
      }

      id = IdRes.btn_clothes_changer;
      AppCompatTextView btnClothesChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnClothesChanger == null) {
        break missingId;
      }

      id = IdRes.btn_collage_maker;
      AppCompatTextView btnCollageMaker = ViewBindings.findChildViewById(rootView, id);
      if (btnCollageMaker == null) {
        break missingId;
      }

      id = IdRes.btn_edge_lighting;
      AppCompatTextView btnEdgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (btnEdgeLighting == null) {
        break missingId;
      }

      id = IdRes.btn_emoji_maker;
      AppCompatTextView btnEmojiMaker = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiMaker == null) {
        break missingId;
      }

      // This id feeds the btnGalnoRio field, and a rename on either side must keep that pairing.
      id = IdRes.btn_object_remover;
      AppCompatTextView btnGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (btnGalnoRio == null) {
        break missingId;
      }

      id = IdRes.btn_photo_animate;
      AppCompatTextView btnPhotoAnimate = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoAnimate == null) {
        break missingId;
      }

      id = IdRes.btn_photo_editor;
      AppCompatTextView btnPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoEditor == null) {
        break missingId;
      }

      id = IdRes.btn_rate;
      AppCompatTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = IdRes.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = IdRes.btn_wallpaper;
      AppCompatTextView btnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpaper == null) {
        break missingId;
      }

      // All eleven entries were found by this point; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new DrawerBodyBinding((ScrollView) rootView, btnBgChanger, btnClothesChanger,
          btnCollageMaker, btnEdgeLighting, btnEmojiMaker, btnGalnoRio, btnPhotoAnimate,
          btnPhotoEditor, btnRate, btnShare, btnWallpaper);
    }
    // Example: if btn_rate is absent while the entries before it exist, the message ends with the
    // resource name for id/btn_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
