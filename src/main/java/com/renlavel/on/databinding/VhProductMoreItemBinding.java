/*
 * Holds references to text views, an ImageView and three ConstraintLayout Groups, plus a nested
 * VhProductMoreItemImageBinding built from the view with id imageArea, all under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each id in
 * order, builds the nested binding as soon as its view is found, and returns an instance only when
 * every lookup has succeeded.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_more_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhProductMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * discountGroup, rentalGroup and seeMoreGroup are ConstraintLayout Groups: a visibility set on
   * one applies to every view it references.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView discountPercent;

  /**
   * A binding object, not a view, made by VhProductMoreItemImageBinding.bind from the view found
   * under imageArea.
   */
  @NonNull
  public final VhProductMoreItemImageBinding imageArea;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final Group rentalGroup;

  @NonNull
  public final ImageView seeMoreButton;

  @NonNull
  public final Group seeMoreGroup;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind passes the nested binding, not the raw imageArea view, in the fourth position.
   */
  private VhProductMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group discountGroup,
      @NonNull TextView discountPercent, @NonNull VhProductMoreItemImageBinding imageArea,
      @NonNull TextView originPrice, @NonNull TextView priceText, @NonNull TextView priceUnitText,
      @NonNull Group rentalGroup, @NonNull ImageView seeMoreButton, @NonNull Group seeMoreGroup,
      @NonNull TextView seeMoreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.discountGroup = discountGroup;
    this.discountPercent = discountPercent;
    this.imageArea = imageArea;
    this.originPrice = originPrice;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.rentalGroup = rentalGroup;
    this.seeMoreButton = seeMoreButton;
    this.seeMoreGroup = seeMoreGroup;
    this.seeMoreText = seeMoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the result is the root that bind needs.
    View root = inflater.inflate(R.layout.vh_product_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if seeMoreText were missing, the nine lookups before it succeed, the nested binding
   * has already been built, and the message names seeMoreText; titleText is not searched.
   */
  @NonNull
  public static VhProductMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discountGroup;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountPercent;
      TextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.id.imageArea;
      // Typed as plain View because only the nested binding's bind uses it; the null check still
      // runs here, so a missing imageArea is reported by this method with its own id.
      View imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }
      // Runs immediately, before originPrice and the later ids are checked; an exception from it
      // leaves this method directly and skips the message built below.
      VhProductMoreItemImageBinding binding_imageArea = VhProductMoreItemImageBinding.bind(imageArea);

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceUnitText;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.rentalGroup;
      Group rentalGroup = ViewBindings.findChildViewById(rootView, id);
      if (rentalGroup == null) {
        break missingId;
      }

      id = R.id.seeMoreButton;
      ImageView seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.seeMoreGroup;
      Group seeMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreGroup == null) {
        break missingId;
      }

      id = R.id.seeMoreText;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups.
      return new VhProductMoreItemBinding((ConstraintLayout) rootView, discountGroup,
          discountPercent, binding_imageArea, originPrice, priceText, priceUnitText, rentalGroup,
          seeMoreButton, seeMoreGroup, seeMoreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
