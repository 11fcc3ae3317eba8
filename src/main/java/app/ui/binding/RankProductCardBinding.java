/*
 * Collects the children of a ranked product card under a ConstraintLayout root: cart icon,
 * discount, flag, review, price, rank and title views, plus a nested RankedProductItemBinding for
 * the product_item child. bind is the only entry point, so the caller inflates the card elsewhere
 * and passes its root. bind resolves fifteen ids one after another in field order. The first id
 * not found ends the search and is reported by resource name in a NullPointerException, so only a
 * full set of views yields an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class RankProductCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ExcludeFontPaddingTextView discountTextView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  /**
   * Holds a binding object rather than a view; the children under product_item are reached through
   * it.
   */
  @NonNull
  public final RankedProductItemBinding productItem;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final ExcludeFontPaddingTextView rankTextView;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewScore;

  @NonNull
  public final ExcludeFontPaddingTextView wonPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView wonTextView;

  public RankProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull LinearLayout discountLayout,
      @NonNull ExcludeFontPaddingTextView discountTextView,
      @NonNull ProductUnitFlagView flagContainer, @NonNull ImageView ivReviewIcon,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ExcludeFontPaddingTextView priceTextView, @NonNull RankedProductItemBinding productItem,
      @NonNull CharWrapTextView productTitleTextView,
      @NonNull ExcludeFontPaddingTextView rankTextView, @NonNull LinearLayout reviewLayout,
      @NonNull ExcludeFontPaddingTextView tvReviewCount,
      @NonNull ExcludeFontPaddingTextView tvReviewScore,
      @NonNull ExcludeFontPaddingTextView wonPriceTextView,
      @NonNull ExcludeFontPaddingTextView wonTextView) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.discountLayout = discountLayout;
    this.discountTextView = discountTextView;
    this.flagContainer = flagContainer;
    this.ivReviewIcon = ivReviewIcon;
    this.originPriceTextView = originPriceTextView;
    this.priceTextView = priceTextView;
    this.productItem = productItem;
    this.productTitleTextView = productTitleTextView;
    this.rankTextView = rankTextView;
    this.reviewLayout = reviewLayout;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
    this.wonPriceTextView = wonPriceTextView;
    this.wonTextView = wonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankProductCardBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, on a break, it still holds the id that failed. Moving
    // an assignment after its lookup would make the message name the wrong view.
    int id;
    missingId: {
      id = R.id.cartIcon;
      // findChildViewById is generic, so assigning to QuickCartIconView inserts a cast. A view
      // with this id but another class fails with ClassCastException here rather than with the
      // missing-id message, and the same holds for every typed lookup below.
      QuickCartIconView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      ExcludeFontPaddingTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.ivReviewIcon;
      ImageView ivReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIcon == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      ExcludeFontPaddingTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.product_item;
      // product_item is read as a plain View because it is handed to RankedProductItemBinding.bind
      // instead of being stored. Its id uses underscores while the others are camelCase, and the
      // R.id spelling must match.
      View productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates unchanged and skips the seven lookups after
      // it. For example, a card missing both something inside product_item and wonTextView fails
      // in the nested bind before wonTextView is checked.
      RankedProductItemBinding binding_productItem = RankedProductItemBinding.bind(productItem);

      id = R.id.productTitleTextView;
      CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      ExcludeFontPaddingTextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      ExcludeFontPaddingTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewScore;
      ExcludeFontPaddingTextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      id = R.id.wonPriceTextView;
      ExcludeFontPaddingTextView wonPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (wonPriceTextView == null) {
        break missingId;
      }

      id = R.id.wonTextView;
      ExcludeFontPaddingTextView wonTextView = ViewBindings.findChildViewById(rootView, id);
      if (wonTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Many share the type
      // ExcludeFontPaddingTextView, so swapping two of them would still compile and would bind the
      // wrong views to the fields.
      return new RankProductCardBinding((ConstraintLayout) rootView, cartIcon, discountLayout,
          discountTextView, flagContainer, ivReviewIcon, originPriceTextView, priceTextView,
          binding_productItem, productTitleTextView, rankTextView, reviewLayout, tvReviewCount,
          tvReviewScore, wonPriceTextView, wonTextView);
    }
    // This is reached only through a break. getResourceName yields the full resource name, so a
    // missing rankTextView gives a message ending in id/rankTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
