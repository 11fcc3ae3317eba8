/*
 * Holds typed references to the views of one product item in the video text banner: a
 * ConstraintLayout root plus nine children found by id. Both inflate overloads end in bind, which
 * checks every child in a fixed order and builds an instance only when all nine are present. The
 * first missing view aborts with a NullPointerException naming its resource id. The image lookup
 * takes its id from a different R class than the other eight lookups, so it depends on that class
 * and this layout agreeing on the id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewVideoTextBannerInnerProductItemBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final CardView llimg;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final CharWrapTextView tvProductTitle;

  @NonNull
  public final TextView tvSalePercent;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ViewVideoTextBannerInnerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItem, @NonNull TextView labelRentalPrice,
      @NonNull ConstraintLayout layoutOriginPrice, @NonNull CardView llimg,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit, @NonNull TextView tvOriginPrice,
      @NonNull CharWrapTextView tvProductTitle, @NonNull TextView tvSalePercent) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.llimg = llimg;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvOriginPrice = tvOriginPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvSalePercent = tvSalePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTextBannerInnerProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams are generated for the root until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTextBannerInnerProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_video_text_banner_inner_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTextBannerInnerProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks to the throw with id left at the failing value. If imgItem is found but
    // labelRentalPrice is not, id holds R.id.labelRentalPrice and the last seven lookups never
    // run.
    missingId: {
      // This id is read from com.renlavel.R, not the com.renlavel.on.R used for every other lookup, so
      // imgItem must exist in that class.
      id = com.renlavel.R.id.imgItem;
      // If that id value matches no view in this layout, the result is null and bind throws for it
      // like any other missing view.
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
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

      id = R.id.llimg;
      CardView llimg = rootView.findViewById(id);
      if (llimg == null) {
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

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      // The assignment cast requires the view under this id to be a CharWrapTextView; a plain
      // TextView there throws ClassCastException.
      CharWrapTextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSalePercent;
      TextView tvSalePercent = rootView.findViewById(id);
      if (tvSalePercent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the layout's root element must be a
      // ConstraintLayout for this cast.
      return new ViewVideoTextBannerInnerProductItemBinding((ConstraintLayout) rootView, imgItem,
          labelRentalPrice, layoutOriginPrice, llimg, tvItemPrice, tvItemPriceUnit, tvOriginPrice,
          tvProductTitle, tvSalePercent);
    }
    // Runs only after a break; the id is turned into its package:type/entry name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
