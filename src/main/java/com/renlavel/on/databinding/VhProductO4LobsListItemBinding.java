/*
 * Holds typed references to the views of the vh_product_o4_lobs_list_item layout, whose root is a
 * CardView. The inflate overloads inflate that layout and pass the root to bind. bind checks each
 * required child by id in a fixed order and only then calls the private constructor. A missing
 * view ends the lookup early and raises a NullPointerException carrying that id's resource name.
 * getRoot and the llItem field return the same CardView.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhProductO4LobsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ResponsiveImageView imgItem;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView llItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceTop;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lltrance;

  @NonNull
  public final ConstraintLayout moduleContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemName;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemOriginPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemOriginPriceWon;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  /**
   * Private so that instances come only from bind once all lookups have passed; arguments are
   * stored as given.
   */
  private VhProductO4LobsListItemBinding(@NonNull CardView rootView,
      @NonNull ResponsiveImageView imgItem, @NonNull CardView llItem, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceTop, @NonNull View lltrance,
      @NonNull ConstraintLayout moduleContainer, @NonNull ExcludeFontPaddingTextView tvItemName,
      @NonNull ExcludeFontPaddingTextView tvItemOriginPrice,
      @NonNull ExcludeFontPaddingTextView tvItemOriginPriceWon,
      @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llItem = llItem;
    this.llPrice = llPrice;
    this.llPriceTop = llPriceTop;
    this.lltrance = lltrance;
    this.moduleContainer = moduleContainer;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceWon = tvItemOriginPriceWon;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductO4LobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductO4LobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; adding the
    // view happens below when requested.
    View root = inflater.inflate(R.layout.vh_product_o4_lobs_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductO4LobsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break carries the failing id out of the block; for
    // example, a layout lacking tvItemOriginPrice_won leaves id equal to
    // R.id.tvItemOriginPrice_won.
    missingId: {
      id = com.renlavel.R.id.imgItem;
      ResponsiveImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // This cast runs after the imgItem check and before the other lookups; a root that is not a
      // CardView throws ClassCastException rather than the missing-view error.
      CardView llItem = (CardView) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llPriceTop;
      LinearLayout llPriceTop = rootView.findViewById(id);
      if (llPriceTop == null) {
        break missingId;
      }

      id = R.id.lltrance;
      View lltrance = rootView.findViewById(id);
      if (lltrance == null) {
        break missingId;
      }

      id = R.id.moduleContainer;
      ConstraintLayout moduleContainer = rootView.findViewById(id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ExcludeFontPaddingTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      ExcludeFontPaddingTextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      // The field tvItemOriginPriceWon is filled from the id tvItemOriginPrice_won, so renaming
      // either side means keeping this lookup in step.
      id = R.id.tvItemOriginPrice_won;
      ExcludeFontPaddingTextView tvItemOriginPriceWon = rootView.findViewById(id);
      if (tvItemOriginPriceWon == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Reached only when every required view was found.
      return new VhProductO4LobsListItemBinding((CardView) rootView, imgItem, llItem, llPrice,
          llPriceTop, lltrance, moduleContainer, tvItemName, tvItemOriginPrice, tvItemOriginPriceWon,
          tvItemPercent, tvItemPrice);
    }
    // Resolves the failing id to its resource name so the exception message points at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
