/*
 * Binds vh_pd_benefit_to_buy, a ConstraintLayout root with fourteen required children: containers,
 * dividers and one TextView. Three inflate overloads converge on the three-argument one, which
 * builds the tree and passes its root to bind. bind looks up every child in a fixed order and
 * builds the holder only when all are found; the first absent id ends the search and is reported
 * in the exception. Every field is final, so one instance always reflects the tree it was bound
 * to.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_pd_benefit_to_buy.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhPdBenefitToBuyBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns the ConstraintLayout type rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardBenefitItemContainer;

  /**
   * dottedLine, squareDivider and both viewDivider fields are typed as plain View, so bind accepts
   * any view class under those ids.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final LinearLayout freeGiftItemContainer;

  @NonNull
  public final LinearLayout interestFreeItemContainer;

  @NonNull
  public final LinearLayout llCardBenefitInfo;

  @NonNull
  public final LinearLayout llFreeGiftInfo;

  /**
   * llInterestFreeInfo and llLpointBenefitInfo are typed as ConstraintLayout, and the lookup in
   * bind casts to that type, so a view of another class under these ids throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llInterestFreeInfo;

  @NonNull
  public final ConstraintLayout llLpointBenefitInfo;

  @NonNull
  public final LinearLayout lpointBenefitItemContainer;

  @NonNull
  public final LinearLayout lpointBenefitSignInTotalAccount;

  @NonNull
  public final View squareDivider;

  @NonNull
  public final TextView textInterestFreeTitle;

  @NonNull
  public final View viewDividerWithBottomArea;

  @NonNull
  public final View viewDividerWithTopArea;

  /**
   * Only bind calls this private constructor, and only after all fourteen lookups succeed, so no
   * field is ever null.
   */
  private VhPdBenefitToBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardBenefitItemContainer, @NonNull View dottedLine,
      @NonNull LinearLayout freeGiftItemContainer, @NonNull LinearLayout interestFreeItemContainer,
      @NonNull LinearLayout llCardBenefitInfo, @NonNull LinearLayout llFreeGiftInfo,
      @NonNull ConstraintLayout llInterestFreeInfo, @NonNull ConstraintLayout llLpointBenefitInfo,
      @NonNull LinearLayout lpointBenefitItemContainer,
      @NonNull LinearLayout lpointBenefitSignInTotalAccount, @NonNull View squareDivider,
      @NonNull TextView textInterestFreeTitle, @NonNull View viewDividerWithBottomArea,
      @NonNull View viewDividerWithTopArea) {
    this.rootView = rootView;
    this.cardBenefitItemContainer = cardBenefitItemContainer;
    this.dottedLine = dottedLine;
    this.freeGiftItemContainer = freeGiftItemContainer;
    this.interestFreeItemContainer = interestFreeItemContainer;
    this.llCardBenefitInfo = llCardBenefitInfo;
    this.llFreeGiftInfo = llFreeGiftInfo;
    this.llInterestFreeInfo = llInterestFreeInfo;
    this.llLpointBenefitInfo = llLpointBenefitInfo;
    this.lpointBenefitItemContainer = lpointBenefitItemContainer;
    this.lpointBenefitSignInTotalAccount = lpointBenefitSignInTotalAccount;
    this.squareDivider = squareDivider;
    this.textInterestFreeTitle = textInterestFreeTitle;
    this.viewDividerWithBottomArea = viewDividerWithBottomArea;
    this.viewDividerWithTopArea = viewDividerWithTopArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdBenefitToBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdBenefitToBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attaches exactly when parent is non-null. Given a list, the root is added to it; given null,
    // a detached tree is returned. This keeps addView from running on a null parent.
    return inflate(inflater, parent, parent != null);
  }

  @NonNull
  public static VhPdBenefitToBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent, while a given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.vh_pd_benefit_to_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdBenefitToBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, from cardBenefitItemContainer to
      // viewDividerWithTopArea. If only squareDivider and textInterestFreeTitle are absent, the
      // first ten succeed, id stops at R.id.squareDivider, and only that name is reported.
      id = R.id.cardBenefitItemContainer;
      LinearLayout cardBenefitItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefitItemContainer == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.freeGiftItemContainer;
      LinearLayout freeGiftItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeGiftItemContainer == null) {
        break missingId;
      }

      id = R.id.interestFreeItemContainer;
      LinearLayout interestFreeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (interestFreeItemContainer == null) {
        break missingId;
      }

      id = R.id.llCardBenefitInfo;
      LinearLayout llCardBenefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCardBenefitInfo == null) {
        break missingId;
      }

      id = R.id.llFreeGiftInfo;
      LinearLayout llFreeGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFreeGiftInfo == null) {
        break missingId;
      }

      id = R.id.llInterestFreeInfo;
      // The generic result is cast to ConstraintLayout at this assignment, matching the field's
      // declared type.
      ConstraintLayout llInterestFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInterestFreeInfo == null) {
        break missingId;
      }

      id = R.id.llLpointBenefitInfo;
      ConstraintLayout llLpointBenefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLpointBenefitInfo == null) {
        break missingId;
      }

      id = R.id.lpointBenefitItemContainer;
      LinearLayout lpointBenefitItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lpointBenefitItemContainer == null) {
        break missingId;
      }

      id = R.id.lpointBenefitSignInTotalAccount;
      LinearLayout lpointBenefitSignInTotalAccount = ViewBindings.findChildViewById(rootView, id);
      if (lpointBenefitSignInTotalAccount == null) {
        break missingId;
      }

      id = R.id.squareDivider;
      View squareDivider = ViewBindings.findChildViewById(rootView, id);
      if (squareDivider == null) {
        break missingId;
      }

      id = R.id.textInterestFreeTitle;
      TextView textInterestFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInterestFreeTitle == null) {
        break missingId;
      }

      id = R.id.viewDividerWithBottomArea;
      View viewDividerWithBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWithBottomArea == null) {
        break missingId;
      }

      id = R.id.viewDividerWithTopArea;
      View viewDividerWithTopArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerWithTopArea == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new VhPdBenefitToBuyBinding((ConstraintLayout) rootView, cardBenefitItemContainer,
          dottedLine, freeGiftItemContainer, interestFreeItemContainer, llCardBenefitInfo,
          llFreeGiftInfo, llInterestFreeInfo, llLpointBenefitInfo, lpointBenefitItemContainer,
          lpointBenefitSignInTotalAccount, squareDivider, textInterestFreeTitle,
          viewDividerWithBottomArea, viewDividerWithTopArea);
    }
    // id holds the last value assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
