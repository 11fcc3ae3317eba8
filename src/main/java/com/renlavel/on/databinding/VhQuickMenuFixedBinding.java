/*
 * Binds the vh_quick_menu_fixed layout: seven menu slots named first through seventh, each with a
 * ResponsiveImageView, a LinearLayout and a TextView field, plus an llAllView LinearLayout, all
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves all
 * 22 ids before the constructor runs, so every public field is set once and never reassigned.
 * Callers address a slot by its ordinal name rather than by index; there is no array or list, so
 * code that loops over the slots must name each field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhQuickMenuFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven image fields are declared, and looked up, in alphabetical order of their names
   * (fifth, first, fourth, second, seventh, sixth, third), not in slot order; keep that in mind
   * when matching them to constructor parameters.
   */
  @NonNull
  public final ResponsiveImageView ivFifth;

  @NonNull
  public final ResponsiveImageView ivFirst;

  @NonNull
  public final ResponsiveImageView ivFourth;

  @NonNull
  public final ResponsiveImageView ivSecond;

  @NonNull
  public final ResponsiveImageView ivSeventh;

  @NonNull
  public final ResponsiveImageView ivSixth;

  @NonNull
  public final ResponsiveImageView ivThird;

  /**
   * llAllView is the only LinearLayout not tied to a numbered slot.
   */
  @NonNull
  public final LinearLayout llAllView;

  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llSeventh;

  @NonNull
  public final LinearLayout llSixth;

  @NonNull
  public final LinearLayout llThird;

  /**
   * The TextView fields follow the same alphabetical order as the image and layout groups.
   */
  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvThird;

  /**
   * Arguments are positional and many share a type, so swapping two of the same type, such as
   * ivFirst and ivSecond, would compile and bind the wrong views without any error.
   */
  private VhQuickMenuFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivFifth, @NonNull ResponsiveImageView ivFirst,
      @NonNull ResponsiveImageView ivFourth, @NonNull ResponsiveImageView ivSecond,
      @NonNull ResponsiveImageView ivSeventh, @NonNull ResponsiveImageView ivSixth,
      @NonNull ResponsiveImageView ivThird, @NonNull LinearLayout llAllView,
      @NonNull LinearLayout llFifth, @NonNull LinearLayout llFirst, @NonNull LinearLayout llFourth,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llSeventh,
      @NonNull LinearLayout llSixth, @NonNull LinearLayout llThird, @NonNull TextView tvFifth,
      @NonNull TextView tvFirst, @NonNull TextView tvFourth, @NonNull TextView tvSecond,
      @NonNull TextView tvSeventh, @NonNull TextView tvSixth, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivSeventh = ivSeventh;
    this.ivSixth = ivSixth;
    this.ivThird = ivThird;
    this.llAllView = llAllView;
    this.llFifth = llFifth;
    this.llFirst = llFirst;
    this.llFourth = llFourth;
    this.llSecond = llSecond;
    this.llSeventh = llSeventh;
    this.llSixth = llSixth;
    this.llThird = llThird;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSixth = tvSixth;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuickMenuFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuickMenuFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_quick_menu_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuickMenuFixedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 22 lookups must succeed; the first null jumps past the return to the exception, carrying
    // that view's id. Order decides the message: with ivThird and tvFirst both missing, ivThird is
    // checked earlier because image fields come first, so it is the one reported.
    missingId: {
      id = R.id.ivFifth;
      ResponsiveImageView ivFifth = rootView.findViewById(id);
      if (ivFifth == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ResponsiveImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFourth;
      ResponsiveImageView ivFourth = rootView.findViewById(id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ResponsiveImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivSeventh;
      ResponsiveImageView ivSeventh = rootView.findViewById(id);
      if (ivSeventh == null) {
        break missingId;
      }

      id = R.id.ivSixth;
      ResponsiveImageView ivSixth = rootView.findViewById(id);
      if (ivSixth == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ResponsiveImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      // The layout lookups start with llAllView, then run through the seven slot layouts in the
      // same alphabetical order.
      id = R.id.llAllView;
      LinearLayout llAllView = rootView.findViewById(id);
      if (llAllView == null) {
        break missingId;
      }

      id = R.id.llFifth;
      LinearLayout llFifth = rootView.findViewById(id);
      if (llFifth == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llFourth;
      LinearLayout llFourth = rootView.findViewById(id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llSeventh;
      LinearLayout llSeventh = rootView.findViewById(id);
      if (llSeventh == null) {
        break missingId;
      }

      id = R.id.llSixth;
      LinearLayout llSixth = rootView.findViewById(id);
      if (llSixth == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      // Text lookups come last, so a failure here means every image and layout view was already
      // found.
      id = R.id.tvFifth;
      TextView tvFifth = rootView.findViewById(id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      TextView tvFourth = rootView.findViewById(id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSeventh;
      TextView tvSeventh = rootView.findViewById(id);
      if (tvSeventh == null) {
        break missingId;
      }

      id = R.id.tvSixth;
      TextView tvSixth = rootView.findViewById(id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly: image, then layout,
      // then text views, each group alphabetical.
      return new VhQuickMenuFixedBinding((ConstraintLayout) rootView, ivFifth, ivFirst, ivFourth,
          ivSecond, ivSeventh, ivSixth, ivThird, llAllView, llFifth, llFirst, llFourth, llSecond,
          llSeventh, llSixth, llThird, tvFifth, tvFirst, tvFourth, tvSecond, tvSeventh, tvSixth,
          tvThird);
    }
    // getResourceName gives the id as package:type/entry text rather than an integer, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
