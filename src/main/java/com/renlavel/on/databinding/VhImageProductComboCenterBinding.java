/*
 * Binds a product card layout rooted at a ConstraintLayout and exposes its twenty-five required
 * children: a LinearLayout, a CardView, several ImageView and ResponsiveImageView views, a
 * QuickCartIconView, a ProductUnitFlagView, a plain View, many text views, and three
 * ConstraintLayout helpers, a Barrier and two Groups. inflate loads the layout, attaches it by
 * hand only when asked, and passes the root to bind. bind checks each child in the order its
 * fields are declared. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhImageProductComboCenterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adultimgItem;

  /**
   * A Barrier is a ConstraintLayout helper view placed at the outer edge of the views it
   * references; it is found by the same findViewById lookup as ordinary children.
   */
  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, which are listed
   * in the layout rather than here; the same holds for groupOriginPrice.
   */
  @NonNull
  public final Group groupOnersPrice;

  @NonNull
  public final Group groupOriginPrice;

  @NonNull
  public final ResponsiveImageView imgItem;

  @NonNull
  public final ImageView imgSppOnersDc;

  /**
   * Typed as ConstraintLayout, so the element with this id in the layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final View originStrike;

  @NonNull
  public final CharWrapTextView tvItemComment;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemConsultationProduct;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginUnit;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPercentUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final TextView tvSppOnersDc;

  @NonNull
  public final TextView tvSppOnersPrice;

  @NonNull
  public final TextView tvSppOnersPriceWon;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and comes
   * from the same inflated tree.
   */
  private VhImageProductComboCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adultimgItem, @NonNull Barrier barrierItemPrice,
      @NonNull CardView cardView, @NonNull QuickCartIconView cartIcon,
      @NonNull ImageView emblemImage, @NonNull ProductUnitFlagView flagContainer,
      @NonNull Group groupOnersPrice, @NonNull Group groupOriginPrice,
      @NonNull ResponsiveImageView imgItem, @NonNull ImageView imgSppOnersDc,
      @NonNull ConstraintLayout llPrice, @NonNull View originStrike,
      @NonNull CharWrapTextView tvItemComment,
      @NonNull ExcludeFontPaddingTextView tvItemConsultationProduct,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemOriginUnit, @NonNull TextView tvItemPercent,
      @NonNull TextView tvItemPercentUnit, @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice, @NonNull TextView tvSppOnersDc,
      @NonNull TextView tvSppOnersPrice, @NonNull TextView tvSppOnersPriceWon) {
    this.rootView = rootView;
    this.adultimgItem = adultimgItem;
    this.barrierItemPrice = barrierItemPrice;
    this.cardView = cardView;
    this.cartIcon = cartIcon;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.groupOnersPrice = groupOnersPrice;
    this.groupOriginPrice = groupOriginPrice;
    this.imgItem = imgItem;
    this.imgSppOnersDc = imgSppOnersDc;
    this.llPrice = llPrice;
    this.originStrike = originStrike;
    this.tvItemComment = tvItemComment;
    this.tvItemConsultationProduct = tvItemConsultationProduct;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginUnit = tvItemOriginUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPercentUnit = tvItemPercentUnit;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvSppOnersDc = tvSppOnersDc;
    this.tvSppOnersPrice = tvSppOnersPrice;
    this.tvSppOnersPriceWon = tvSppOnersPriceWon;
  }

  /**
   * Returns the root typed as ConstraintLayout, which narrows the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageProductComboCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout_ attributes against, so
    // a caller adding the root later must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageProductComboCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vh_image_product_combo_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageProductComboCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id still holds
    // the one that failed; for example, a layout lacking both cartIcon and tvItemName reports
    // cartIcon, since it is checked fourth and tvItemName fifteenth.
    missingId: {
      id = R.id.adultimgItem;
      LinearLayout adultimgItem = rootView.findViewById(id);
      if (adultimgItem == null) {
        break missingId;
      }

      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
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

      id = R.id.groupOnersPrice;
      Group groupOnersPrice = rootView.findViewById(id);
      if (groupOnersPrice == null) {
        break missingId;
      }

      id = R.id.groupOriginPrice;
      Group groupOriginPrice = rootView.findViewById(id);
      if (groupOriginPrice == null) {
        break missingId;
      }

      // imgItem's id comes from com.renlavel.R, not com.renlavel.on.R like the other ids. The layout's
      // view must carry that exact id, and getResourceName resolves it either way.
      id = com.renlavel.R.id.imgItem;
      ResponsiveImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSppOnersDc;
      ImageView imgSppOnersDc = rootView.findViewById(id);
      if (imgSppOnersDc == null) {
        break missingId;
      }

      id = R.id.llPrice;
      ConstraintLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.originStrike;
      View originStrike = rootView.findViewById(id);
      if (originStrike == null) {
        break missingId;
      }

      id = R.id.tvItemComment;
      CharWrapTextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tvItemConsultationProduct;
      ExcludeFontPaddingTextView tvItemConsultationProduct = rootView.findViewById(id);
      if (tvItemConsultationProduct == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginUnit;
      TextView tvItemOriginUnit = rootView.findViewById(id);
      if (tvItemOriginUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPercentUnit;
      TextView tvItemPercentUnit = rootView.findViewById(id);
      if (tvItemPercentUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      ExcludeFontPaddingTextView tvItemPriceUnit = rootView.findViewById(id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvSppOnersDc;
      TextView tvSppOnersDc = rootView.findViewById(id);
      if (tvSppOnersDc == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPrice;
      TextView tvSppOnersPrice = rootView.findViewById(id);
      if (tvSppOnersPrice == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPriceWon;
      TextView tvSppOnersPriceWon = rootView.findViewById(id);
      if (tvSppOnersPriceWon == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-id error.
      return new VhImageProductComboCenterBinding((ConstraintLayout) rootView, adultimgItem,
          barrierItemPrice, cardView, cartIcon, emblemImage, flagContainer, groupOnersPrice,
          groupOriginPrice, imgItem, imgSppOnersDc, llPrice, originStrike, tvItemComment,
          tvItemConsultationProduct, tvItemName, tvItemOriginPrice, tvItemOriginUnit, tvItemPercent,
          tvItemPercentUnit, tvItemPrice, tvItemPriceUnit, tvLabelRentalPrice, tvSppOnersDc,
          tvSppOnersPrice, tvSppOnersPriceWon);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, so a missing
    // tvSppOnersPriceWon yields a message ending in id/tvSppOnersPriceWon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
