/*
 * Holds references to one ImageView, two ExcludeFontPaddingTextView views and a CharWrapTextView
 * inside a ConstraintLayout root, plus the root itself under a second name. inflate builds the
 * tree and passes it to bind; bind looks up four ids in order and returns an instance only when
 * all are present, otherwise throwing with the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_product_combination_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhProductCombinationItemBinding implements ViewBinding {
  /**
   * The object returned by getRoot; bind also stores it in rootProductCombItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductCombList;

  /**
   * Not looked up: bind fills it with the root itself, so it and getRoot() are one object and a
   * change made through either is seen through both.
   */
  @NonNull
  public final ConstraintLayout rootProductCombItem;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvPriceProductCombList;

  @NonNull
  public final CharWrapTextView tvProductCombList;

  /**
   * Private; only bind calls it, once each of its four lookups has found a view.
   */
  private VhProductCombinationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProductCombList, @NonNull ConstraintLayout rootProductCombItem,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice,
      @NonNull ExcludeFontPaddingTextView tvPriceProductCombList,
      @NonNull CharWrapTextView tvProductCombList) {
    this.rootView = rootView;
    this.ivProductCombList = ivProductCombList;
    this.rootProductCombItem = rootProductCombItem;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvPriceProductCombList = tvPriceProductCombList;
    this.tvProductCombList = tvProductCombList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductCombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the layout-param type; bind receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.vh_product_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups, not five: findChildViewById searches only below the root, so the root's own
   * field is taken from rootView directly. Example: with tvPriceProductCombList absent, the first
   * two lookups succeed and the exception names that id.
   */
  @NonNull
  public static VhProductCombinationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivProductCombList;
      ImageView ivProductCombList = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCombList == null) {
        break missingId;
      }

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceProductCombList;
      ExcludeFontPaddingTextView tvPriceProductCombList = ViewBindings.findChildViewById(rootView,
          id);
      if (tvPriceProductCombList == null) {
        break missingId;
      }

      id = R.id.tvProductCombList;
      CharWrapTextView tvProductCombList = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCombList == null) {
        break missingId;
      }

      // rootView fills both the root slot and the rootProductCombItem slot; it must be a
      // ConstraintLayout or the cast throws.
      return new VhProductCombinationItemBinding((ConstraintLayout) rootView, ivProductCombList,
          (ConstraintLayout) rootView, tvLabelRentalPrice, tvPriceProductCombList,
          tvProductCombList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
