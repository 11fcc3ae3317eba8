/*
 * Holds typed references to the views of the vh_product_vertical_check layout. Either inflate
 * overload inflates the layout and passes its root to bind, which finds each required child by id
 * in a fixed order and hands them to the private constructor that only stores them. The object has
 * no other state, and no instance exists unless every lookup succeeded; a layout missing a
 * required id makes bind throw a NullPointerException naming that id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.on.R;

/**
 * The root is reachable only through getRoot; every public field is a descendant found by id, and
 * all of them belong to the single tree passed to bind.
 */
public final class VhProductVerticalCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final AppCompatCheckBox checkItem;

  @NonNull
  public final Group groupOnersPrice;

  @NonNull
  public final Group groupOriginPrice;

  @NonNull
  public final Group groupSalePrice;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgSppOnersDc;

  @NonNull
  public final View originStrike;

  @NonNull
  public final View preventClickItem;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginUnit;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceUnit;

  @NonNull
  public final TextView tvSppOnersDc;

  @NonNull
  public final TextView tvSppOnersPrice;

  @NonNull
  public final TextView tvSppOnersPriceWon;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the constructor assigns
   * without checks.
   */
  private VhProductVerticalCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull AppCompatCheckBox checkItem,
      @NonNull Group groupOnersPrice, @NonNull Group groupOriginPrice, @NonNull Group groupSalePrice,
      @NonNull ImageView imgItem, @NonNull ImageView imgSppOnersDc, @NonNull View originStrike,
      @NonNull View preventClickItem, @NonNull TextView tvItemName,
      @NonNull TextView tvItemOriginPrice, @NonNull TextView tvItemOriginUnit,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceUnit, @NonNull TextView tvSppOnersDc,
      @NonNull TextView tvSppOnersPrice, @NonNull TextView tvSppOnersPriceWon) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.checkItem = checkItem;
    this.groupOnersPrice = groupOnersPrice;
    this.groupOriginPrice = groupOriginPrice;
    this.groupSalePrice = groupSalePrice;
    this.imgItem = imgItem;
    this.imgSppOnersDc = imgSppOnersDc;
    this.originStrike = originStrike;
    this.preventClickItem = preventClickItem;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginUnit = tvItemOriginUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvSppOnersDc = tvSppOnersDc;
    this.tvSppOnersPrice = tvSppOnersPrice;
    this.tvSppOnersPriceWon = tvSppOnersPriceWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductVerticalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductVerticalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attachToRoot is false lets the inflater build the root's layout
    // params for that parent without adding it.
    View root = inflater.inflate(R.layout.vh_product_vertical_check, parent, false);
    // A true flag requires a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has already happened, so a failing bind leaves the inflated root inside parent.
    return bind(root);
  }

  @NonNull
  public static VhProductVerticalCheckBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // lookup's id; if checkItem and tvItemName are both absent, only checkItem is reported, since
    // it is looked up first.
    missingId: {
      id = R.id.cardImage;
      // The found view is cast to the declared type at assignment, so a view with a matching id
      // but another class throws ClassCastException instead of the missing-id error.
      MaterialCardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.checkItem;
      AppCompatCheckBox checkItem = rootView.findViewById(id);
      if (checkItem == null) {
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

      id = R.id.groupSalePrice;
      Group groupSalePrice = rootView.findViewById(id);
      if (groupSalePrice == null) {
        break missingId;
      }

      // This id comes from com.renlavel.R, not com.renlavel.on.R like the others, so the layout's
      // imgItem must use that class's id value.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSppOnersDc;
      ImageView imgSppOnersDc = rootView.findViewById(id);
      if (imgSppOnersDc == null) {
        break missingId;
      }

      id = R.id.originStrike;
      View originStrike = rootView.findViewById(id);
      if (originStrike == null) {
        break missingId;
      }

      id = R.id.preventClickItem;
      View preventClickItem = rootView.findViewById(id);
      if (preventClickItem == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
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

      id = R.id.tvItemPrice;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      TextView tvItemPriceUnit = rootView.findViewById(id);
      if (tvItemPriceUnit == null) {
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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when every child was found.
      return new VhProductVerticalCheckBinding((ConstraintLayout) rootView, cardImage, checkItem,
          groupOnersPrice, groupOriginPrice, groupSalePrice, imgItem, imgSppOnersDc, originStrike,
          preventClickItem, tvItemName, tvItemOriginPrice, tvItemOriginUnit, tvItemPercent,
          tvItemPrice, tvItemPriceUnit, tvSppOnersDc, tvSppOnersPrice, tvSppOnersPriceWon);
    }
    // Reached only through a break; the resource name of the last attempted id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
