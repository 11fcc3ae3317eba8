/*
 * Binds a price layout to 30 final fields on a ConstraintLayout root. The views are grouped by
 * name into normal, sale, origin, consult, zero-price, rental and regular-delivery parts, plus a
 * nested binding for an included layout. bind resolves 28 children with findChildViewById in a
 * fixed order and stops at the first missing one. The two remaining fields, rootView and
 * rentalPriceContainer, both come from casting the root. Callers get every reference from one bind
 * call and must not expect any field to be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PriceViewBinding implements ViewBinding {
  /**
   * Holds the same object as rentalPriceContainer, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final ExcludeFontPaddingTextView consultTitle;

  /**
   * Binding for the include found under R.id.dealcretHiddenPriceView. Callers reach that include's
   * inner views through this object rather than through fields here.
   */
  @NonNull
  public final LinearLayoutBinding dealcretHiddenPrice;

  @NonNull
  public final ExcludeFontPaddingTextView discountRateBig;

  @NonNull
  public final ExcludeFontPaddingTextView gramPrice;

  @NonNull
  public final ConstraintLayout layoutNormal;

  @NonNull
  public final ConstraintLayout layoutOfConsultPrice;

  /**
   * Unlike the other section fields, this one is a LinearLayout, so code that handles all sections
   * alike has to use a shared supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout layoutOfZeroPrice;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final ConstraintLayout layoutRegularDelivery;

  @NonNull
  public final ConstraintLayout layoutSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView originPrice;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitWon;

  @NonNull
  public final ImageView questionBtnForRentalPrice;

  @NonNull
  public final ComposeView regularDeliveryComposeView;

  @NonNull
  public final ExcludeFontPaddingTextView regularDeliveryDesc;

  @NonNull
  public final ExcludeFontPaddingTextView regularDeliveryPrice;

  @NonNull
  public final ImageView regularDeliveryToolTipButton;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPrice;

  @NonNull
  public final ComposeView rentalPriceComposeView;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceTitle;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceWon;

  /**
   * This is never looked up: it is the root itself. Hiding it therefore hides the whole layout,
   * not only the rental views.
   */
  @NonNull
  public final ConstraintLayout rentalPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView salePrice;

  /**
   * Resolved by its own id, separately from layoutOfZeroPrice; the two fields are distinct views.
   */
  @NonNull
  public final ConstraintLayout zeroPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView zeroPriceTitle;

  @NonNull
  public final ExcludeFontPaddingTextView zeroPriceValue;

  @NonNull
  public final ExcludeFontPaddingTextView zeroPriceWon;

  @NonNull
  public final ExcludeFontPaddingTextView zeroVAT;

  /**
   * Stores references only. Many parameters share the type ExcludeFontPaddingTextView or
   * ConstraintLayout, so the argument order in bind must match this list exactly; a swapped pair
   * would still compile and silently bind the wrong views.
   */
  public PriceViewBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelView,
      @NonNull ExcludeFontPaddingTextView consultTitle,
      @NonNull LinearLayoutBinding dealcretHiddenPrice,
      @NonNull ExcludeFontPaddingTextView discountRateBig,
      @NonNull ExcludeFontPaddingTextView gramPrice, @NonNull ConstraintLayout layoutNormal,
      @NonNull ConstraintLayout layoutOfConsultPrice, @NonNull LinearLayout layoutOfZeroPrice,
      @NonNull ConstraintLayout layoutOriginPrice,
      @NonNull ConstraintLayout layoutRegularDelivery, @NonNull ConstraintLayout layoutSalePrice,
      @NonNull ExcludeFontPaddingTextView originPrice,
      @NonNull ExcludeFontPaddingTextView priceUnitWon,
      @NonNull ImageView questionBtnForRentalPrice,
      @NonNull ComposeView regularDeliveryComposeView,
      @NonNull ExcludeFontPaddingTextView regularDeliveryDesc,
      @NonNull ExcludeFontPaddingTextView regularDeliveryPrice,
      @NonNull ImageView regularDeliveryToolTipButton,
      @NonNull ExcludeFontPaddingTextView rentalPrice, @NonNull ComposeView rentalPriceComposeView,
      @NonNull ExcludeFontPaddingTextView rentalPriceTitle,
      @NonNull ExcludeFontPaddingTextView rentalPriceWon,
      @NonNull ConstraintLayout rentalPriceContainer, @NonNull ExcludeFontPaddingTextView salePrice,
      @NonNull ConstraintLayout zeroPriceContainer,
      @NonNull ExcludeFontPaddingTextView zeroPriceTitle,
      @NonNull ExcludeFontPaddingTextView zeroPriceValue,
      @NonNull ExcludeFontPaddingTextView zeroPriceWon,
      @NonNull ExcludeFontPaddingTextView zeroVAT) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.consultTitle = consultTitle;
    this.dealcretHiddenPrice = dealcretHiddenPrice;
    this.discountRateBig = discountRateBig;
    this.gramPrice = gramPrice;
    this.layoutNormal = layoutNormal;
    this.layoutOfConsultPrice = layoutOfConsultPrice;
    this.layoutOfZeroPrice = layoutOfZeroPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.layoutRegularDelivery = layoutRegularDelivery;
    this.layoutSalePrice = layoutSalePrice;
    this.originPrice = originPrice;
    this.priceUnitWon = priceUnitWon;
    this.questionBtnForRentalPrice = questionBtnForRentalPrice;
    this.regularDeliveryComposeView = regularDeliveryComposeView;
    this.regularDeliveryDesc = regularDeliveryDesc;
    this.regularDeliveryPrice = regularDeliveryPrice;
    this.regularDeliveryToolTipButton = regularDeliveryToolTipButton;
    this.rentalPrice = rentalPrice;
    this.rentalPriceComposeView = rentalPriceComposeView;
    this.rentalPriceTitle = rentalPriceTitle;
    this.rentalPriceWon = rentalPriceWon;
    this.rentalPriceContainer = rentalPriceContainer;
    this.salePrice = salePrice;
    this.zeroPriceContainer = zeroPriceContainer;
    this.zeroPriceTitle = zeroPriceTitle;
    this.zeroPriceValue = zeroPriceValue;
    this.zeroPriceWon = zeroPriceWon;
    this.zeroVAT = zeroVAT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. A given parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.vh_pd_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order written below. If only zeroVAT is missing, all 27 earlier lookups
    // succeed and the exception names R.id.zeroVAT. If layoutNormal and zeroVAT are both missing,
    // only layoutNormal is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.cancelView;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.consultTitle;
      ExcludeFontPaddingTextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }

      id = R.id.dealcretHiddenPriceView;
      View dealcretHiddenPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dealcretHiddenPriceView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces ahead
      // of any later missing-id report from this method.
      LinearLayoutBinding dealcretHiddenPrice = LinearLayoutBinding.bind(dealcretHiddenPriceView);

      id = R.id.discountRateBig;
      ExcludeFontPaddingTextView discountRateBig = ViewBindings.findChildViewById(rootView, id);
      if (discountRateBig == null) {
        break missingId;
      }

      id = R.id.gramPrice;
      ExcludeFontPaddingTextView gramPrice = ViewBindings.findChildViewById(rootView, id);
      if (gramPrice == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      ConstraintLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layoutOfConsultPrice;
      ConstraintLayout layoutOfConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfConsultPrice == null) {
        break missingId;
      }

      id = R.id.layoutOfZeroPrice;
      LinearLayout layoutOfZeroPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfZeroPrice == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.layoutRegularDelivery;
      ConstraintLayout layoutRegularDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularDelivery == null) {
        break missingId;
      }

      id = R.id.layoutSalePrice;
      ConstraintLayout layoutSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalePrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      ExcludeFontPaddingTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.priceUnitWon;
      ExcludeFontPaddingTextView priceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitWon == null) {
        break missingId;
      }

      id = R.id.questionBtnForRentalPrice;
      ImageView questionBtnForRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (questionBtnForRentalPrice == null) {
        break missingId;
      }

      id = R.id.regularDeliveryComposeView;
      ComposeView regularDeliveryComposeView = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryComposeView == null) {
        break missingId;
      }

      id = R.id.regularDeliveryDesc;
      ExcludeFontPaddingTextView regularDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.regularDeliveryPrice;
      ExcludeFontPaddingTextView regularDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.regularDeliveryToolTipButton;
      ImageView regularDeliveryToolTipButton = ViewBindings.findChildViewById(rootView, id);
      if (regularDeliveryToolTipButton == null) {
        break missingId;
      }

      id = R.id.rentalPrice;
      ExcludeFontPaddingTextView rentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentalPrice == null) {
        break missingId;
      }

      id = R.id.rentalPriceComposeView;
      ComposeView rentalPriceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceComposeView == null) {
        break missingId;
      }

      id = R.id.rentalPriceTitle;
      ExcludeFontPaddingTextView rentalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceTitle == null) {
        break missingId;
      }

      id = R.id.rentalPriceWon;
      ExcludeFontPaddingTextView rentalPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceWon == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below rootView. id is
      // not changed on this line. A root that is not a ConstraintLayout throws ClassCastException
      // here, partway through the lookups.
      ConstraintLayout rentalPriceContainer = (ConstraintLayout) rootView;

      id = R.id.salePrice;
      ExcludeFontPaddingTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.zeroPriceContainer;
      ConstraintLayout zeroPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (zeroPriceContainer == null) {
        break missingId;
      }

      id = R.id.zeroPriceTitle;
      ExcludeFontPaddingTextView zeroPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroPriceTitle == null) {
        break missingId;
      }

      id = R.id.zeroPriceValue;
      ExcludeFontPaddingTextView zeroPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (zeroPriceValue == null) {
        break missingId;
      }

      id = R.id.zeroPriceWon;
      ExcludeFontPaddingTextView zeroPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (zeroPriceWon == null) {
        break missingId;
      }

      id = R.id.zeroVAT;
      ExcludeFontPaddingTextView zeroVAT = ViewBindings.findChildViewById(rootView, id);
      if (zeroVAT == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root is cast a second time, and that same
      // reference ends up in both rootView and rentalPriceContainer.
      return new PriceViewBinding((ConstraintLayout) rootView, cancelView, consultTitle,
          dealcretHiddenPrice, discountRateBig, gramPrice, layoutNormal, layoutOfConsultPrice,
          layoutOfZeroPrice, layoutOriginPrice, layoutRegularDelivery, layoutSalePrice, originPrice,
          priceUnitWon, questionBtnForRentalPrice, regularDeliveryComposeView, regularDeliveryDesc,
          regularDeliveryPrice, regularDeliveryToolTipButton, rentalPrice, rentalPriceComposeView,
          rentalPriceTitle, rentalPriceWon, rentalPriceContainer, salePrice, zeroPriceContainer,
          zeroPriceTitle, zeroPriceValue, zeroPriceWon, zeroVAT);
    }
    // Converts the last id assigned before the break into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
