/*
 * Builds or wraps the product_view view tree and exposes typed references to its ConstraintLayout
 * root and twenty-two child views. These include four ConstraintLayout Group helpers, custom cart,
 * flag and character-wrapping text views, plain image and text views, and one untyped placeholder
 * view. inflate creates the tree and passes it to bind. bind looks up every child by id in a fixed
 * sequence and builds the binding only after all twenty-two are found. The first absent id stops
 * the search and is reported by resource name in a NullPointerException. The constructor's long
 * parameter list must stay in the same order as bind's final call, since most neighbours share a
 * type and a swap would still compile.
 */
package app.ui.binding;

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

import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for product_view.xml: a ConstraintLayout root and the views its callers read.
 * The product cell of ProductViewHolder5.
 */
public final class ProductViewBinding implements ViewBinding {
  /**
   * The same object that bind received, kept with its narrower ConstraintLayout type so getRoot
   * needs no cast at the call site.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView emblemView;

  @NonNull
  public final ProductUnitFlagView flagView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so
   * callers can show or hide a set of views with one call.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupOwners;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ImageView mediaTypeIcon;

  @NonNull
  public final TextView originPriceView;

  @NonNull
  public final TextView ownersDcRateView;

  @NonNull
  public final TextView ownersPriceView;

  /**
   * Declared as plain View, so callers get only the base View API from this reference.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView priceUnitView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView productImage;

  /**
   * Declared with its custom class, so a view with this id of any other class fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final CharWrapTextView productNameView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView tvDeliveryArrivalInfo;

  @NonNull
  public final TextView tvItemPercent;

  /**
   * Parameters are positional, and many adjacent ones are the same type, such as the TextViews
   * from originPriceView through ownersPriceView. Keep this order identical to the argument list
   * in bind.
   */
  public ProductViewBinding(@NonNull ConstraintLayout rootView, @NonNull QuickCartIconView cartIcon,
      @NonNull ImageView emblemView, @NonNull ProductUnitFlagView flagView,
      @NonNull Group groupDiscount, @NonNull Group groupOwners, @NonNull Group groupPrice,
      @NonNull Group groupReview, @NonNull ImageView imgHeart, @NonNull ImageView ivChannelLogo,
      @NonNull TextView labelRentalPrice, @NonNull ImageView mediaTypeIcon,
      @NonNull TextView originPriceView, @NonNull TextView ownersDcRateView,
      @NonNull TextView ownersPriceView, @NonNull View placeholderView,
      @NonNull TextView priceUnitView, @NonNull TextView priceView, @NonNull ImageView productImage,
      @NonNull CharWrapTextView productNameView, @NonNull TextView rankView,
      @NonNull TextView tvDeliveryArrivalInfo, @NonNull TextView tvItemPercent) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.emblemView = emblemView;
    this.flagView = flagView;
    this.groupDiscount = groupDiscount;
    this.groupOwners = groupOwners;
    this.groupPrice = groupPrice;
    this.groupReview = groupReview;
    this.imgHeart = imgHeart;
    this.ivChannelLogo = ivChannelLogo;
    this.labelRentalPrice = labelRentalPrice;
    this.mediaTypeIcon = mediaTypeIcon;
    this.originPriceView = originPriceView;
    this.ownersDcRateView = ownersDcRateView;
    this.ownersPriceView = ownersPriceView;
    this.placeholderView = placeholderView;
    this.priceUnitView = priceUnitView;
    this.priceView = priceView;
    this.productImage = productImage;
    this.productNameView = productNameView;
    this.rankView = rankView;
    this.tvDeliveryArrivalInfo = tvDeliveryArrivalInfo;
    this.tvItemPercent = tvItemPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent if given; attachment happens only through the addView
    // call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so at any break id names the view that was not found
    // and the views checked earlier are already known to exist.
    missingId: {
      // Checked first, so a tree missing several views reports cartIcon whenever it is among them.
      id = R.id.cartIcon;
      // The generic lookup result is assigned to the declared type, so a wrong-class view with a
      // matching id throws ClassCastException here rather than being reported as missing.
      QuickCartIconView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.emblemView;
      ImageView emblemView = ViewBindings.findChildViewById(rootView, id);
      if (emblemView == null) {
        break missingId;
      }

      id = R.id.flagView;
      ProductUnitFlagView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      // A Group is itself a View placed in the hierarchy, so it is found by id like the other
      // children and is required in the same way.
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.groupOwners;
      Group groupOwners = ViewBindings.findChildViewById(rootView, id);
      if (groupOwners == null) {
        break missingId;
      }

      id = R.id.groupPrice;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.ivChannelLogo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.mediaTypeIcon;
      ImageView mediaTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIcon == null) {
        break missingId;
      }

      id = R.id.originPriceView;
      TextView originPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceView == null) {
        break missingId;
      }

      id = R.id.ownersDcRateView;
      TextView ownersDcRateView = ViewBindings.findChildViewById(rootView, id);
      if (ownersDcRateView == null) {
        break missingId;
      }

      id = R.id.ownersPriceView;
      TextView ownersPriceView = ViewBindings.findChildViewById(rootView, id);
      if (ownersPriceView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // Resolved as a plain View, so any view class with this id is accepted.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.priceUnitView;
      TextView priceUnitView = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productNameView;
      // Custom text view class; it must match the class used in the layout or the assignment
      // fails.
      CharWrapTextView productNameView = ViewBindings.findChildViewById(rootView, id);
      if (productNameView == null) {
        break missingId;
      }

      id = R.id.rankView;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryArrivalInfo;
      TextView tvDeliveryArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryArrivalInfo == null) {
        break missingId;
      }

      // The last required view. A tree that lacks only this one still runs all twenty-one earlier
      // lookups before failing here.
      id = R.id.tvItemPercent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The argument order mirrors the
      // constructor, and the root must be a ConstraintLayout for the cast to pass.
      return new ProductViewBinding((ConstraintLayout) rootView, cartIcon, emblemView, flagView,
          groupDiscount, groupOwners, groupPrice, groupReview, imgHeart, ivChannelLogo,
          labelRentalPrice, mediaTypeIcon, originPriceView, ownersDcRateView, ownersPriceView,
          placeholderView, priceUnitView, priceView, productImage, productNameView, rankView,
          tvDeliveryArrivalInfo, tvItemPercent);
    }
    // For example, a tree lacking both flagView and rankView breaks at the third check with id set
    // to R.id.flagView. The message then ends in a name of the form package:id/flagView, and
    // rankView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
