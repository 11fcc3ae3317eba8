/*
 * Turns the layout vh_velrito_delivery_product_item into an object that holds its root
 * ConstraintLayout and eighteen child views as typed fields. Either inflate overload builds the
 * view tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks each child up by id in a fixed order, stops at the first one it cannot find, and
 * reaches the private constructor only when all eighteen are present.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Holds typed references to the views of R.layout.vh_velrito_delivery_product_item. Every public
 * field is non-null, because instances come only from bind, which throws if any of these views is
 * absent.
 */
public final class VhVelritoDeliveryProductItemBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout so getRoot can return it without a cast;
   * every other field was found by searching the tree under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalTimeTextView;

  @NonNull
  public final TextView deliveryCompanyTextView;

  @NonNull
  public final View deliveryStateDivider;

  @NonNull
  public final TextView deliveryStateTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout itemContentView;

  @NonNull
  public final TextView maxReviewPointLabel;

  @NonNull
  public final ImageView productArrowView;

  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final ImageView productImageTypeIcon;

  /**
   * Declared as ResponsiveImageView, so the layout must put that class at this id; a plain
   * ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ResponsiveImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final View reviewDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view it
   * references in the layout, so one call can show or hide several views.
   */
  @NonNull
  public final Group reviewGroup;

  @NonNull
  public final CardView reviewPointCardView;

  @NonNull
  public final TextView reviewPointTextView;

  @NonNull
  public final TextView writeReviewLabel;

  /**
   * Private, so instances come only from bind; it stores the views as given and checks nothing
   * itself.
   */
  private VhVelritoDeliveryProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalTimeTextView, @NonNull TextView deliveryCompanyTextView,
      @NonNull View deliveryStateDivider, @NonNull TextView deliveryStateTextView,
      @NonNull View dividerView, @NonNull ConstraintLayout itemContentView,
      @NonNull TextView maxReviewPointLabel, @NonNull ImageView productArrowView,
      @NonNull CardView productImageContainer, @NonNull ImageView productImageTypeIcon,
      @NonNull ResponsiveImageView productImageView, @NonNull TextView productNameTextView,
      @NonNull LinearLayout reviewContainer, @NonNull View reviewDivider, @NonNull Group reviewGroup,
      @NonNull CardView reviewPointCardView, @NonNull TextView reviewPointTextView,
      @NonNull TextView writeReviewLabel) {
    this.rootView = rootView;
    this.arrivalTimeTextView = arrivalTimeTextView;
    this.deliveryCompanyTextView = deliveryCompanyTextView;
    this.deliveryStateDivider = deliveryStateDivider;
    this.deliveryStateTextView = deliveryStateTextView;
    this.dividerView = dividerView;
    this.itemContentView = itemContentView;
    this.maxReviewPointLabel = maxReviewPointLabel;
    this.productArrowView = productArrowView;
    this.productImageContainer = productImageContainer;
    this.productImageTypeIcon = productImageTypeIcon;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.reviewContainer = reviewContainer;
    this.reviewDivider = reviewDivider;
    this.reviewGroup = reviewGroup;
    this.reviewPointCardView = reviewPointCardView;
    this.reviewPointTextView = reviewPointTextView;
    this.writeReviewLabel = writeReviewLabel;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-layout API on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent supplied, the root's layout_ attributes are not turned into LayoutParams, so a
   * container it is added to later without params applies its own defaults.
   */
  @NonNull
  public static VhVelritoDeliveryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent resolves the root's layout_ attributes into LayoutParams of the parent's kind and, when
   * attachToParent is true, receives the row. A null parent works only with attachToParent false;
   * otherwise addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static VhVelritoDeliveryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return parent instead of the new
    // row, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.vh_velrito_delivery_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root itself and then its descendants depth-first, so if an id repeats
   * inside the row, the first match found is the one bound.
   */
  @NonNull
  public static VhVelritoDeliveryProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, so the throw below runs
    // with id still set to the id not found. Example: if arrivalTimeTextView is found but
    // deliveryCompanyTextView is not, id is R.id.deliveryCompanyTextView, later ids are never
    // checked, and only that one is named.
    missingId: {
      id = R.id.arrivalTimeTextView;
      // findViewById is generic, so the cast happens at this assignment: a view of another type at
      // this id throws ClassCastException before the null check.
      TextView arrivalTimeTextView = rootView.findViewById(id);
      if (arrivalTimeTextView == null) {
        break missingId;
      }

      id = R.id.deliveryCompanyTextView;
      TextView deliveryCompanyTextView = rootView.findViewById(id);
      if (deliveryCompanyTextView == null) {
        break missingId;
      }

      id = R.id.deliveryStateDivider;
      View deliveryStateDivider = rootView.findViewById(id);
      if (deliveryStateDivider == null) {
        break missingId;
      }

      id = R.id.deliveryStateTextView;
      TextView deliveryStateTextView = rootView.findViewById(id);
      if (deliveryStateTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemContentView;
      ConstraintLayout itemContentView = rootView.findViewById(id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.maxReviewPointLabel;
      TextView maxReviewPointLabel = rootView.findViewById(id);
      if (maxReviewPointLabel == null) {
        break missingId;
      }

      id = R.id.productArrowView;
      ImageView productArrowView = rootView.findViewById(id);
      if (productArrowView == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      CardView productImageContainer = rootView.findViewById(id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.productImageTypeIcon;
      ImageView productImageTypeIcon = rootView.findViewById(id);
      if (productImageTypeIcon == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ResponsiveImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = rootView.findViewById(id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      LinearLayout reviewContainer = rootView.findViewById(id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewDivider;
      View reviewDivider = rootView.findViewById(id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.reviewGroup;
      Group reviewGroup = rootView.findViewById(id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.reviewPointCardView;
      CardView reviewPointCardView = rootView.findViewById(id);
      if (reviewPointCardView == null) {
        break missingId;
      }

      id = R.id.reviewPointTextView;
      TextView reviewPointTextView = rootView.findViewById(id);
      if (reviewPointTextView == null) {
        break missingId;
      }

      id = R.id.writeReviewLabel;
      TextView writeReviewLabel = rootView.findViewById(id);
      if (writeReviewLabel == null) {
        break missingId;
      }

      // This root cast runs only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new VhVelritoDeliveryProductItemBinding((ConstraintLayout) rootView, arrivalTimeTextView,
          deliveryCompanyTextView, deliveryStateDivider, deliveryStateTextView, dividerView,
          itemContentView, maxReviewPointLabel, productArrowView, productImageContainer,
          productImageTypeIcon, productImageView, productNameTextView, reviewContainer,
          reviewDivider, reviewGroup, reviewPointCardView, reviewPointTextView, writeReviewLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
