/*
 * Binds the main fragment layout, a ScrollView root holding nine ConstraintLayout views, nine
 * ImageViews and nine TextViews whose names share the same nine suffixes, plus a Guideline.
 * inflate delegates to bind, which looks up these 28 children in field-name order and builds the
 * holder. scrollContent is not a child but the root itself. The first absent child ends binding
 * with a NullPointerException naming its id, and the children after it are never checked.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.IdRes;
import app.di.LayoutRes;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout btnBgChanger;

  @NonNull
  public final ConstraintLayout btnClothesChanger;

  @NonNull
  public final ConstraintLayout btnCollageMaker;

  @NonNull
  public final ConstraintLayout btnEdgeLighting;

  @NonNull
  public final ConstraintLayout btnEmojiMaker;

  /**
   * Filled from the btn_object_remover id; the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout btnGalnoRio;

  @NonNull
  public final ConstraintLayout btnPhotoAnimate;

  @NonNull
  public final ConstraintLayout btnPhotoEditor;

  @NonNull
  public final ConstraintLayout btnWallpaper;

  /**
   * Filled from the gline id, not from an id matching the field name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBgChanger;

  @NonNull
  public final ImageView imgClothesChanger;

  @NonNull
  public final ImageView imgCollageMaker;

  @NonNull
  public final ImageView imgEdgeLighting;

  @NonNull
  public final ImageView imgEmojiMaker;

  /**
   * Filled from the img_object_remover id.
   */
  @NonNull
  public final ImageView imgGalnoRio;

  @NonNull
  public final ImageView imgPhotoAnimate;

  @NonNull
  public final ImageView imgPhotoEditor;

  @NonNull
  public final ImageView imgWallpaper;

  /**
   * Same reference as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView txtBgChanger;

  @NonNull
  public final TextView txtClothesChanger;

  @NonNull
  public final TextView txtCollageMaker;

  @NonNull
  public final TextView txtEdgeLighting;

  @NonNull
  public final TextView txtEmojiMaker;

  /**
   * Filled from the txt_object_remover id.
   */
  @NonNull
  public final TextView txtGalnoRio;

  @NonNull
  public final TextView txtPhotoAnimate;

  @NonNull
  public final TextView txtPhotoEditor;

  @NonNull
  public final TextView txtWallpaper;

  /**
   * Stores the references as given without checking them, so any caller other than bind must pass
   * views that already match the layout.
   */
  public FragmentMainBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout btnBgChanger, @NonNull ConstraintLayout btnClothesChanger,
      @NonNull ConstraintLayout btnCollageMaker, @NonNull ConstraintLayout btnEdgeLighting,
      @NonNull ConstraintLayout btnEmojiMaker, @NonNull ConstraintLayout btnGalnoRio,
      @NonNull ConstraintLayout btnPhotoAnimate, @NonNull ConstraintLayout btnPhotoEditor,
      @NonNull ConstraintLayout btnWallpaper, @NonNull Guideline guideline,
      @NonNull ImageView imgBgChanger, @NonNull ImageView imgClothesChanger,
      @NonNull ImageView imgCollageMaker, @NonNull ImageView imgEdgeLighting,
      @NonNull ImageView imgEmojiMaker, @NonNull ImageView imgGalnoRio,
      @NonNull ImageView imgPhotoAnimate, @NonNull ImageView imgPhotoEditor,
      @NonNull ImageView imgWallpaper, @NonNull ScrollView scrollContent,
      @NonNull TextView txtBgChanger, @NonNull TextView txtClothesChanger,
      @NonNull TextView txtCollageMaker, @NonNull TextView txtEdgeLighting,
      @NonNull TextView txtEmojiMaker, @NonNull TextView txtGalnoRio,
      @NonNull TextView txtPhotoAnimate, @NonNull TextView txtPhotoEditor,
      @NonNull TextView txtWallpaper) {
    this.rootView = rootView;
    this.btnBgChanger = btnBgChanger;
    this.btnClothesChanger = btnClothesChanger;
    this.btnCollageMaker = btnCollageMaker;
    this.btnEdgeLighting = btnEdgeLighting;
    this.btnEmojiMaker = btnEmojiMaker;
    this.btnGalnoRio = btnGalnoRio;
    this.btnPhotoAnimate = btnPhotoAnimate;
    this.btnPhotoEditor = btnPhotoEditor;
    this.btnWallpaper = btnWallpaper;
    this.guideline = guideline;
    this.imgBgChanger = imgBgChanger;
    this.imgClothesChanger = imgClothesChanger;
    this.imgCollageMaker = imgCollageMaker;
    this.imgEdgeLighting = imgEdgeLighting;
    this.imgEmojiMaker = imgEmojiMaker;
    this.imgGalnoRio = imgGalnoRio;
    this.imgPhotoAnimate = imgPhotoAnimate;
    this.imgPhotoEditor = imgPhotoEditor;
    this.imgWallpaper = imgWallpaper;
    this.scrollContent = scrollContent;
    this.txtBgChanger = txtBgChanger;
    this.txtClothesChanger = txtClothesChanger;
    this.txtCollageMaker = txtCollageMaker;
    this.txtEdgeLighting = txtEdgeLighting;
    this.txtEmojiMaker = txtEmojiMaker;
    this.txtGalnoRio = txtGalnoRio;
    this.txtPhotoAnimate = txtPhotoAnimate;
    this.txtPhotoEditor = txtPhotoEditor;
    this.txtWallpaper = txtWallpaper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent set to true it must be
    // non-null, because the root is added to it directly below.
    View root = inflater.inflate(LayoutRes.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the child that failed. The order is
    // ConstraintLayouts, the guideline, images, then texts, and this order decides which id is
    // reported when several are missing.
    missingId: {
      id = IdRes.btn_bg_changer;
      ConstraintLayout btnBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnBgChanger == null) {
        break missingId;
      }

      id = IdRes.btn_clothes_changer;
      ConstraintLayout btnClothesChanger = ViewBindings.findChildViewById(rootView, id);
      if (btnClothesChanger == null) {
        break missingId;
      }

      id = IdRes.btn_collage_maker;
      ConstraintLayout btnCollageMaker = ViewBindings.findChildViewById(rootView, id);
      if (btnCollageMaker == null) {
        break missingId;
      }

      id = IdRes.btn_edge_lighting;
      ConstraintLayout btnEdgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (btnEdgeLighting == null) {
        break missingId;
      }

      id = IdRes.btn_emoji_maker;
      ConstraintLayout btnEmojiMaker = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiMaker == null) {
        break missingId;
      }

      // The id name differs from the btnGalnoRio field it fills; renaming either side must keep
      // this pairing.
      id = IdRes.btn_object_remover;
      ConstraintLayout btnGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (btnGalnoRio == null) {
        break missingId;
      }

      id = IdRes.btn_photo_animate;
      ConstraintLayout btnPhotoAnimate = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoAnimate == null) {
        break missingId;
      }

      id = IdRes.btn_photo_editor;
      ConstraintLayout btnPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoEditor == null) {
        break missingId;
      }

      id = IdRes.btn_wallpaper;
      ConstraintLayout btnWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpaper == null) {
        break missingId;
      }

      // The guideline lives under the gline id; a layout change to that id breaks binding here
      // before any image is looked up.
      id = IdRes.gline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdRes.img_bg_changer;
      ImageView imgBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (imgBgChanger == null) {
        break missingId;
      }

      id = IdRes.img_clothes_changer;
      ImageView imgClothesChanger = ViewBindings.findChildViewById(rootView, id);
      if (imgClothesChanger == null) {
        break missingId;
      }

      id = IdRes.img_collage_maker;
      ImageView imgCollageMaker = ViewBindings.findChildViewById(rootView, id);
      if (imgCollageMaker == null) {
        break missingId;
      }

      id = IdRes.img_edge_lighting;
      ImageView imgEdgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (imgEdgeLighting == null) {
        break missingId;
      }

      id = IdRes.img_emoji_maker;
      ImageView imgEmojiMaker = ViewBindings.findChildViewById(rootView, id);
      if (imgEmojiMaker == null) {
        break missingId;
      }

      // Pairs the img_object_remover id with the imgGalnoRio field.
      id = IdRes.img_object_remover;
      ImageView imgGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (imgGalnoRio == null) {
        break missingId;
      }

      id = IdRes.img_photo_animate;
      ImageView imgPhotoAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoAnimate == null) {
        break missingId;
      }

      id = IdRes.img_photo_editor;
      ImageView imgPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoEditor == null) {
        break missingId;
      }

      id = IdRes.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      // This step casts the root and does no lookup. If the root is not a ScrollView, a
      // ClassCastException is thrown here, so a missing text view would then never be reported.
      ScrollView scrollContent = (ScrollView) rootView;

      id = IdRes.txt_bg_changer;
      TextView txtBgChanger = ViewBindings.findChildViewById(rootView, id);
      if (txtBgChanger == null) {
        break missingId;
      }

      id = IdRes.txt_clothes_changer;
      TextView txtClothesChanger = ViewBindings.findChildViewById(rootView, id);
      if (txtClothesChanger == null) {
        break missingId;
      }

      id = IdRes.txt_collage_maker;
      TextView txtCollageMaker = ViewBindings.findChildViewById(rootView, id);
      if (txtCollageMaker == null) {
        break missingId;
      }

      id = IdRes.txt_edge_lighting;
      TextView txtEdgeLighting = ViewBindings.findChildViewById(rootView, id);
      if (txtEdgeLighting == null) {
        break missingId;
      }

      id = IdRes.txt_emoji_maker;
      TextView txtEmojiMaker = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiMaker == null) {
        break missingId;
      }

      // Pairs the txt_object_remover id with the txtGalnoRio field.
      id = IdRes.txt_object_remover;
      TextView txtGalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (txtGalnoRio == null) {
        break missingId;
      }

      id = IdRes.txt_photo_animate;
      TextView txtPhotoAnimate = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoAnimate == null) {
        break missingId;
      }

      id = IdRes.txt_photo_editor;
      TextView txtPhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoEditor == null) {
        break missingId;
      }

      id = IdRes.txt_wallpaper;
      TextView txtWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (txtWallpaper == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and scrollContent in the result point to the
      // same view.
      return new FragmentMainBinding((ScrollView) rootView, btnBgChanger, btnClothesChanger,
          btnCollageMaker, btnEdgeLighting, btnEmojiMaker, btnGalnoRio, btnPhotoAnimate,
          btnPhotoEditor, btnWallpaper, guideline, imgBgChanger, imgClothesChanger,
          imgCollageMaker, imgEdgeLighting, imgEmojiMaker, imgGalnoRio, imgPhotoAnimate,
          imgPhotoEditor, imgWallpaper, scrollContent, txtBgChanger, txtClothesChanger,
          txtCollageMaker, txtEdgeLighting, txtEmojiMaker, txtGalnoRio, txtPhotoAnimate,
          txtPhotoEditor, txtWallpaper);
    }
    // Example: if every btn_* view and gline exist but img_emoji_maker is absent, the message
    // names img_emoji_maker even when some txt_* views are also missing, since bind stops at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
