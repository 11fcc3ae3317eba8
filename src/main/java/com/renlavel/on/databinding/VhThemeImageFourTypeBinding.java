/*
 * Binds the vh_theme_image_four_type layout, a LinearLayout root holding four slots numbered 0 to
 * 3. Each slot is made of a FrameLayout, an ImageView and a TextView. inflate builds the tree and
 * hands it to bind. bind resolves all twelve ids grouped by kind rather than by slot, returns a
 * binding whose public final fields hold them, and throws naming the first id it cannot find. The
 * digit in a field name is the slot index, so fl2, iv2 and tv2 belong together by name only;
 * nothing here links them.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_theme_image_four_type.xml: a LinearLayout root and the views its callers read.
 */
public final class VhThemeImageFourTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by kind: frames 0 to 3, then images 0 to 3, then texts 0 to 3; the
   * constructor and bind use the same grouping.
   */
  @NonNull
  public final FrameLayout fl0ThemeImageFourType;

  @NonNull
  public final FrameLayout fl1ThemeImageFourType;

  @NonNull
  public final FrameLayout fl2ThemeImageFourType;

  @NonNull
  public final FrameLayout fl3ThemeImageFourType;

  @NonNull
  public final ImageView iv0ThemeImageFourType;

  @NonNull
  public final ImageView iv1ThemeImageFourType;

  @NonNull
  public final ImageView iv2ThemeImageFourType;

  @NonNull
  public final ImageView iv3ThemeImageFourType;

  @NonNull
  public final TextView tv0ThemeImageFourType;

  @NonNull
  public final TextView tv1ThemeImageFourType;

  @NonNull
  public final TextView tv2ThemeImageFourType;

  @NonNull
  public final TextView tv3ThemeImageFourType;

  /**
   * Groups of four same-typed parameters make argument order critical: swapping iv1 and iv2 would
   * compile but bind each field to the other slot's view.
   */
  private VhThemeImageFourTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl0ThemeImageFourType, @NonNull FrameLayout fl1ThemeImageFourType,
      @NonNull FrameLayout fl2ThemeImageFourType, @NonNull FrameLayout fl3ThemeImageFourType,
      @NonNull ImageView iv0ThemeImageFourType, @NonNull ImageView iv1ThemeImageFourType,
      @NonNull ImageView iv2ThemeImageFourType, @NonNull ImageView iv3ThemeImageFourType,
      @NonNull TextView tv0ThemeImageFourType, @NonNull TextView tv1ThemeImageFourType,
      @NonNull TextView tv2ThemeImageFourType, @NonNull TextView tv3ThemeImageFourType) {
    this.rootView = rootView;
    this.fl0ThemeImageFourType = fl0ThemeImageFourType;
    this.fl1ThemeImageFourType = fl1ThemeImageFourType;
    this.fl2ThemeImageFourType = fl2ThemeImageFourType;
    this.fl3ThemeImageFourType = fl3ThemeImageFourType;
    this.iv0ThemeImageFourType = iv0ThemeImageFourType;
    this.iv1ThemeImageFourType = iv1ThemeImageFourType;
    this.iv2ThemeImageFourType = iv2ThemeImageFourType;
    this.iv3ThemeImageFourType = iv3ThemeImageFourType;
    this.tv0ThemeImageFourType = tv0ThemeImageFourType;
    this.tv1ThemeImageFourType = tv1ThemeImageFourType;
    this.tv2ThemeImageFourType = tv2ThemeImageFourType;
    this.tv3ThemeImageFourType = tv3ThemeImageFourType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static VhThemeImageFourTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhThemeImageFourTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the inflated root rather than the parent, which bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.vh_theme_image_four_type, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhThemeImageFourTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run frames, then images, then texts. Example: with iv1 and fl3 both missing, fl3 is
    // checked fourth and iv1 sixth, so the message names fl3ThemeImageFourType.
    missingId: {
      id = R.id.fl0ThemeImageFourType;
      FrameLayout fl0ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (fl0ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.fl1ThemeImageFourType;
      FrameLayout fl1ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (fl1ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.fl2ThemeImageFourType;
      FrameLayout fl2ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (fl2ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.fl3ThemeImageFourType;
      FrameLayout fl3ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (fl3ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.iv0ThemeImageFourType;
      ImageView iv0ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (iv0ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.iv1ThemeImageFourType;
      ImageView iv1ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (iv1ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.iv2ThemeImageFourType;
      ImageView iv2ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (iv2ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.iv3ThemeImageFourType;
      ImageView iv3ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (iv3ThemeImageFourType == null) {
        break missingId;
      }

      // Text lookups come last, so a missing TextView is reported only when every frame and image
      // exists.
      id = R.id.tv0ThemeImageFourType;
      TextView tv0ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (tv0ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.tv1ThemeImageFourType;
      TextView tv1ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (tv1ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.tv2ThemeImageFourType;
      TextView tv2ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (tv2ThemeImageFourType == null) {
        break missingId;
      }

      id = R.id.tv3ThemeImageFourType;
      TextView tv3ThemeImageFourType = ViewBindings.findChildViewById(rootView, id);
      if (tv3ThemeImageFourType == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; arguments must stay
      // in the constructor's frames, images, texts order.
      return new VhThemeImageFourTypeBinding((LinearLayout) rootView, fl0ThemeImageFourType,
          fl1ThemeImageFourType, fl2ThemeImageFourType, fl3ThemeImageFourType, iv0ThemeImageFourType,
          iv1ThemeImageFourType, iv2ThemeImageFourType, iv3ThemeImageFourType, tv0ThemeImageFourType,
          tv1ThemeImageFourType, tv2ThemeImageFourType, tv3ThemeImageFourType);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
