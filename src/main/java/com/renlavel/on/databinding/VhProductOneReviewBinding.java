/*
 * Binds the views of the vh_product_one_review layout, whose root is a CardView, to typed final
 * fields. inflate builds the tree and hands the root to bind. bind finds each required child by id
 * in a fixed order and calls the private constructor only when none is missing; otherwise it
 * throws a NullPointerException naming the first missing id. llItemContainer is the root itself,
 * so it and getRoot return the same CardView.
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
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class VhProductOneReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView dimView;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final ImageView imgItem;

  /**
   * Same object as rootView: bind casts the root rather than looking it up.
   */
  @NonNull
  public final CardView llItemContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final PreviewViewPager reviewViewPager;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemComment;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemName;

  /**
   * Typed as a plain TextView, unlike the other text fields, and bind looks it up with that type.
   */
  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  private VhProductOneReviewBinding(@NonNull CardView rootView, @NonNull QuickCartIconView cartIcon,
      @NonNull ImageView dimView, @NonNull ImageView emblemImage,
      @NonNull ProductUnitFlagView flagContainer, @NonNull ImageView imgItem,
      @NonNull CardView llItemContainer, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProduct, @NonNull PreviewViewPager reviewViewPager,
      @NonNull ExcludeFontPaddingTextView tvItemComment,
      @NonNull ExcludeFontPaddingTextView tvItemName, @NonNull TextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.dimView = dimView;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.imgItem = imgItem;
    this.llItemContainer = llItemContainer;
    this.llPrice = llPrice;
    this.llProduct = llProduct;
    this.reviewViewPager = reviewViewPager;
    this.tvItemComment = tvItemComment;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductOneReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductOneReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so the root gets layout params for it, but attachToRoot is false;
    // attaching, if requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_product_one_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductOneReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break missingId leaves the block with id holding the id of the first lookup, in this order,
    // that returned null.
    missingId: {
      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.dimView;
      ImageView dimView = rootView.findViewById(id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = rootView.findViewById(id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      // This id comes from com.renlavel.R, not this package's R. The layout must use that id for this
      // view.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // No lookup and no change to id happen here; the root itself fills llItemContainer.
      CardView llItemContainer = (CardView) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.reviewViewPager;
      PreviewViewPager reviewViewPager = rootView.findViewById(id);
      if (reviewViewPager == null) {
        break missingId;
      }

      id = R.id.tvItemComment;
      ExcludeFontPaddingTextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ExcludeFontPaddingTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llItemContainer.
      return new VhProductOneReviewBinding((CardView) rootView, cartIcon, dimView, emblemImage,
          flagContainer, imgItem, llItemContainer, llPrice, llProduct, reviewViewPager,
          tvItemComment, tvItemName, tvItemPrice, tvLabelRentalPrice);
    }
    // getResourceName yields the full package:type/name string for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
