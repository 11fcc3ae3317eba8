/*
 * Binds vh_pd_delivery, a LinearLayout root with sixteen required children: collapsed and expanded
 * containers, two ImageViews, a RelativeLayout, a CharWrapTextView and three TextViews. Three
 * inflate overloads funnel into the three-argument one, which builds the tree and hands its root
 * to bind. bind resolves every child in a fixed order and constructs the holder only if all exist;
 * otherwise it throws, naming the first missing id. All fields are final and set once by the
 * private constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for vh_pd_delivery.xml: a LinearLayout root and the views its callers read.
 */
public final class VhPdDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnMore must be an ImageView in this layout; R.id.btnMore is one id constant shared across
   * layouts, and the type here is what the cast in bind enforces.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout collapsedContainer;

  @NonNull
  public final LinearLayout expandedArrivalDateInfoContainer;

  /**
   * expandedContainer and expandedDetailContainer are ConstraintLayouts, while the other expanded
   * containers are LinearLayouts; bind casts each lookup to the declared type.
   */
  @NonNull
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final LinearLayout expandedDeliveryFeeContainer;

  @NonNull
  public final ConstraintLayout expandedDetailContainer;

  @NonNull
  public final LinearLayout expandedMethodContainer;

  @NonNull
  public final ImageView ivDeliveryInfo;

  /**
   * Typed RelativeLayout, so a view of another class under R.id.llBtnMore fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBtnMore;

  @NonNull
  public final LinearLayout llExpandedFee;

  @NonNull
  public final LinearLayout llExpandedMethod;

  @NonNull
  public final LinearLayout llExpandedRegion;

  /**
   * Typed as CharWrapTextView, and bind's lookup casts to it, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final CharWrapTextView tvDeliveryAvailableRegion;

  @NonNull
  public final TextView tvDeliveryFeeInJeju;

  @NonNull
  public final TextView tvDeliveryFeeInRemote;

  @NonNull
  public final TextView tvDeliveryFeeRepeat;

  /**
   * Called only from bind after all sixteen lookups succeed, so every view field is non-null.
   */
  private VhPdDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
      @NonNull LinearLayout collapsedContainer,
      @NonNull LinearLayout expandedArrivalDateInfoContainer,
      @NonNull ConstraintLayout expandedContainer,
      @NonNull LinearLayout expandedDeliveryFeeContainer,
      @NonNull ConstraintLayout expandedDetailContainer,
      @NonNull LinearLayout expandedMethodContainer, @NonNull ImageView ivDeliveryInfo,
      @NonNull RelativeLayout llBtnMore, @NonNull LinearLayout llExpandedFee,
      @NonNull LinearLayout llExpandedMethod, @NonNull LinearLayout llExpandedRegion,
      @NonNull CharWrapTextView tvDeliveryAvailableRegion, @NonNull TextView tvDeliveryFeeInJeju,
      @NonNull TextView tvDeliveryFeeInRemote, @NonNull TextView tvDeliveryFeeRepeat) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.collapsedContainer = collapsedContainer;
    this.expandedArrivalDateInfoContainer = expandedArrivalDateInfoContainer;
    this.expandedContainer = expandedContainer;
    this.expandedDeliveryFeeContainer = expandedDeliveryFeeContainer;
    this.expandedDetailContainer = expandedDetailContainer;
    this.expandedMethodContainer = expandedMethodContainer;
    this.ivDeliveryInfo = ivDeliveryInfo;
    this.llBtnMore = llBtnMore;
    this.llExpandedFee = llExpandedFee;
    this.llExpandedMethod = llExpandedMethod;
    this.llExpandedRegion = llExpandedRegion;
    this.tvDeliveryAvailableRegion = tvDeliveryAvailableRegion;
    this.tvDeliveryFeeInJeju = tvDeliveryFeeInJeju;
    this.tvDeliveryFeeInRemote = tvDeliveryFeeInRemote;
    this.tvDeliveryFeeRepeat = tvDeliveryFeeRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and its XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attaches exactly when parent is non-null, so this overload never calls addView on null;
    // passing null returns a detached tree.
    return inflate(inflater, parent, parent != null);
  }

  @NonNull
  public static VhPdDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than the parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.vh_pd_delivery, parent, false);
    if (attachToParent) {
      // With the three-argument form, attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow constructor-argument order, from btnMore to tvDeliveryFeeRepeat. If
      // llBtnMore and all three fee TextViews are missing, id stops at R.id.llBtnMore and only
      // that name appears in the message.
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.collapsedContainer;
      LinearLayout collapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedContainer == null) {
        break missingId;
      }

      id = R.id.expandedArrivalDateInfoContainer;
      LinearLayout expandedArrivalDateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedArrivalDateInfoContainer == null) {
        break missingId;
      }

      id = R.id.expandedContainer;
      ConstraintLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.expandedDeliveryFeeContainer;
      LinearLayout expandedDeliveryFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedDeliveryFeeContainer == null) {
        break missingId;
      }

      id = R.id.expandedDetailContainer;
      ConstraintLayout expandedDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedDetailContainer == null) {
        break missingId;
      }

      id = R.id.expandedMethodContainer;
      LinearLayout expandedMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedMethodContainer == null) {
        break missingId;
      }

      id = R.id.ivDeliveryInfo;
      ImageView ivDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.llBtnMore;
      RelativeLayout llBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (llBtnMore == null) {
        break missingId;
      }

      id = R.id.llExpandedFee;
      LinearLayout llExpandedFee = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedFee == null) {
        break missingId;
      }

      id = R.id.llExpandedMethod;
      LinearLayout llExpandedMethod = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedMethod == null) {
        break missingId;
      }

      id = R.id.llExpandedRegion;
      LinearLayout llExpandedRegion = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedRegion == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAvailableRegion;
      // The generic result is cast to CharWrapTextView here, so a plain TextView under this id
      // fails with ClassCastException.
      CharWrapTextView tvDeliveryAvailableRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAvailableRegion == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeInJeju;
      TextView tvDeliveryFeeInJeju = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeInJeju == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeInRemote;
      TextView tvDeliveryFeeInRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeInRemote == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeRepeat;
      TextView tvDeliveryFeeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeRepeat == null) {
        break missingId;
      }

      // The root cast runs after all child checks, so a missing child is reported before a wrong
      // root type; a non-LinearLayout root throws ClassCastException.
      return new VhPdDeliveryBinding((LinearLayout) rootView, btnMore, collapsedContainer,
          expandedArrivalDateInfoContainer, expandedContainer, expandedDeliveryFeeContainer,
          expandedDetailContainer, expandedMethodContainer, ivDeliveryInfo, llBtnMore, llExpandedFee,
          llExpandedMethod, llExpandedRegion, tvDeliveryAvailableRegion, tvDeliveryFeeInJeju,
          tvDeliveryFeeInRemote, tvDeliveryFeeRepeat);
    }
    // getResourceName returns a name in the form package:id/entry for the first id that failed,
    // and the message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
