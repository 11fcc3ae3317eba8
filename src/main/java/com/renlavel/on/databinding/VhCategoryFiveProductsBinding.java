/*
 * Binds the views of the vh_category_five_products layout to typed final fields. The inflate
 * overloads create the tree from that layout and pass its root to bind, which checks every
 * required id before building the binding, so a caller never holds a binding with a null field.
 * Two text fields use the app's ExcludeFontPaddingTextView and one field uses PreviewViewPager, so
 * the layout must declare those classes under the matching ids.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;

/** A ViewBinding implementation for [vh_category_five_products]. */
public final class VhCategoryFiveProductsBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivCategoryProductsBg;

  @NonNull public final RelativeLayout rlCategoryProductsBottomSpace;

  @NonNull public final RelativeLayout rlCategoryProductsLayout;

  /**
   * The found view is assigned straight to this type, so a layout that puts a different class
   * under this id fails in bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull public final ExcludeFontPaddingTextView tvCategoryProductsContents;

  /**
   * Typed as PreviewViewPager regardless of its prefix; bind assigns whatever view holds this id
   * to that type.
   */
  @NonNull public final PreviewViewPager tvCategoryProductsList;

  @NonNull public final ExcludeFontPaddingTextView tvCategoryProductsName;

  private VhCategoryFiveProductsBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategoryProductsBg,
      @NonNull RelativeLayout rlCategoryProductsBottomSpace,
      @NonNull RelativeLayout rlCategoryProductsLayout,
      @NonNull ExcludeFontPaddingTextView tvCategoryProductsContents,
      @NonNull PreviewViewPager tvCategoryProductsList,
      @NonNull ExcludeFontPaddingTextView tvCategoryProductsName) {
    this.rootView = rootView;
    this.ivCategoryProductsBg = ivCategoryProductsBg;
    this.rlCategoryProductsBottomSpace = rlCategoryProductsBottomSpace;
    this.rlCategoryProductsLayout = rlCategoryProductsLayout;
    this.tvCategoryProductsContents = tvCategoryProductsContents;
    this.tvCategoryProductsList = tvCategoryProductsList;
    this.tvCategoryProductsName = tvCategoryProductsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoryFiveProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoryFiveProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; the false flag
    // keeps the inflater from attaching, which is left to the step below.
    View root = inflater.inflate(R.layout.vh_category_five_products, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoryFiveProductsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id whose lookup returned null, which the code after the block
    // turns into a readable name; views listed after that one are never searched.
    missingId: {
      id = R.id.ivCategoryProductsBg;
      ImageView ivCategoryProductsBg = rootView.findViewById(id);
      if (ivCategoryProductsBg == null) {
        break missingId;
      }

      id = R.id.rlCategoryProductsBottomSpace;
      RelativeLayout rlCategoryProductsBottomSpace = rootView.findViewById(id);
      if (rlCategoryProductsBottomSpace == null) {
        break missingId;
      }

      // The root is reused for this field, so it is the same object as rootView; if the root is
      // not a RelativeLayout the cast throws ClassCastException before the later ids are checked.
      RelativeLayout rlCategoryProductsLayout = (RelativeLayout) rootView;

      id = R.id.tvCategoryProductsContents;
      ExcludeFontPaddingTextView tvCategoryProductsContents =
          rootView.findViewById(id);
      if (tvCategoryProductsContents == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductsList;
      PreviewViewPager tvCategoryProductsList = rootView.findViewById(id);
      if (tvCategoryProductsList == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductsName;
      ExcludeFontPaddingTextView tvCategoryProductsName =
          rootView.findViewById(id);
      if (tvCategoryProductsName == null) {
        break missingId;
      }

      return new VhCategoryFiveProductsBinding(
          (RelativeLayout) rootView,
          ivCategoryProductsBg,
          rlCategoryProductsBottomSpace,
          rlCategoryProductsLayout,
          tvCategoryProductsContents,
          tvCategoryProductsList,
          tvCategoryProductsName);
    }
    // Example: if tvCategoryProductsList is missing, the first three checks pass, id is left at
    // R.id.tvCategoryProductsList, and the message ends with its package:id/tvCategoryProductsList
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
