/*
 * Gives typed references to every named view of a price and promotion layout, whose ID groups
 * include coupon, discount, best-price, login, zero-price and promotion views. inflate builds the
 * layout from its resource and passes the root to bind; bind can also be called alone on a root
 * inflated elsewhere. bind looks up each child in a fixed order and stops at the first absent one,
 * throwing with that ID's name. Otherwise it passes all views to the constructor, which only
 * stores them. No field changes after construction, and no state is shared between instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

// View binding for the vh_pd_price_promotion layout.
public final class PricePromotionBinding implements ViewBinding {
  /**
   * bind casts the root itself to ConstraintLayout, so the layout's top element must be that class
   * or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three applyBestPrcChk fields are a CheckBox, a ConstraintLayout and a TextView. Each
   * field's type must match the class the layout declares under that ID, because the typed
   * assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final CheckBox applyBestPrcChkCheckBox;

  @NonNull
  public final ConstraintLayout applyBestPrcChkContainer;

  @NonNull
  public final TextView applyBestPrcChkTextView;

  /**
   * Like every field here, these are public and final and set once by the constructor, so callers
   * can read them but never replace them.
   */
  @NonNull
  public final ConstraintLayout benefitContainer;

  @NonNull
  public final TextView benefitNoticeBundleTextView;

  /**
   * Declared as ImageView, so any ImageView subclass under ID btnClose, such as an ImageButton,
   * also matches.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView couponDownImageView;

  /**
   * Changing a container's class in the layout, for example couponListLayout from ConstraintLayout
   * to LinearLayout, needs this field, the constructor parameter and the local in bind changed
   * together.
   */
  @NonNull
  public final ConstraintLayout couponListLayout;

  @NonNull
  public final LinearLayout discountCouponLayout;

  /**
   * Typed as ExcludeFontPaddingTextView rather than TextView, so the layout must use that widget
   * under discountDescTextView; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final ExcludeFontPaddingTextView discountDescTextView;

  @NonNull
  public final ConstraintLayout discountInfoLayout;

  @NonNull
  public final ConstraintLayout discountQuantityAddLayout;

  @NonNull
  public final ExcludeFontPaddingTextView discountQuantityAddText;

  /**
   * bind sets no visibility on layoutNormal, layoutOfZeroPrice or layoutPromotion. Which of them
   * shows is left to the layout's own attributes and to callers.
   */
  @NonNull
  public final ConstraintLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutOfZeroPrice;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  /**
   * The login-required container and its two TextViews are found like every other child; bind
   * attaches no listeners to them or to any other view.
   */
  @NonNull
  public final ConstraintLayout loginRequiredContainer;

  @NonNull
  public final TextView loginRequiredLoginTextView;

  @NonNull
  public final TextView loginRequiredTextView;

  /**
   * The mamBuyApply fields and tvMamBuyInfo mix ExcludeFontPaddingTextView and ConstraintLayout.
   * The same type-matching rule holds for each.
   */
  @NonNull
  public final ExcludeFontPaddingTextView mamBuyApplyDateTextView;

  @NonNull
  public final ConstraintLayout mamBuyApplyLayout;

  @NonNull
  public final ExcludeFontPaddingTextView mamBuyApplyMsgTextView;

  /**
   * bind only finds this RecyclerView. It lists nothing until a caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView maxFavorBenefitRecyclerView;

  /**
   * bind does not call setContent on this ComposeView, so it stays empty until a caller sets its
   * content.
   */
  @NonNull
  public final ComposeView orderBestPriceComposeView;

  @NonNull
  public final ImageView orderBestPriceQuestionImageView;

  @NonNull
  public final ExcludeFontPaddingTextView orderBestPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView orderBestPriceTitleTextView;

  @NonNull
  public final ExcludeFontPaddingTextView orderBestPriceUnitTextView;

  /**
   * The promotionDiscountQuantity views pair a LinearLayout with two ExcludeFontPaddingTextView
   * children. discountQuantityAddLayout above is a separate ConstraintLayout under its own ID.
   */
  @NonNull
  public final LinearLayout promotionDiscountQuantityAddLayout;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTag;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1;

  /**
   * Not found by ID: bind sets it to the root cast to ConstraintLayout, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so whatever widget carries ID topMarginView matches and no cast can fail
   * for it; only View methods are available without a cast.
   */
  @NonNull
  public final View topMarginView;

  @NonNull
  public final ExcludeFontPaddingTextView tvMamBuyInfo;

  /**
   * Each zero* price group has a ConstraintLayout, a title TextView and a value TextView; the
   * support-price groups also carry a symbol ImageView. The diagram and sentence views mix
   * ConstraintLayout, LinearLayout and TextView.
   */
  @NonNull
  public final ConstraintLayout zeroAddSupportPriceLayout;

  @NonNull
  public final TextView zeroAddSupportPriceTitle;

  @NonNull
  public final TextView zeroAddSupportPriceValue;

  @NonNull
  public final ImageView zeroAddSupportSymbolImageView;

  @NonNull
  public final ConstraintLayout zeroDiagram;

  @NonNull
  public final LinearLayout zeroDiagramBottom;

  @NonNull
  public final LinearLayout zeroDiagramTop;

  @NonNull
  public final ConstraintLayout zeroFactoryPriceLayout;

  @NonNull
  public final TextView zeroFactoryPriceTitle;

  @NonNull
  public final TextView zeroFactoryPriceValue;

  @NonNull
  public final LinearLayout zeroSentence1;

  @NonNull
  public final TextView zeroSentence2;

  @NonNull
  public final ConstraintLayout zeroSupportPriceLayout;

  @NonNull
  public final TextView zeroSupportPriceTitle;

  @NonNull
  public final TextView zeroSupportPriceValue;

  @NonNull
  public final ImageView zeroSupportSymbolImageView;

  /**
   * bind leaves the checked state of promotionToggle as the layout declares it and sets no
   * listener on it.
   */
  @NonNull
  public final CheckBox promotionToggle;

  /**
   * A second ComposeView, separate from orderBestPriceComposeView. bind sets content on neither.
   */
  @NonNull
  public final ComposeView promotionComposeView;

  /**
   * The parameter order is the order bind passes the views in. Many neighbours share a type, such
   * as zeroFactoryPriceTitle and zeroFactoryPriceValue (both TextView), so swapping two still
   * compiles but binds the wrong views.
   */
  public PricePromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox applyBestPrcChkCheckBox, @NonNull ConstraintLayout applyBestPrcChkContainer,
      @NonNull TextView applyBestPrcChkTextView, @NonNull ConstraintLayout benefitContainer,
      @NonNull TextView benefitNoticeBundleTextView, @NonNull ImageView btnClose,
      @NonNull ImageView couponDownImageView, @NonNull ConstraintLayout couponListLayout,
      @NonNull LinearLayout discountCouponLayout,
      @NonNull ExcludeFontPaddingTextView discountDescTextView,
      @NonNull ConstraintLayout discountInfoLayout,
      @NonNull ConstraintLayout discountQuantityAddLayout,
      @NonNull ExcludeFontPaddingTextView discountQuantityAddText,
      @NonNull ConstraintLayout layoutNormal, @NonNull LinearLayout layoutOfZeroPrice,
      @NonNull ConstraintLayout layoutPromotion, @NonNull ConstraintLayout loginRequiredContainer,
      @NonNull TextView loginRequiredLoginTextView, @NonNull TextView loginRequiredTextView,
      @NonNull ExcludeFontPaddingTextView mamBuyApplyDateTextView,
      @NonNull ConstraintLayout mamBuyApplyLayout,
      @NonNull ExcludeFontPaddingTextView mamBuyApplyMsgTextView,
      @NonNull RecyclerView maxFavorBenefitRecyclerView,
      @NonNull ComposeView orderBestPriceComposeView,
      @NonNull ImageView orderBestPriceQuestionImageView,
      @NonNull ExcludeFontPaddingTextView orderBestPriceTextView,
      @NonNull ExcludeFontPaddingTextView orderBestPriceTitleTextView,
      @NonNull ExcludeFontPaddingTextView orderBestPriceUnitTextView,
      @NonNull LinearLayout promotionDiscountQuantityAddLayout,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTag,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1,
      @NonNull ConstraintLayout rootLayout, @NonNull View topMarginView,
      @NonNull ExcludeFontPaddingTextView tvMamBuyInfo,
      @NonNull ConstraintLayout zeroAddSupportPriceLayout,
      @NonNull TextView zeroAddSupportPriceTitle, @NonNull TextView zeroAddSupportPriceValue,
      @NonNull ImageView zeroAddSupportSymbolImageView, @NonNull ConstraintLayout zeroDiagram,
      @NonNull LinearLayout zeroDiagramBottom, @NonNull LinearLayout zeroDiagramTop,
      @NonNull ConstraintLayout zeroFactoryPriceLayout, @NonNull TextView zeroFactoryPriceTitle,
      @NonNull TextView zeroFactoryPriceValue, @NonNull LinearLayout zeroSentence1,
      @NonNull TextView zeroSentence2, @NonNull ConstraintLayout zeroSupportPriceLayout,
      @NonNull TextView zeroSupportPriceTitle, @NonNull TextView zeroSupportPriceValue,
      @NonNull ImageView zeroSupportSymbolImageView, @NonNull CheckBox promotionToggle,
      @NonNull ComposeView promotionComposeView) {
    // The constructor does no checking of its own; the @NonNull markings only state what bind
    // guarantees by breaking out on any null.
    this.rootView = rootView;
    this.applyBestPrcChkCheckBox = applyBestPrcChkCheckBox;
    this.applyBestPrcChkContainer = applyBestPrcChkContainer;
    this.applyBestPrcChkTextView = applyBestPrcChkTextView;
    this.benefitContainer = benefitContainer;
    this.benefitNoticeBundleTextView = benefitNoticeBundleTextView;
    this.btnClose = btnClose;
    this.couponDownImageView = couponDownImageView;
    this.couponListLayout = couponListLayout;
    this.discountCouponLayout = discountCouponLayout;
    this.discountDescTextView = discountDescTextView;
    this.discountInfoLayout = discountInfoLayout;
    this.discountQuantityAddLayout = discountQuantityAddLayout;
    this.discountQuantityAddText = discountQuantityAddText;
    this.layoutNormal = layoutNormal;
    this.layoutOfZeroPrice = layoutOfZeroPrice;
    this.layoutPromotion = layoutPromotion;
    this.loginRequiredContainer = loginRequiredContainer;
    this.loginRequiredLoginTextView = loginRequiredLoginTextView;
    this.loginRequiredTextView = loginRequiredTextView;
    this.mamBuyApplyDateTextView = mamBuyApplyDateTextView;
    this.mamBuyApplyLayout = mamBuyApplyLayout;
    this.mamBuyApplyMsgTextView = mamBuyApplyMsgTextView;
    this.maxFavorBenefitRecyclerView = maxFavorBenefitRecyclerView;
    this.orderBestPriceComposeView = orderBestPriceComposeView;
    this.orderBestPriceQuestionImageView = orderBestPriceQuestionImageView;
    this.orderBestPriceTextView = orderBestPriceTextView;
    this.orderBestPriceTitleTextView = orderBestPriceTitleTextView;
    this.orderBestPriceUnitTextView = orderBestPriceUnitTextView;
    this.promotionDiscountQuantityAddLayout = promotionDiscountQuantityAddLayout;
    this.promotionDiscountQuantityTag = promotionDiscountQuantityTag;
    this.promotionDiscountQuantityTextLine1 = promotionDiscountQuantityTextLine1;
    // When called from bind, rootLayout receives the same object as rootView.
    this.rootLayout = rootLayout;
    this.topMarginView = topMarginView;
    this.tvMamBuyInfo = tvMamBuyInfo;
    this.zeroAddSupportPriceLayout = zeroAddSupportPriceLayout;
    this.zeroAddSupportPriceTitle = zeroAddSupportPriceTitle;
    this.zeroAddSupportPriceValue = zeroAddSupportPriceValue;
    this.zeroAddSupportSymbolImageView = zeroAddSupportSymbolImageView;
    this.zeroDiagram = zeroDiagram;
    this.zeroDiagramBottom = zeroDiagramBottom;
    this.zeroDiagramTop = zeroDiagramTop;
    this.zeroFactoryPriceLayout = zeroFactoryPriceLayout;
    this.zeroFactoryPriceTitle = zeroFactoryPriceTitle;
    this.zeroFactoryPriceValue = zeroFactoryPriceValue;
    this.zeroSentence1 = zeroSentence1;
    this.zeroSentence2 = zeroSentence2;
    this.zeroSupportPriceLayout = zeroSupportPriceLayout;
    this.zeroSupportPriceTitle = zeroSupportPriceTitle;
    this.zeroSupportPriceValue = zeroSupportPriceValue;
    this.zeroSupportSymbolImageView = zeroSupportSymbolImageView;
    this.promotionToggle = promotionToggle;
    this.promotionComposeView = promotionComposeView;
  }

  /**
   * Narrows the View return type that ViewBinding declares to ConstraintLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while passing parent lets the parent generate layout
    // params without attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_pd_price_promotion, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a layout missing any required ID fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static PricePromotionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds exactly the ID whose view was
    // null.
    int id;
    // The labeled block is a single exit for failures: any break skips the return and falls
    // through to the throw.
    missingId: {
      id = R.id.applyBestPrcChkCheckBox;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // local's type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      CheckBox applyBestPrcChkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (applyBestPrcChkCheckBox == null) {
        break missingId;
      }

      id = R.id.applyBestPrcChkContainer;
      ConstraintLayout applyBestPrcChkContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyBestPrcChkContainer == null) {
        break missingId;
      }

      id = R.id.applyBestPrcChkTextView;
      TextView applyBestPrcChkTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyBestPrcChkTextView == null) {
        break missingId;
      }

      id = R.id.benefitContainer;
      ConstraintLayout benefitContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitContainer == null) {
        break missingId;
      }

      id = R.id.benefitNoticeBundleTextView;
      TextView benefitNoticeBundleTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitNoticeBundleTextView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.couponDownImageView;
      ImageView couponDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponDownImageView == null) {
        break missingId;
      }

      id = R.id.couponListLayout;
      ConstraintLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponListLayout == null) {
        break missingId;
      }

      id = R.id.discountCouponLayout;
      LinearLayout discountCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponLayout == null) {
        break missingId;
      }

      id = R.id.discountDescTextView;
      ExcludeFontPaddingTextView discountDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountDescTextView == null) {
        break missingId;
      }

      id = R.id.discountInfoLayout;
      ConstraintLayout discountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoLayout == null) {
        break missingId;
      }

      id = R.id.discountQuantityAddLayout;
      ConstraintLayout discountQuantityAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountQuantityAddLayout == null) {
        break missingId;
      }

      id = R.id.discountQuantityAddText;
      ExcludeFontPaddingTextView discountQuantityAddText = ViewBindings.findChildViewById(rootView, id);
      if (discountQuantityAddText == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      // Lookups run in this fixed order. If both layoutNormal and zeroDiagram were absent, the
      // break here ends the search and the message names layoutNormal only.
      ConstraintLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layoutOfZeroPrice;
      LinearLayout layoutOfZeroPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfZeroPrice == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      ConstraintLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.loginRequiredContainer;
      ConstraintLayout loginRequiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginRequiredContainer == null) {
        break missingId;
      }

      id = R.id.loginRequiredLoginTextView;
      TextView loginRequiredLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginRequiredLoginTextView == null) {
        break missingId;
      }

      id = R.id.loginRequiredTextView;
      TextView loginRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginRequiredTextView == null) {
        break missingId;
      }

      id = R.id.mamBuyApplyDateTextView;
      ExcludeFontPaddingTextView mamBuyApplyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mamBuyApplyDateTextView == null) {
        break missingId;
      }

      id = R.id.mamBuyApplyLayout;
      ConstraintLayout mamBuyApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mamBuyApplyLayout == null) {
        break missingId;
      }

      id = R.id.mamBuyApplyMsgTextView;
      ExcludeFontPaddingTextView mamBuyApplyMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (mamBuyApplyMsgTextView == null) {
        break missingId;
      }

      id = R.id.maxFavorBenefitRecyclerView;
      // The ID is matched at any depth below the root, so this view may sit inside any nested
      // container of the layout.
      RecyclerView maxFavorBenefitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maxFavorBenefitRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderBestPriceComposeView;
      ComposeView orderBestPriceComposeView = ViewBindings.findChildViewById(rootView, id);
      if (orderBestPriceComposeView == null) {
        break missingId;
      }

      id = R.id.orderBestPriceQuestionImageView;
      ImageView orderBestPriceQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderBestPriceQuestionImageView == null) {
        break missingId;
      }

      id = R.id.orderBestPriceTextView;
      ExcludeFontPaddingTextView orderBestPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderBestPriceTextView == null) {
        break missingId;
      }

      id = R.id.orderBestPriceTitleTextView;
      ExcludeFontPaddingTextView orderBestPriceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderBestPriceTitleTextView == null) {
        break missingId;
      }

      id = R.id.orderBestPriceUnitTextView;
      ExcludeFontPaddingTextView orderBestPriceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderBestPriceUnitTextView == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityAddLayout;
      LinearLayout promotionDiscountQuantityAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionDiscountQuantityAddLayout == null) {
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

      // This cast assigns no ID, so a failure after it still reports the last looked-up ID, never
      // the root. A root that is not a ConstraintLayout throws ClassCastException here, only after
      // all earlier lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.topMarginView;
      // Only the null check can fail here, because the local is a plain View.
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.tvMamBuyInfo;
      ExcludeFontPaddingTextView tvMamBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMamBuyInfo == null) {
        break missingId;
      }

      id = R.id.zeroAddSupportPriceLayout;
      ConstraintLayout zeroAddSupportPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroAddSupportPriceLayout == null) {
        break missingId;
      }

      id = R.id.zeroAddSupportPriceTitle;
      TextView zeroAddSupportPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroAddSupportPriceTitle == null) {
        break missingId;
      }

      id = R.id.zeroAddSupportPriceValue;
      TextView zeroAddSupportPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (zeroAddSupportPriceValue == null) {
        break missingId;
      }

      id = R.id.zeroAddSupportSymbolImageView;
      ImageView zeroAddSupportSymbolImageView = ViewBindings.findChildViewById(rootView, id);
      if (zeroAddSupportSymbolImageView == null) {
        break missingId;
      }

      id = R.id.zeroDiagram;
      ConstraintLayout zeroDiagram = ViewBindings.findChildViewById(rootView, id);
      if (zeroDiagram == null) {
        break missingId;
      }

      id = R.id.zeroDiagramBottom;
      LinearLayout zeroDiagramBottom = ViewBindings.findChildViewById(rootView, id);
      if (zeroDiagramBottom == null) {
        break missingId;
      }

      id = R.id.zeroDiagramTop;
      LinearLayout zeroDiagramTop = ViewBindings.findChildViewById(rootView, id);
      if (zeroDiagramTop == null) {
        break missingId;
      }

      id = R.id.zeroFactoryPriceLayout;
      ConstraintLayout zeroFactoryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroFactoryPriceLayout == null) {
        break missingId;
      }

      id = R.id.zeroFactoryPriceTitle;
      TextView zeroFactoryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroFactoryPriceTitle == null) {
        break missingId;
      }

      id = R.id.zeroFactoryPriceValue;
      TextView zeroFactoryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (zeroFactoryPriceValue == null) {
        break missingId;
      }

      id = R.id.zeroSentence1;
      LinearLayout zeroSentence1 = ViewBindings.findChildViewById(rootView, id);
      if (zeroSentence1 == null) {
        break missingId;
      }

      id = R.id.zeroSentence2;
      TextView zeroSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (zeroSentence2 == null) {
        break missingId;
      }

      id = R.id.zeroSupportPriceLayout;
      ConstraintLayout zeroSupportPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroSupportPriceLayout == null) {
        break missingId;
      }

      id = R.id.zeroSupportPriceTitle;
      TextView zeroSupportPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (zeroSupportPriceTitle == null) {
        break missingId;
      }

      id = R.id.zeroSupportPriceValue;
      TextView zeroSupportPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (zeroSupportPriceValue == null) {
        break missingId;
      }

      id = R.id.zeroSupportSymbolImageView;
      ImageView zeroSupportSymbolImageView = ViewBindings.findChildViewById(rootView, id);
      if (zeroSupportSymbolImageView == null) {
        break missingId;
      }

      // promotionToggle and promotionComposeView are checked last. A layout missing one of them
      // reports it only when every earlier ID was found.
      id = R.id.promotionToggle;
      CheckBox promotionToggle = ViewBindings.findChildViewById(rootView, id);
      if (promotionToggle == null) {
        break missingId;
      }

      id = R.id.promotionComposeView;
      ComposeView promotionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (promotionComposeView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootLayout goes in the slot after
      // promotionDiscountQuantityTextLine1, matching the constructor's order.
      return new PricePromotionBinding((ConstraintLayout) rootView, applyBestPrcChkCheckBox,
          applyBestPrcChkContainer, applyBestPrcChkTextView, benefitContainer,
          benefitNoticeBundleTextView, btnClose, couponDownImageView, couponListLayout,
          discountCouponLayout, discountDescTextView, discountInfoLayout,
          discountQuantityAddLayout, discountQuantityAddText, layoutNormal, layoutOfZeroPrice,
          layoutPromotion, loginRequiredContainer, loginRequiredLoginTextView,
          loginRequiredTextView, mamBuyApplyDateTextView, mamBuyApplyLayout, mamBuyApplyMsgTextView,
          maxFavorBenefitRecyclerView, orderBestPriceComposeView, orderBestPriceQuestionImageView,
          orderBestPriceTextView, orderBestPriceTitleTextView, orderBestPriceUnitTextView,
          promotionDiscountQuantityAddLayout, promotionDiscountQuantityTag,
          promotionDiscountQuantityTextLine1, rootLayout, topMarginView, tvMamBuyInfo,
          zeroAddSupportPriceLayout, zeroAddSupportPriceTitle, zeroAddSupportPriceValue,
          zeroAddSupportSymbolImageView, zeroDiagram, zeroDiagramBottom, zeroDiagramTop,
          zeroFactoryPriceLayout, zeroFactoryPriceTitle, zeroFactoryPriceValue, zeroSentence1,
          zeroSentence2, zeroSupportPriceLayout, zeroSupportPriceTitle, zeroSupportPriceValue,
          zeroSupportSymbolImageView, promotionToggle, promotionComposeView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing close button gives a message like Missing required view with
    // ID: <package>:id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it, and a layout lacking a required ID fails where it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
