/*
 * Holds direct references to the children of a product list item laid out in a ConstraintLayout
 * root: images, the cart icon, price and discount texts, and ConstraintLayout helpers. Both
 * inflate overloads funnel into bind. bind resolves the children one after another in a fixed
 * order inside a labeled block. The first lookup that returns null jumps out of the block, and the
 * ID assigned last is turned into a resource name for the thrown exception. Because the IDs come
 * from two sources, the layout has to declare IDs from both the app's own R and com.renlavel.R for
 * bind to succeed.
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

public final class VhProductPriceTypeListItemBinding implements ViewBinding {
  /**
   * Same object as llItem; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view looked up in bind, so a layout lacking it reports cartIcon even when other IDs are
   * missing too.
   */
  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
   * those views can be shown or hidden together rather than one by one.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ResponsiveImageView imgItem;

  @NonNull
  public final ResponsiveImageView imgItem19;

  @NonNull
  public final ImageView imgSppOnersDc;

  /**
   * A Barrier draws nothing; it places itself at the edge of the views it references, so hiding or
   * resizing those views moves anything constrained to it.
   */
  @NonNull
  public final Barrier itemPriceBarrier;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSppOnersPriceLayout;

  @NonNull
  public final CardView llTopContent;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lltrance;

  @NonNull
  public final ExcludeFontPaddingTextView tvDeliveryArrivalInfo;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPercentUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersDc;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersPriceWon;

  @NonNull
  public final ImageView videoItem;

  @NonNull
  public final ImageView virtureItem;

  /**
   * Private: instances only come from bind, which passes a non-null value for every argument.
   */
  private VhProductPriceTypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull ImageView emblemImage,
      @NonNull ProductUnitFlagView flagContainer, @NonNull Group groupDiscount,
      @NonNull ImageView imgHeart, @NonNull ResponsiveImageView imgItem,
      @NonNull ResponsiveImageView imgItem19, @NonNull ImageView imgSppOnersDc,
      @NonNull Barrier itemPriceBarrier, @NonNull TextView labelRentalPrice,
      @NonNull ConstraintLayout layoutOriginPrice, @NonNull ConstraintLayout llItem,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSppOnersPriceLayout,
      @NonNull CardView llTopContent, @NonNull View lltrance,
      @NonNull ExcludeFontPaddingTextView tvDeliveryArrivalInfo,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemPercentUnit,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvSppOnersDc,
      @NonNull ExcludeFontPaddingTextView tvSppOnersPrice,
      @NonNull ExcludeFontPaddingTextView tvSppOnersPriceWon, @NonNull ImageView videoItem,
      @NonNull ImageView virtureItem) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.groupDiscount = groupDiscount;
    this.imgHeart = imgHeart;
    this.imgItem = imgItem;
    this.imgItem19 = imgItem19;
    this.imgSppOnersDc = imgSppOnersDc;
    this.itemPriceBarrier = itemPriceBarrier;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.llItem = llItem;
    this.llPrice = llPrice;
    this.llSppOnersPriceLayout = llSppOnersPriceLayout;
    this.llTopContent = llTopContent;
    this.lltrance = lltrance;
    this.tvDeliveryArrivalInfo = tvDeliveryArrivalInfo;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPercentUnit = tvItemPercentUnit;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvSppOnersDc = tvSppOnersDc;
    this.tvSppOnersPrice = tvSppOnersPrice;
    this.tvSppOnersPriceWon = tvSppOnersPriceWon;
    this.videoItem = videoItem;
    this.virtureItem = virtureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductPriceTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root get no container to be resolved against
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductPriceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root; the inflater never attaches,
    // and the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_product_price_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductPriceTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so whichever check breaks out leaves
    // behind exactly the ID that was not found.
    missingId: {
      id = R.id.cartIcon;
      // findViewById infers the target type from the declaration; a view with this ID but an
      // incompatible class fails here with ClassCastException, not with the missing-ID exception.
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

      id = R.id.groupDiscount;
      Group groupDiscount = rootView.findViewById(id);
      // Group and Barrier are found like any other view even though they draw nothing, so they
      // must still be present in the tree under their IDs.
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = rootView.findViewById(id);
      if (imgHeart == null) {
        break missingId;
      }

      // This ID is taken from com.renlavel.R, not this package's R, so the layout must use the ID
      // defined there.
      id = com.renlavel.R.id.imgItem;
      ResponsiveImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ResponsiveImageView imgItem19 = rootView.findViewById(id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.imgSppOnersDc;
      ImageView imgSppOnersDc = rootView.findViewById(id);
      if (imgSppOnersDc == null) {
        break missingId;
      }

      id = R.id.itemPriceBarrier;
      Barrier itemPriceBarrier = rootView.findViewById(id);
      if (itemPriceBarrier == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = rootView.findViewById(id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      // The root itself serves as llItem, so no ID is checked; the cast fails if the layout root
      // is not a ConstraintLayout, and by this point only the eleven IDs above have been verified.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llSppOnersPriceLayout;
      LinearLayout llSppOnersPriceLayout = rootView.findViewById(id);
      if (llSppOnersPriceLayout == null) {
        break missingId;
      }

      id = R.id.llTopContent;
      CardView llTopContent = rootView.findViewById(id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.lltrance;
      // Requested as View, so a widget of any type with this ID is accepted.
      View lltrance = rootView.findViewById(id);
      if (lltrance == null) {
        break missingId;
      }

      id = R.id.tvDeliveryArrivalInfo;
      ExcludeFontPaddingTextView tvDeliveryArrivalInfo = rootView.findViewById(id);
      if (tvDeliveryArrivalInfo == null) {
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

      id = R.id.tvSppOnersDc;
      ExcludeFontPaddingTextView tvSppOnersDc = rootView.findViewById(id);
      if (tvSppOnersDc == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPrice;
      ExcludeFontPaddingTextView tvSppOnersPrice = rootView.findViewById(id);
      if (tvSppOnersPrice == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPriceWon;
      ExcludeFontPaddingTextView tvSppOnersPriceWon = rootView.findViewById(id);
      if (tvSppOnersPriceWon == null) {
        break missingId;
      }

      // Like imgItem, videoItem and virtureItem resolve their IDs through com.renlavel.R.
      id = com.renlavel.R.id.videoItem;
      ImageView videoItem = rootView.findViewById(id);
      if (videoItem == null) {
        break missingId;
      }

      id = com.renlavel.R.id.virtureItem;
      ImageView virtureItem = rootView.findViewById(id);
      if (virtureItem == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root is cast again for the rootView field,
      // which ends up as the same object as llItem.
      return new VhProductPriceTypeListItemBinding((ConstraintLayout) rootView, cartIcon, emblemImage,
          flagContainer, groupDiscount, imgHeart, imgItem, imgItem19, imgSppOnersDc, itemPriceBarrier,
          labelRentalPrice, layoutOriginPrice, llItem, llPrice, llSppOnersPriceLayout, llTopContent,
          lltrance, tvDeliveryArrivalInfo, tvItemName, tvItemOriginPrice, tvItemPercent,
          tvItemPercentUnit, tvItemPrice, tvItemPriceUnit, tvSppOnersDc, tvSppOnersPrice,
          tvSppOnersPriceWon, videoItem, virtureItem);
    }
    // getResourceName gives the full package:type/entry name, so a missing videoItem is reported
    // under the com.renlavel package rather than this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
