/*
 * Holds typed references to the child views of one product item layout whose root is a
 * ConstraintLayout, so callers reach each view without repeated lookups. The static bind method
 * walks a fixed list of view IDs under a given root, collects each child, and passes them all to
 * the constructor. The first ID with no matching child stops the walk and raises a
 * NullPointerException naming that ID. The root is cast rather than looked up, and it is stored
 * twice, as rootView and as itemContainer. Nothing here changes the views; the class only keeps
 * references to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and is set once, in the constructor.
 */
public final class ProductItemBinding5 implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind passes the same object here and to itemContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final RelativeLayout countContainer;

  @NonNull
  public final ExcludeFontPaddingTextView countTextView;

  @NonNull
  public final Space dividerItemName;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to each view it references in the
   * layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final CardView layoutImage;

  /**
   * Not found by a child lookup: bind fills this with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView mediaTypeIcon;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvPurchaseDate;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewUnit;

  /**
   * Stores each reference as given, with no checks. bind is the path that finds every view first,
   * so a direct caller must supply the matching views itself.
   */
  public ProductItemBinding5(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull RelativeLayout countContainer,
      @NonNull ExcludeFontPaddingTextView countTextView, @NonNull Space dividerItemName,
      @NonNull ImageView emblemImage, @NonNull ProductUnitFlagView flagContainer,
      @NonNull Group groupPrice, @NonNull Group groupReview, @NonNull ImageView imgItem,
      @NonNull ImageView imgStar, @NonNull CardView layoutImage,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView mediaTypeIcon,
      @NonNull CharWrapTextView tvItemName, @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvPurchaseDate,
      @NonNull ExcludeFontPaddingTextView tvReviewCount,
      @NonNull ExcludeFontPaddingTextView tvReviewScore,
      @NonNull ExcludeFontPaddingTextView tvReviewUnit) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.countContainer = countContainer;
    this.countTextView = countTextView;
    this.dividerItemName = dividerItemName;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.groupPrice = groupPrice;
    this.groupReview = groupReview;
    this.imgItem = imgItem;
    this.imgStar = imgStar;
    this.layoutImage = layoutImage;
    this.itemContainer = itemContainer;
    this.mediaTypeIcon = mediaTypeIcon;
    this.tvItemName = tvItemName;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
    this.tvReviewUnit = tvReviewUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by ID in a fixed order and builds the binding only if all are
   * found. Before each lookup the current ID is written to id. When a lookup returns null, break
   * missingId leaves the labelled block with id still holding the ID that failed, and the code
   * after the block reports it. For example, if countTextView is absent, cartIcon and
   * countContainer are found, id becomes R.id.countTextView, the null check breaks, and the
   * message names that view's resource.
   */
  @NonNull
  public static ProductItemBinding5 bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error code below, so the only way to leave this block
    // normally is the return with every view found.
    missingId: {
      id = R.id.cartIcon;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment. A child with the right ID but another class throws ClassCastException here
      // instead of taking the missing-ID path.
      QuickCartIconView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.countContainer;
      RelativeLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.countTextView;
      ExcludeFontPaddingTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.dividerItemName;
      Space dividerItemName = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemName == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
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

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root is taken by a cast, not by findChildViewById. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here, after the lookups above have
      // already run.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.mediaTypeIcon;
      ImageView mediaTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      ExcludeFontPaddingTextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      ExcludeFontPaddingTextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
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

      id = R.id.tvReviewUnit;
      ExcludeFontPaddingTextView tvReviewUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewUnit == null) {
        break missingId;
      }

      // itemContainer is passed twice, once as the root and once as its own field, which is why
      // rootView and itemContainer refer to one object.
      return new ProductItemBinding5(itemContainer, cartIcon, countContainer,
          countTextView, dividerItemName, emblemImage, flagContainer, groupPrice, groupReview,
          imgItem, imgStar, layoutImage, itemContainer, mediaTypeIcon, tvItemName, tvItemPercent,
          tvItemPrice, tvItemPriceUnit, tvPurchaseDate, tvReviewCount, tvReviewScore,
          tvReviewUnit);
    }
    // Reached only through a break. getResourceName turns the last ID tried into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
