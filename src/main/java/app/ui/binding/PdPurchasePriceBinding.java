/*
 * Binds the product purchase price layout, whose root is a ConstraintLayout, to typed fields for
 * 38 child views, one of which is wrapped in a DealcretHiddenPriceBinding instead of being kept as
 * a view. inflate creates the view tree from the layout resource and passes the root to bind. bind
 * looks up every child by id in a fixed order and builds the binding only when all of them are
 * found. On the first missing id it stops and throws a NullPointerException carrying that id's
 * resource name, so bind never returns a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.recyclerview.viewholder.PdPurchasePriceEditView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PdPurchasePriceBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the View given to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout changeMartPickupLayout;

  @NonNull
  public final TextView changeMartPickupTextView;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under the id
   * dealcretHiddenPriceView, so the layout must provide that id, not one matching this field's
   * name.
   */
  @NonNull
  public final DealcretHiddenPriceBinding dealcretHiddenPrice;

  @NonNull
  public final View divisionLine;

  @NonNull
  public final View divisionLineOfMinusBtn;

  @NonNull
  public final View divisionLineOfPlusBtn;

  @NonNull
  public final LinearLayout giftInfoLayout;

  @NonNull
  public final ImageView imageMinusBtn;

  @NonNull
  public final ImageView imagePlusBtn;

  @NonNull
  public final ConstraintLayout layoutNudge;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  @NonNull
  public final ConstraintLayout layoutQuantityController;

  @NonNull
  public final View layoutQuantityControllerBottomView;

  @NonNull
  public final LinearLayout llDeliveryDetailLayout;

  @NonNull
  public final ConstraintLayout llProductInfoLayout;

  @NonNull
  public final ConstraintLayout martAlcoholPickupLayout;

  @NonNull
  public final TextView martPickupPlaceTextView;

  /**
   * minusBtn is a FrameLayout and imageMinusBtn a separate ImageView; each has its own id and its
   * own lookup in bind, and the same holds for plusBtn and imagePlusBtn.
   */
  @NonNull
  public final FrameLayout minusBtn;

  @NonNull
  public final LinearLayout normalPriceLayout;

  @NonNull
  public final ExcludeFontPaddingTextView nudgeText;

  @NonNull
  public final FrameLayout plusBtn;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTag;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2;

  @NonNull
  public final ConstraintLayout rlDeliveryInfoLayout;

  @NonNull
  public final RelativeLayout rlSellerInfoLayout;

  @NonNull
  public final RelativeLayout rlStockInfoLayout;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  /**
   * Declared as PdPurchasePriceEditView, so the layout must place that class or a subclass under
   * the tvQuantity id; any other view class there fails the typed assignment in bind.
   */
  @NonNull
  public final PdPurchasePriceEditView tvQuantity;

  @NonNull
  public final ExcludeFontPaddingTextView tvReceiveCoupon;

  @NonNull
  public final TextView tvSellerInfo;

  @NonNull
  public final TextView tvSellerTitle;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockTitle;

  public PdPurchasePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout changeMartPickupLayout,
      @NonNull TextView changeMartPickupTextView,
      @NonNull DealcretHiddenPriceBinding dealcretHiddenPrice, @NonNull View divisionLine,
      @NonNull View divisionLineOfMinusBtn, @NonNull View divisionLineOfPlusBtn,
      @NonNull LinearLayout giftInfoLayout, @NonNull ImageView imageMinusBtn,
      @NonNull ImageView imagePlusBtn, @NonNull ConstraintLayout layoutNudge,
      @NonNull ConstraintLayout layoutPromotion, @NonNull ConstraintLayout layoutQuantityController,
      @NonNull View layoutQuantityControllerBottomView,
      @NonNull LinearLayout llDeliveryDetailLayout,
      @NonNull ConstraintLayout llProductInfoLayout,
      @NonNull ConstraintLayout martAlcoholPickupLayout,
      @NonNull TextView martPickupPlaceTextView, @NonNull FrameLayout minusBtn,
      @NonNull LinearLayout normalPriceLayout, @NonNull ExcludeFontPaddingTextView nudgeText,
      @NonNull FrameLayout plusBtn, @NonNull ConstraintLayout priceLayout,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTag,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2,
      @NonNull ConstraintLayout rlDeliveryInfoLayout,
      @NonNull RelativeLayout rlSellerInfoLayout, @NonNull RelativeLayout rlStockInfoLayout,
      @NonNull TextView tvDeliveryTitle, @NonNull ExcludeFontPaddingTextView tvPrice,
      @NonNull TextView tvPriceOrigin, @NonNull PdPurchasePriceEditView tvQuantity,
      @NonNull ExcludeFontPaddingTextView tvReceiveCoupon, @NonNull TextView tvSellerInfo,
      @NonNull TextView tvSellerTitle, @NonNull TextView tvStockInfo,
      @NonNull TextView tvStockTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changeMartPickupLayout = changeMartPickupLayout;
    this.changeMartPickupTextView = changeMartPickupTextView;
    this.dealcretHiddenPrice = dealcretHiddenPrice;
    this.divisionLine = divisionLine;
    this.divisionLineOfMinusBtn = divisionLineOfMinusBtn;
    this.divisionLineOfPlusBtn = divisionLineOfPlusBtn;
    this.giftInfoLayout = giftInfoLayout;
    this.imageMinusBtn = imageMinusBtn;
    this.imagePlusBtn = imagePlusBtn;
    this.layoutNudge = layoutNudge;
    this.layoutPromotion = layoutPromotion;
    this.layoutQuantityController = layoutQuantityController;
    this.layoutQuantityControllerBottomView = layoutQuantityControllerBottomView;
    this.llDeliveryDetailLayout = llDeliveryDetailLayout;
    this.llProductInfoLayout = llProductInfoLayout;
    this.martAlcoholPickupLayout = martAlcoholPickupLayout;
    this.martPickupPlaceTextView = martPickupPlaceTextView;
    this.minusBtn = minusBtn;
    this.normalPriceLayout = normalPriceLayout;
    this.nudgeText = nudgeText;
    this.plusBtn = plusBtn;
    this.priceLayout = priceLayout;
    this.promotionDiscountQuantityTag = promotionDiscountQuantityTag;
    this.promotionDiscountQuantityTextLine1 = promotionDiscountQuantityTextLine1;
    this.promotionDiscountQuantityTextLine2 = promotionDiscountQuantityTextLine2;
    this.rlDeliveryInfoLayout = rlDeliveryInfoLayout;
    this.rlSellerInfoLayout = rlSellerInfoLayout;
    this.rlStockInfoLayout = rlStockInfoLayout;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvQuantity = tvQuantity;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvSellerInfo = tvSellerInfo;
    this.tvSellerTitle = tvSellerTitle;
    this.tvStockInfo = tvStockInfo;
    this.tvStockTitle = tvStockTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static PdPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from parent,
    // and it returns the layout's own root; inflating with attach set to true would return parent
    // instead, which bind could not use as the root.
    View root = inflater.inflate(R.layout.vh_pd_purchase_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks happen in bind, so inflate throws the same NullPointerException if the layout
    // lacks a required id; when attachToParent was true, the root has already been added to parent
    // by that point.
    return bind(root);
  }

  @NonNull
  public static PdPurchasePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return inside the block
    // is the only way out without an exception, so the throw runs only after a break.
    missingId: {
      // Lookups run in the order written here and stop at the first null, so only one id is ever
      // reported: with both tvPrice and tvStockTitle absent, the message names tvPrice and
      // tvStockTitle is never checked.
      id = R.id.bottomLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when the root is not a ViewGroup or nothing has the id. The result is cast to the
      // declared local type, so a view of another class under the id throws ClassCastException
      // here instead of reaching the missing-id path.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changeMartPickupLayout;
      ConstraintLayout changeMartPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeMartPickupLayout == null) {
        break missingId;
      }

      id = R.id.changeMartPickupTextView;
      TextView changeMartPickupTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeMartPickupTextView == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View and only afterwards handed to
      // DealcretHiddenPriceBinding.bind, which produces the nested binding stored in the field.
      id = R.id.dealcretHiddenPriceView;
      View dealcretHiddenPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dealcretHiddenPriceView == null) {
        break missingId;
      }
      // The wrapping happens before any later lookup, so this nested bind runs even when an id
      // checked further down turns out to be missing.
      DealcretHiddenPriceBinding dealcretHiddenPrice = DealcretHiddenPriceBinding.bind(dealcretHiddenPriceView);

      id = R.id.divisionLine;
      View divisionLine = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine == null) {
        break missingId;
      }

      id = R.id.divisionLineOfMinusBtn;
      View divisionLineOfMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (divisionLineOfMinusBtn == null) {
        break missingId;
      }

      id = R.id.divisionLineOfPlusBtn;
      View divisionLineOfPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (divisionLineOfPlusBtn == null) {
        break missingId;
      }

      id = R.id.giftInfoLayout;
      LinearLayout giftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoLayout == null) {
        break missingId;
      }

      id = R.id.imageMinusBtn;
      ImageView imageMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageMinusBtn == null) {
        break missingId;
      }

      id = R.id.imagePlusBtn;
      ImageView imagePlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagePlusBtn == null) {
        break missingId;
      }

      id = R.id.layoutNudge;
      ConstraintLayout layoutNudge = ViewBindings.findChildViewById(rootView, id);
      if (layoutNudge == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      ConstraintLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.layoutQuantityController;
      ConstraintLayout layoutQuantityController = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityController == null) {
        break missingId;
      }

      id = R.id.layoutQuantityControllerBottomView;
      View layoutQuantityControllerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityControllerBottomView == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetailLayout;
      LinearLayout llDeliveryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetailLayout == null) {
        break missingId;
      }

      id = R.id.llProductInfoLayout;
      ConstraintLayout llProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.martAlcoholPickupLayout;
      ConstraintLayout martAlcoholPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (martAlcoholPickupLayout == null) {
        break missingId;
      }

      id = R.id.martPickupPlaceTextView;
      TextView martPickupPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (martPickupPlaceTextView == null) {
        break missingId;
      }

      // Same FrameLayout-versus-ImageView split as imageMinusBtn above; the two views are checked
      // separately and either one can be the missing id reported.
      id = R.id.minusBtn;
      FrameLayout minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.normalPriceLayout;
      LinearLayout normalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceLayout == null) {
        break missingId;
      }

      id = R.id.nudgeText;
      ExcludeFontPaddingTextView nudgeText = ViewBindings.findChildViewById(rootView, id);
      if (nudgeText == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      FrameLayout plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTag;
      ExcludeFontPaddingTextView promotionDiscountQuantityTag = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountQuantityTag == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTextLine1;
      ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountQuantityTextLine1 == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTextLine2;
      ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountQuantityTextLine2 == null) {
        break missingId;
      }

      id = R.id.rlDeliveryInfoLayout;
      ConstraintLayout rlDeliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlSellerInfoLayout;
      RelativeLayout rlSellerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSellerInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlStockInfoLayout;
      RelativeLayout rlStockInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStockInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ExcludeFontPaddingTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOrigin;
      TextView tvPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      // The typed local makes this lookup also enforce the PdPurchasePriceEditView class for this
      // id, not just its presence.
      id = R.id.tvQuantity;
      PdPurchasePriceEditView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoupon;
      ExcludeFontPaddingTextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tvSellerInfo;
      TextView tvSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      id = R.id.tvSellerTitle;
      TextView tvSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerTitle == null) {
        break missingId;
      }

      id = R.id.tvStockInfo;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tvStockTitle;
      TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. A root that is some other ViewGroup but has
      // every id passes all the checks and fails only here, with ClassCastException on the root
      // cast. Arguments are positional and many share a type, such as the TextView ones, so
      // reordering them would still compile but put views into the wrong fields.
      return new PdPurchasePriceBinding((ConstraintLayout) rootView, bottomLayout,
          changeMartPickupLayout, changeMartPickupTextView, dealcretHiddenPrice, divisionLine,
          divisionLineOfMinusBtn, divisionLineOfPlusBtn, giftInfoLayout, imageMinusBtn,
          imagePlusBtn, layoutNudge, layoutPromotion, layoutQuantityController,
          layoutQuantityControllerBottomView, llDeliveryDetailLayout, llProductInfoLayout,
          martAlcoholPickupLayout, martPickupPlaceTextView, minusBtn, normalPriceLayout, nudgeText,
          plusBtn, priceLayout, promotionDiscountQuantityTag, promotionDiscountQuantityTextLine1,
          promotionDiscountQuantityTextLine2, rlDeliveryInfoLayout, rlSellerInfoLayout,
          rlStockInfoLayout, tvDeliveryTitle, tvPrice, tvPriceOrigin, tvQuantity, tvReceiveCoupon,
          tvSellerInfo, tvSellerTitle, tvStockInfo, tvStockTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form, so a missing tvStockTitle gives a message ending in
    // id/tvStockTitle; if the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so
    // code that handles a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
