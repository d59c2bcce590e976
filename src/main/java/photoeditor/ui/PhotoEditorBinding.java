/*
 * Gives typed access to the views of an inflated photo editor layout, so callers use a final field
 * instead of looking each view up. Both inflate overloads inflate the
 * photo_editor_module_fragment_photo_editor layout and hand its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries the resource name of that id. Only when all 69 lookups succeed
 * does bind call the constructor, which stores the root and every child once. No field changes
 * after construction, so one binding reflects one view tree for its whole life.
 */
package photoeditor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import lib.module.photoeditor.R;

import lib.module.photocore.cropview.CropImageView;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing this concrete type. The
 * root is typed RelativeLayout and bind casts to it, so whatever tree is bound must have a
 * RelativeLayout at its top.
 */
public final class PhotoEditorBinding implements ViewBinding {
  /**
   * The very view passed to bind, not a child found by id. It is the only field that needs no
   * lookup, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * From here on, child fields appear alphabetically by field name. The constructor parameters,
   * the assignments, the lookups in bind and the arguments of bind's constructor call all use this
   * same order, and bind relies on that because it passes its locals by position.
   */
  @NonNull
  public final ImageView adjustCancel;

  @NonNull
  public final ImageView adjustConfirm;

  @NonNull
  public final ImageView borderBack;

  @NonNull
  public final CardView borderBlur;

  /**
   * Distinct from llBorder: the two are bound from different ids, border_layout and ll_border, so
   * neither can stand in for the other.
   */
  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final ImageView cropCancel;

  @NonNull
  public final ImageView cropConfirm;

  /**
   * Typed with CropImageView from the photocore module. The layout must therefore declare that
   * class, or a subclass of it, under R.id.cropImageView.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout cropRotateLeft;

  @NonNull
  public final LinearLayout cropRotateRight;

  @NonNull
  public final MaterialDivider dividerLightGray;

  @NonNull
  public final ImageView effectBack;

  @NonNull
  public final ImageView effectCancel;

  @NonNull
  public final ImageView effectConfirm;

  @NonNull
  public final MaterialCardView effectGallery;

  @NonNull
  public final ImageView filterCancel;

  @NonNull
  public final ImageView filterConfirm;

  @NonNull
  public final RecyclerView filterNames;

  @NonNull
  public final LinearLayout flipHorizontal;

  @NonNull
  public final LinearLayout flipVertical;

  /**
   * A plain FrameLayout bound from R.id.frame_layout. The binding adds nothing to it, so any child
   * views placed in it at runtime are managed by the code that uses the binding.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView hslCancel;

  @NonNull
  public final ImageView hslConfirm;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final ImageView imgBlurred;

  @NonNull
  public final ImageView imgMain;

  /**
   * Declared AppCompatTextView rather than ImageView, and bound from R.id.img_reset; imgSave below
   * is the same. Callers get TextView methods such as setText on them, not ImageView methods.
   */
  @NonNull
  public final AppCompatTextView imgReset;

  @NonNull
  public final AppCompatTextView imgSave;

  /**
   * Distinct from llLayers: this one is bound from layer_layout, the other from ll_layers.
   */
  @NonNull
  public final LinearLayout layerLayout;

  @NonNull
  public final ImageView layersCancel;

  @NonNull
  public final ImageView layersConfirm;

  @NonNull
  public final LinearLayout layoutAdjustments;

  @NonNull
  public final LinearLayout layoutEffects;

  @NonNull
  public final RecyclerView listAdjust;

  @NonNull
  public final RecyclerView listBlend;

  @NonNull
  public final RecyclerView listBlendType;

  @NonNull
  public final RecyclerView listBorder;

  @NonNull
  public final RecyclerView listFiltersType;

  @NonNull
  public final RecyclerView listOptions;

  @NonNull
  public final RecyclerView listResize;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBlend;

  @NonNull
  public final LinearLayout llBlendType;

  @NonNull
  public final LinearLayout llBorder;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llEffectType;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHsl;

  @NonNull
  public final LinearLayout llLayers;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llResize;

  /**
   * Bound from R.id.ll_root and looked up like every other child. It is a different view from
   * rootView, the binding's own top view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTexture;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final ImageView overlayLight;

  @NonNull
  public final ImageView overlayTexture;

  @NonNull
  public final ImageView overlayWeather;

  /**
   * The binding only stores the six SeekBar fields from here down. It sets no range, progress or
   * listener on them, so those come from the layout attributes and from the code that uses the
   * binding.
   */
  @NonNull
  public final SeekBar seekbarAdjust1;

