/*
 * Binds a product item layout with thirteen named children: image, title, price, unit, count and
 * discount views, three ConstraintLayout containers, two ImageViews named imgItem19 and
 * imgAlcoholItem19, a RelativeLayout named rRatedContainer and a divider. inflate builds the view
 * tree from the layout, adds it to parent only when asked, and hands it to bind. bind looks the
 * children up in a fixed order, each assigned to its declared type. It constructs the binding only
 * after all thirteen are found, so every field of an instance refers to a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VideoProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ExcludeFontPaddingTextView productCountTextView;

  @NonNull
  public final ExcludeFontPaddingTextView productDiscountPercentTextView;

  /**
   * productImageContainer, productInfoLayout and productLayout are each found by lookup, so none
   * of them is the root, even though all share the root's class.
   */
  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ExcludeFontPaddingTextView productPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView productPriceUnitTextView;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * The constructor stores its arguments without checks. The non-null guarantee comes from bind,
   * so code that calls this constructor directly must supply real views itself.
   */
  public VideoProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull ExcludeFontPaddingTextView productCountTextView,
      @NonNull ExcludeFontPaddingTextView productDiscountPercentTextView,
      @NonNull ConstraintLayout productImageContainer, @NonNull ImageView productImageView,
      @NonNull ConstraintLayout productInfoLayout, @NonNull ConstraintLayout productLayout,
      @NonNull ExcludeFontPaddingTextView productPriceTextView,
      @NonNull ExcludeFontPaddingTextView productPriceUnitTextView,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.productCountTextView = productCountTextView;
    this.productDiscountPercentTextView = productDiscountPercentTextView;
    this.productImageContainer = productImageContainer;
    this.productImageView = productImageView;
    this.productInfoLayout = productInfoLayout;
    this.productLayout = productLayout;
    this.productPriceTextView = productPriceTextView;
    this.productPriceUnitTextView = productPriceUnitTextView;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind works on the same tree in both cases.
    // With attachToParent false, the caller is responsible for adding getRoot() to a parent.
    View root = inflater.inflate(R.layout.vh_video_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step follows one pattern: set id, look the view up, break on null. Adding a view means
    // adding one such step and a constructor argument in the matching position. The constructor
    // takes the views by position and several share a type, so a swapped pair of same-typed
    // arguments compiles without error.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.productCountTextView;
      // The generic lookup infers ExcludeFontPaddingTextView from this declaration. A view of any
      // other class under this ID throws ClassCastException here, not the missing-view exception.
      ExcludeFontPaddingTextView productCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCountTextView == null) {
        break missingId;
      }

      id = R.id.productDiscountPercentTextView;
      ExcludeFontPaddingTextView productDiscountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountPercentTextView == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      ConstraintLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      ExcludeFontPaddingTextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      id = R.id.productPriceUnitTextView;
      ExcludeFontPaddingTextView productPriceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceUnitTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      // This is the last lookup. If every view but rRatedContainer exists, the exception message
      // carries this ID's resource name, and the twelve views already found are dropped.
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      return new VideoProductItemBinding((ConstraintLayout) rootView, divider, imgAlcoholItem19,
          imgItem19, productCountTextView, productDiscountPercentTextView, productImageContainer,
          productImageView, productInfoLayout, productLayout, productPriceTextView,
          productPriceUnitTextView, productTitleTextView, rRatedContainer);
    }
    // The message joins the fixed prefix and the resource name. The thrown NullPointerException is
    // the only signal; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
