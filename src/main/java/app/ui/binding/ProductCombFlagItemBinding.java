/*
 * Gives typed access to the fourteen child views of a ConstraintLayout-rooted product item, plus
 * the root itself, through public final fields. A caller either inflates the layout through
 * inflate, which forwards to bind, or calls bind on a root it already has. bind resolves each
 * child by id in one fixed order and builds the binding only once all fourteen are found; the
 * first absent view ends the search with an exception naming its resource. Fields never change
 * after construction, so a binding stays tied to the view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductCombFlagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the TextView suffix used by their ids; this one is looked up as
   * discountPercentTextView, so search the layout by the id, not by the field name.
   */
  @NonNull
  public final ExcludeFontPaddingTextView discountPercentText;

  @NonNull
  public final LinearLayout discountPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceUnitWon;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  /**
   * Looked up by the id imgAlcoholItem19, and imgItem likewise uses imgItem19.
   */
  @NonNull
  public final ImageView imgAlcoholItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout maxBenefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceUnitWon;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CharWrapTextView productTitleText;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout topContentContainer;

  /**
   * Stores the references as given with no checks; bind is the path that confirms each one was
   * found.
   */
  public ProductCombFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView discountPercentText,
      @NonNull LinearLayout discountPriceContainer, @NonNull ExcludeFontPaddingTextView discountPriceText,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem,
      @NonNull ImageView imgItem, @NonNull LinearLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceText,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceUnitWon,
      @NonNull ImageView productImageView, @NonNull CharWrapTextView productTitleText,
      @NonNull RelativeLayout rRatedContainer, @NonNull ConstraintLayout topContentContainer) {
    this.rootView = rootView;
    this.discountPercentText = discountPercentText;
    this.discountPriceContainer = discountPriceContainer;
    this.discountPriceText = discountPriceText;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem = imgAlcoholItem;
    this.imgItem = imgItem;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPriceText = maxBenefitPriceText;
    this.maxBenefitPriceUnitWon = maxBenefitPriceUnitWon;
    this.productImageView = productImageView;
    this.productTitleText = productTitleText;
    this.rRatedContainer = rRatedContainer;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCombFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params without the
    // inflater adding the view. The root is added by hand afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_product_comb_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works as a chain of guarded lookups inside the labelled block: each step assigns id, searches
   * the tree under rootView and breaks out on null. The return inside the block runs only when all
   * fourteen succeed, so the code after the block is reached only on a miss.
   */
  @NonNull
  public static ProductCombFlagItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    missingId: {
      id = R.id.discountPercentTextView;
      ExcludeFontPaddingTextView discountPercentText = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentText == null) {
        break missingId;
      }

      id = R.id.discountPriceContainer;
      LinearLayout discountPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceContainer == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      ExcludeFontPaddingTextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      ExcludeFontPaddingTextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      // The id and the field differ here, so a miss reports imgAlcoholItem19, not imgAlcoholItem.
      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceContainer;
      LinearLayout maxBenefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceTextView;
      ExcludeFontPaddingTextView maxBenefitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceText == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceUnitWon;
      ExcludeFontPaddingTextView maxBenefitPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      CharWrapTextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ProductCombFlagItemBinding((ConstraintLayout) rootView, discountPercentText,
          discountPriceContainer, discountPriceText, discountPriceUnitWon, extraFlagsView,
          imgAlcoholItem, imgItem, maxBenefitPriceContainer, maxBenefitPriceText,
          maxBenefitPriceUnitWon, productImageView, productTitleText, rRatedContainer,
          topContentContainer);
    }
    // getResourceName turns the stored int into a package-qualified name, for example one ending
    // in id/rRatedContainer when that view was the first missing, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any required view fails at bind time
    // instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