  @NonNull
  public final SeekBar seekbarBlend;

  @NonNull
  public final SeekBar seekbarBorder;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarHue;

  @NonNull
  public final SeekBar seekbarSaturation;

  /**
   * Declared MaterialCardView and bound from R.id.txt_resize; txtRotate below is bound the same
   * way from R.id.txt_rotate, which is the last lookup bind makes.
   */
  @NonNull
  public final MaterialCardView txtResize;

  @NonNull
  public final MaterialCardView txtRotate;

  /**
   * Takes the root plus 69 children in exactly the field order and stores each reference
   * unchanged, with no null check of its own; bind is what guarantees none is null. Many
   * neighbouring parameters share a type, such as the ImageView cancel and confirm pairs and the
   * long run of LinearLayout, so swapping two arguments still compiles and silently points a field
   * at the wrong view. To add or remove a view, change the field, this parameter, its assignment,
   * its lookup in bind and its place in bind's constructor call together.
   */
  public PhotoEditorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adjustCancel,
      @NonNull ImageView adjustConfirm, @NonNull ImageView borderBack,
      @NonNull CardView borderBlur, @NonNull LinearLayout borderLayout,
      @NonNull ImageView cropCancel, @NonNull ImageView cropConfirm,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout cropRotateLeft,
      @NonNull LinearLayout cropRotateRight, @NonNull MaterialDivider dividerLightGray,
      @NonNull ImageView effectBack, @NonNull ImageView effectCancel,
      @NonNull ImageView effectConfirm, @NonNull MaterialCardView effectGallery,
      @NonNull ImageView filterCancel, @NonNull ImageView filterConfirm,
      @NonNull RecyclerView filterNames, @NonNull LinearLayout flipHorizontal,
      @NonNull LinearLayout flipVertical, @NonNull FrameLayout frameLayout,
      @NonNull ImageView hslCancel, @NonNull ImageView hslConfirm,
      @NonNull RelativeLayout imageFrame, @NonNull ImageView imgBlurred,
      @NonNull ImageView imgMain, @NonNull AppCompatTextView imgReset,
      @NonNull AppCompatTextView imgSave, @NonNull LinearLayout layerLayout,
      @NonNull ImageView layersCancel, @NonNull ImageView layersConfirm,
      @NonNull LinearLayout layoutAdjustments, @NonNull LinearLayout layoutEffects,
      @NonNull RecyclerView listAdjust, @NonNull RecyclerView listBlend,
      @NonNull RecyclerView listBlendType, @NonNull RecyclerView listBorder,
      @NonNull RecyclerView listFiltersType, @NonNull RecyclerView listOptions,
      @NonNull RecyclerView listResize, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llBlend, @NonNull LinearLayout llBlendType,
      @NonNull LinearLayout llBorder, @NonNull LinearLayout llCrop,
      @NonNull LinearLayout llEffect, @NonNull LinearLayout llEffectType,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llHsl,
      @NonNull LinearLayout llLayers, @NonNull LinearLayout llLight,
      @NonNull LinearLayout llResize, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llRotate, @NonNull LinearLayout llSticker,
      @NonNull LinearLayout llText, @NonNull LinearLayout llTexture,
      @NonNull LinearLayout llWeather, @NonNull ImageView overlayLight,
      @NonNull ImageView overlayTexture, @NonNull ImageView overlayWeather,
      @NonNull SeekBar seekbarAdjust1, @NonNull SeekBar seekbarBlend,
      @NonNull SeekBar seekbarBorder, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarHue, @NonNull SeekBar seekbarSaturation,
      @NonNull MaterialCardView txtResize, @NonNull MaterialCardView txtRotate) {
    this.rootView = rootView;
    this.adjustCancel = adjustCancel;
    this.adjustConfirm = adjustConfirm;
    this.borderBack = borderBack;
    this.borderBlur = borderBlur;
    this.borderLayout = borderLayout;
    this.cropCancel = cropCancel;
    this.cropConfirm = cropConfirm;
    this.cropImageView = cropImageView;
    this.cropRotateLeft = cropRotateLeft;
    this.cropRotateRight = cropRotateRight;
    this.dividerLightGray = dividerLightGray;
    this.effectBack = effectBack;
    this.effectCancel = effectCancel;
    this.effectConfirm = effectConfirm;
    this.effectGallery = effectGallery;
    this.filterCancel = filterCancel;
    this.filterConfirm = filterConfirm;
    this.filterNames = filterNames;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.frameLayout = frameLayout;
    this.hslCancel = hslCancel;
    this.hslConfirm = hslConfirm;
    this.imageFrame = imageFrame;
    this.imgBlurred = imgBlurred;
    this.imgMain = imgMain;
    this.imgReset = imgReset;
    this.imgSave = imgSave;
    this.layerLayout = layerLayout;
    this.layersCancel = layersCancel;
    this.layersConfirm = layersConfirm;
    this.layoutAdjustments = layoutAdjustments;
    this.layoutEffects = layoutEffects;
    this.listAdjust = listAdjust;
    this.listBlend = listBlend;
    this.listBlendType = listBlendType;
    this.listBorder = listBorder;
    this.listFiltersType = listFiltersType;
    this.listOptions = listOptions;
    this.listResize = listResize;
    this.llAdjust = llAdjust;
    this.llBlend = llBlend;
    this.llBlendType = llBlendType;
    this.llBorder = llBorder;
    this.llCrop = llCrop;
    this.llEffect = llEffect;
    this.llEffectType = llEffectType;
    this.llFilter = llFilter;
    this.llHsl = llHsl;
    this.llLayers = llLayers;
    this.llLight = llLight;
    this.llResize = llResize;
    this.llRoot = llRoot;
    this.llRotate = llRotate;
    this.llSticker = llSticker;
    this.llText = llText;
    this.llTexture = llTexture;
    this.llWeather = llWeather;
    this.overlayLight = overlayLight;
    this.overlayTexture = overlayTexture;
    this.overlayWeather = overlayWeather;
    this.seekbarAdjust1 = seekbarAdjust1;
    this.seekbarBlend = seekbarBlend;
    this.seekbarBorder = seekbarBorder;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarHue = seekbarHue;
    this.seekbarSaturation = seekbarSaturation;
    this.txtResize = txtResize;
    this.txtRotate = txtRotate;
  }

  /**
   * Returns the root held since construction. The covariant RelativeLayout return type narrows the
   * View declared by ViewBinding, so holders of this concrete type need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. Without a parent, the inflater builds no LayoutParams from the
   * root element's layout attributes, and the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true addView is called on
   * it. Any exception from bind reaches the caller after the attach has already happened, so with
   * true the root stays in parent even when no binding is returned.
   */
  @NonNull
  public static PhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. With true, inflate returns parent rather than the
    // inflated layout, but bind must receive the layout's own root. Giving parent anyway still
    // lets the inflater build LayoutParams for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.photo_editor_module_fragment_photo_editor, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent and uses the LayoutParams made during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated by this class, so a caller can bind a tree it inflated
   * itself. That tree must hold all 69 ids below its root, and the root itself must be a
   * RelativeLayout. Each lookup goes through ViewBindings.findChildViewById, which searches the
   * views beneath rootView, and its result is assigned to a local of the field's declared type.
   */
  @NonNull
  public static PhotoEditorBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a single exit for every failure. Each step first writes the id it is
    // about to look up into id, and a null result breaks out with id still naming that lookup. The
    // block leaves normally only through its return, so reaching the code after it means a view
    // was not found. Example: if flip_vertical were absent, lookups 1 to 19 succeed, the 20th
    // returns null with id equal to R.id.flip_vertical, and the break skips the other 49.
    missingId: {
      // id is set before the lookup, not after it. Otherwise a failure would be reported under the
      // name of the previous view.
      id = R.id.adjust_cancel;
      // findChildViewById has a generic return type, so the conversion to ImageView happens at
      // this assignment. A view with this id but an incompatible class throws ClassCastException
      // here instead of taking the missing-view path, and the same holds for every lookup below.
      ImageView adjustCancel = ViewBindings.findChildViewById(rootView, id);
      if (adjustCancel == null) {
        break missingId;
      }

      id = R.id.adjust_confirm;
      ImageView adjustConfirm = ViewBindings.findChildViewById(rootView, id);
      if (adjustConfirm == null) {
        break missingId;
      }

      id = R.id.border_back;
      ImageView borderBack = ViewBindings.findChildViewById(rootView, id);
      if (borderBack == null) {
        break missingId;
      }

      id = R.id.border_blur;
      // Looked up as CardView, while effectGallery, txtResize and txtRotate are looked up as
      // MaterialCardView. MaterialCardView extends CardView, so a MaterialCardView in the layout
      // would satisfy this lookup, but a plain CardView would not satisfy those three.
      CardView borderBlur = ViewBindings.findChildViewById(rootView, id);
      if (borderBlur == null) {
        break missingId;
      }

      id = R.id.border_layout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.crop_cancel;
      ImageView cropCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropCancel == null) {
        break missingId;
      }

      id = R.id.crop_confirm;
      ImageView cropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cropConfirm == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Unlike the other ids, this one is camel case, R.id.cropImageView, so a search of the
      // layout for a snake case name will not find it.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.crop_rotate_left;
      LinearLayout cropRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (cropRotateLeft == null) {
        break missingId;
      }

      id = R.id.crop_rotate_right;
      LinearLayout cropRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (cropRotateRight == null) {
        break missingId;
      }

      id = R.id.divider_light_gray;
      MaterialDivider dividerLightGray = ViewBindings.findChildViewById(rootView, id);
      if (dividerLightGray == null) {
        break missingId;
      }

      id = R.id.effect_back;
      ImageView effectBack = ViewBindings.findChildViewById(rootView, id);
      if (effectBack == null) {
        break missingId;
      }

      id = R.id.effect_cancel;
      ImageView effectCancel = ViewBindings.findChildViewById(rootView, id);
      if (effectCancel == null) {
        break missingId;
      }

      id = R.id.effect_confirm;
      ImageView effectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (effectConfirm == null) {
        break missingId;
      }

      id = R.id.effect_gallery;
      MaterialCardView effectGallery = ViewBindings.findChildViewById(rootView, id);
      if (effectGallery == null) {
        break missingId;
      }

      id = R.id.filter_cancel;
      ImageView filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = R.id.filter_confirm;
      ImageView filterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirm == null) {
        break missingId;
      }

      id = R.id.filter_names;
      RecyclerView filterNames = ViewBindings.findChildViewById(rootView, id);
      if (filterNames == null) {
        break missingId;
      }

      id = R.id.flip_horizontal;
      LinearLayout flipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontal == null) {
        break missingId;
      }

      id = R.id.flip_vertical;
      LinearLayout flipVertical = ViewBindings.findChildViewById(rootView, id);
      if (flipVertical == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.hsl_cancel;
      ImageView hslCancel = ViewBindings.findChildViewById(rootView, id);
      if (hslCancel == null) {
        break missingId;
      }

      id = R.id.hsl_confirm;
      ImageView hslConfirm = ViewBindings.findChildViewById(rootView, id);
      if (hslConfirm == null) {
        break missingId;
      }

      id = R.id.image_frame;
      RelativeLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.img_blurred;
      ImageView imgBlurred = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurred == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_reset;
      AppCompatTextView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_save;
      AppCompatTextView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.layer_layout;
      LinearLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      id = R.id.layers_cancel;
      ImageView layersCancel = ViewBindings.findChildViewById(rootView, id);
      if (layersCancel == null) {
        break missingId;
      }

      id = R.id.layers_confirm;
      ImageView layersConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layersConfirm == null) {
        break missingId;
      }

      id = R.id.layout_adjustments;
      LinearLayout layoutAdjustments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjustments == null) {
        break missingId;
      }

      id = R.id.layout_effects;
      LinearLayout layoutEffects = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffects == null) {
        break missingId;
      }

      id = R.id.list_adjust;
      RecyclerView listAdjust = ViewBindings.findChildViewById(rootView, id);
      if (listAdjust == null) {
        break missingId;
      }

      id = R.id.list_blend;
      RecyclerView listBlend = ViewBindings.findChildViewById(rootView, id);
      if (listBlend == null) {
        break missingId;
      }

      id = R.id.list_blend_type;
      RecyclerView listBlendType = ViewBindings.findChildViewById(rootView, id);
      if (listBlendType == null) {
        break missingId;
      }

      id = R.id.list_border;
      RecyclerView listBorder = ViewBindings.findChildViewById(rootView, id);
      if (listBorder == null) {
        break missingId;
      }

      // The resource id is list_filterstype, all lower case, while the field is listFiltersType.
      // When renaming, search the layout for the id, not for the field name.
      id = R.id.list_filterstype;
      RecyclerView listFiltersType = ViewBindings.findChildViewById(rootView, id);
      if (listFiltersType == null) {
        break missingId;
      }

      id = R.id.list_options;
      RecyclerView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      id = R.id.list_resize;
      RecyclerView listResize = ViewBindings.findChildViewById(rootView, id);
      if (listResize == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_blend;
      LinearLayout llBlend = ViewBindings.findChildViewById(rootView, id);
      if (llBlend == null) {
        break missingId;
      }

      id = R.id.ll_blend_type;
      LinearLayout llBlendType = ViewBindings.findChildViewById(rootView, id);
      if (llBlendType == null) {
        break missingId;
      }

      id = R.id.ll_border;
      LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_effect_type;
      LinearLayout llEffectType = ViewBindings.findChildViewById(rootView, id);
      if (llEffectType == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_hsl;
      LinearLayout llHsl = ViewBindings.findChildViewById(rootView, id);
      if (llHsl == null) {
        break missingId;
      }

      id = R.id.ll_layers;
      LinearLayout llLayers = ViewBindings.findChildViewById(rootView, id);
      if (llLayers == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_resize;
      LinearLayout llResize = ViewBindings.findChildViewById(rootView, id);
      if (llResize == null) {
        break missingId;
      }

      // Finding ll_root proves only that such a child exists beneath rootView. It says nothing
      // about where that child sits in the hierarchy.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_texture;
      LinearLayout llTexture = ViewBindings.findChildViewById(rootView, id);
      if (llTexture == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.overlay_light;
      ImageView overlayLight = ViewBindings.findChildViewById(rootView, id);
      if (overlayLight == null) {
        break missingId;
      }

      id = R.id.overlay_texture;
      ImageView overlayTexture = ViewBindings.findChildViewById(rootView, id);
      if (overlayTexture == null) {
        break missingId;
      }

      id = R.id.overlay_weather;
      ImageView overlayWeather = ViewBindings.findChildViewById(rootView, id);
      if (overlayWeather == null) {
        break missingId;
      }

      id = R.id.seekbar_adjust1;
      SeekBar seekbarAdjust1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAdjust1 == null) {
        break missingId;
      }

      id = R.id.seekbar_blend;
      SeekBar seekbarBlend = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlend == null) {
        break missingId;
      }

      id = R.id.seekbar_border;
      SeekBar seekbarBorder = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBorder == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.seekbar_hue;
      SeekBar seekbarHue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHue == null) {
        break missingId;
      }

      id = R.id.seekbar_saturation;
      SeekBar seekbarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      id = R.id.txt_resize;
      MaterialCardView txtResize = ViewBindings.findChildViewById(rootView, id);
      if (txtResize == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all 69 locals are non-null, which is why the
      // constructor call below needs no further checks.
      id = R.id.txt_rotate;
      MaterialCardView txtRotate = ViewBindings.findChildViewById(rootView, id);
      if (txtRotate == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child has been found. A tree that
      // holds all ids but has a different root class therefore throws ClassCastException here, not
      // the missing-view error. The arguments follow the constructor's parameter order exactly.
      return new PhotoEditorBinding((RelativeLayout) rootView, adjustCancel, adjustConfirm,
          borderBack, borderBlur, borderLayout, cropCancel, cropConfirm, cropImageView,
          cropRotateLeft, cropRotateRight, dividerLightGray, effectBack, effectCancel,
          effectConfirm, effectGallery, filterCancel, filterConfirm, filterNames, flipHorizontal,
          flipVertical, frameLayout, hslCancel, hslConfirm, imageFrame, imgBlurred, imgMain,
          imgReset, imgSave, layerLayout, layersCancel, layersConfirm, layoutAdjustments,
          layoutEffects, listAdjust, listBlend, listBlendType, listBorder, listFiltersType,
          listOptions, listResize, llAdjust, llBlend, llBlendType, llBorder, llCrop, llEffect,
          llEffectType, llFilter, llHsl, llLayers, llLight, llResize, llRoot, llRotate, llSticker,
          llText, llTexture, llWeather, overlayLight, overlayTexture, overlayWeather,
          seekbarAdjust1, seekbarBlend, seekbarBorder, seekbarBrightness, seekbarHue,
          seekbarSaturation, txtResize, txtRotate);
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName returns the
    // full package:type/entry form, so an absent txt_rotate is named as its package followed by
    // :id/txt_rotate, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended by concat. The
    // NullPointerException is unchecked, so it passes through both inflate overloads to their
    // callers without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
