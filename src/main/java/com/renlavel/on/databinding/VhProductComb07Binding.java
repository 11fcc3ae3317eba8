/*
 * Holds direct references to the twelve child views of a product card whose root is a
 * LinearLayout, so callers read them as fields instead of searching the tree each time. Both
 * inflate overloads build the view tree and pass its root to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves every id in a fixed order and either returns a fully
 * populated instance or throws, so no instance ever holds a null field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_comb_07.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductComb07Binding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it out so callers can
   * attach the whole card to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pc07ProductBcImg;

  @NonNull
  public final ImageView pc07ProductCartImg;

  @NonNull
  public final TextView pc07ProductDesc;

  @NonNull
  public final ImageView pc07ProductImg;

  @NonNull
  public final ConstraintLayout pc07ProductItemView;

  @NonNull
  public final TextView pc07ProductOriginPrice;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
   * one call shows or hides that whole set.
   */
  @NonNull
  public final Group pc07ProductOriginPriceGroup;

  @NonNull
  public final TextView pc07ProductOriginPricePercent;

  @NonNull
  public final TextView pc07ProductPrice;

  @NonNull
  public final TextView pc07ProductTitle;

  @NonNull
  public final Space pc07ProductTopSpace;

  @NonNull
  public final ImageView pc07ProductVideoIcon;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private VhProductComb07Binding(@NonNull LinearLayout rootView, @NonNull ImageView pc07ProductBcImg,
      @NonNull ImageView pc07ProductCartImg, @NonNull TextView pc07ProductDesc,
      @NonNull ImageView pc07ProductImg, @NonNull ConstraintLayout pc07ProductItemView,
      @NonNull TextView pc07ProductOriginPrice, @NonNull Group pc07ProductOriginPriceGroup,
      @NonNull TextView pc07ProductOriginPricePercent, @NonNull TextView pc07ProductPrice,
      @NonNull TextView pc07ProductTitle, @NonNull Space pc07ProductTopSpace,
      @NonNull ImageView pc07ProductVideoIcon) {
    this.rootView = rootView;
    this.pc07ProductBcImg = pc07ProductBcImg;
    this.pc07ProductCartImg = pc07ProductCartImg;
    this.pc07ProductDesc = pc07ProductDesc;
    this.pc07ProductImg = pc07ProductImg;
    this.pc07ProductItemView = pc07ProductItemView;
    this.pc07ProductOriginPrice = pc07ProductOriginPrice;
    this.pc07ProductOriginPriceGroup = pc07ProductOriginPriceGroup;
    this.pc07ProductOriginPricePercent = pc07ProductOriginPricePercent;
    this.pc07ProductPrice = pc07ProductPrice;
    this.pc07ProductTitle = pc07ProductTitle;
    this.pc07ProductTopSpace = pc07ProductTopSpace;
    this.pc07ProductVideoIcon = pc07ProductVideoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not turned into layout params and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static VhProductComb07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductComb07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false: the inflater still builds layout params of
    // the parent's type, and the call returns the inflated root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.vh_product_comb_07, parent, false);
    // Attaching happens here instead, once the params are set; a true flag with a null parent
    // fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so the failing id is known without extra
   * bookkeeping. Example: if pc07ProductPrice were absent, the first eight lookups succeed, id
   * holds R.id.pc07ProductPrice, and the message ends in a name of the form
   * package:id/pc07ProductPrice.
   */
  @NonNull
  public static VhProductComb07Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pc07ProductBcImg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id; a match of another class fails the cast to ImageView here with
      // ClassCastException.
      ImageView pc07ProductBcImg = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductBcImg == null) {
        break missingId;
      }

      id = R.id.pc07ProductCartImg;
      ImageView pc07ProductCartImg = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductCartImg == null) {
        break missingId;
      }

      id = R.id.pc07ProductDesc;
      TextView pc07ProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductDesc == null) {
        break missingId;
      }

      id = R.id.pc07ProductImg;
      ImageView pc07ProductImg = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductImg == null) {
        break missingId;
      }

      id = R.id.pc07ProductItemView;
      ConstraintLayout pc07ProductItemView = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductItemView == null) {
        break missingId;
      }

      id = R.id.pc07ProductOriginPrice;
      TextView pc07ProductOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductOriginPrice == null) {
        break missingId;
      }

      id = R.id.pc07ProductOriginPriceGroup;
      Group pc07ProductOriginPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductOriginPriceGroup == null) {
        break missingId;
      }

      id = R.id.pc07ProductOriginPricePercent;
      TextView pc07ProductOriginPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductOriginPricePercent == null) {
        break missingId;
      }

      id = R.id.pc07ProductPrice;
      TextView pc07ProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductPrice == null) {
        break missingId;
      }

      id = R.id.pc07ProductTitle;
      TextView pc07ProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductTitle == null) {
        break missingId;
      }

      id = R.id.pc07ProductTopSpace;
      Space pc07ProductTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductTopSpace == null) {
        break missingId;
      }

      id = R.id.pc07ProductVideoIcon;
      ImageView pc07ProductVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pc07ProductVideoIcon == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // every lookup has succeeded.
      return new VhProductComb07Binding((LinearLayout) rootView, pc07ProductBcImg,
          pc07ProductCartImg, pc07ProductDesc, pc07ProductImg, pc07ProductItemView,
          pc07ProductOriginPrice, pc07ProductOriginPriceGroup, pc07ProductOriginPricePercent,
          pc07ProductPrice, pc07ProductTitle, pc07ProductTopSpace, pc07ProductVideoIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
