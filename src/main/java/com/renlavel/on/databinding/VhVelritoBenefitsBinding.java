/*
 * Binds the benefits view-holder layout, which holds groups of arrow, container, label, unit-label
 * and value views under coupon, lPoint, voucher and simple-member prefixes, plus an owners
 * section, dividers and two member containers. inflate creates the tree, using the parent only for
 * layout params, and then defers to bind. bind looks up each child by ID in alphabetical order of
 * the ID names and casts it to its declared type. It either passes all of them to the private
 * constructor or stops at the first absent ID and throws a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for R.layout.vh_velrito_benefits: thirty views plus the ConstraintLayout root. All of
 * them are looked up once in bind and kept as public final fields that are never null.
 */
public final class VhVelritoBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View, so any view class is accepted for them and their
   * lookups never fail a cast.
   */
  @NonNull
  public final View benefitDivider1;

  @NonNull
  public final View benefitDivider2;

  @NonNull
  public final View benefitHorizontalDivider;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references;
   * bind finds it like any other child.
   */
  @NonNull
  public final Group benefitsGroup;

  @NonNull
  public final ImageView couponArrow;

  /**
   * Each of these containers is cast to ConstraintLayout in bind, so changing its XML tag to
   * another layout class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponUnitLabel;

  @NonNull
  public final TextView couponValueTextView;

  /**
   * The lPoint fields match the coupon fields one to one: arrow, container, label, unit label and
   * value text.
   */
  @NonNull
  public final ImageView lPointArrow;

  @NonNull
  public final ConstraintLayout lPointContainer;

  @NonNull
  public final TextView lPointLabel;

  @NonNull
  public final TextView lPointUnitLabel;

  @NonNull
  public final TextView lPointValueTextView;

  @NonNull
  public final ConstraintLayout normalMemberContainer;

  @NonNull
  public final TextView owenrsDescTextView;

  @NonNull
  public final Group ownersGroup;

  @NonNull
  public final TextView ownersLabel;

  /**
   * Declared as TextView, so the XML view behind this ID only has to be a TextView or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final TextView ownersMoreBtn;

  @NonNull
  public final ConstraintLayout simpleMemberContainer;

  @NonNull
  public final ImageView simpleMemberCouponArrow;

  /**
   * The one container cast to LinearLayout rather than ConstraintLayout, so its XML tag must stay
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout simpleMemberCouponContainer;

  @NonNull
  public final TextView simpleMemberCouponLabel;

  @NonNull
  public final TextView simpleMemberCouponUnitLabel;

  /**
   * Every value and unit label is a plain TextView, and bind sets no text, so callers fill them
   * after binding.
   */
  @NonNull
  public final TextView simpleMemberCouponValueTextView;

  @NonNull
  public final ImageView voucherArrow;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final TextView voucherLabel;

  @NonNull
  public final TextView voucherUnitLabel;

  @NonNull
  public final TextView voucherValueTextView;

  /**
   * Arguments are positional and many share the TextView type, so swapping two in bind's call
   * still compiles but wires the wrong views; keep this parameter list, the assignments and that
   * call in the same order.
   */
  private VhVelritoBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View benefitDivider1, @NonNull View benefitDivider2,
      @NonNull View benefitHorizontalDivider, @NonNull Group benefitsGroup,
      @NonNull ImageView couponArrow, @NonNull ConstraintLayout couponContainer,
      @NonNull TextView couponLabel, @NonNull TextView couponUnitLabel,
      @NonNull TextView couponValueTextView, @NonNull ImageView lPointArrow,
      @NonNull ConstraintLayout lPointContainer, @NonNull TextView lPointLabel,
      @NonNull TextView lPointUnitLabel, @NonNull TextView lPointValueTextView,
      @NonNull ConstraintLayout normalMemberContainer, @NonNull TextView owenrsDescTextView,
      @NonNull Group ownersGroup, @NonNull TextView ownersLabel, @NonNull TextView ownersMoreBtn,
      @NonNull ConstraintLayout simpleMemberContainer,
      @NonNull ImageView simpleMemberCouponArrow,
      @NonNull LinearLayout simpleMemberCouponContainer,
      @NonNull TextView simpleMemberCouponLabel,
      @NonNull TextView simpleMemberCouponUnitLabel,
      @NonNull TextView simpleMemberCouponValueTextView, @NonNull ImageView voucherArrow,
      @NonNull ConstraintLayout voucherContainer, @NonNull TextView voucherLabel,
      @NonNull TextView voucherUnitLabel, @NonNull TextView voucherValueTextView) {
    // Stores references only and runs no checks, so the non-null guarantee comes entirely from
    // bind, the only caller of this private constructor.
    this.rootView = rootView;
    this.benefitDivider1 = benefitDivider1;
    this.benefitDivider2 = benefitDivider2;
    this.benefitHorizontalDivider = benefitHorizontalDivider;
    this.benefitsGroup = benefitsGroup;
    this.couponArrow = couponArrow;
    this.couponContainer = couponContainer;
    this.couponLabel = couponLabel;
    this.couponUnitLabel = couponUnitLabel;
    this.couponValueTextView = couponValueTextView;
    this.lPointArrow = lPointArrow;
    this.lPointContainer = lPointContainer;
    this.lPointLabel = lPointLabel;
    this.lPointUnitLabel = lPointUnitLabel;
    this.lPointValueTextView = lPointValueTextView;
    this.normalMemberContainer = normalMemberContainer;
    this.owenrsDescTextView = owenrsDescTextView;
    this.ownersGroup = ownersGroup;
    this.ownersLabel = ownersLabel;
    this.ownersMoreBtn = ownersMoreBtn;
    this.simpleMemberContainer = simpleMemberContainer;
    this.simpleMemberCouponArrow = simpleMemberCouponArrow;
    this.simpleMemberCouponContainer = simpleMemberCouponContainer;
    this.simpleMemberCouponLabel = simpleMemberCouponLabel;
    this.simpleMemberCouponUnitLabel = simpleMemberCouponUnitLabel;
    this.simpleMemberCouponValueTextView = simpleMemberCouponValueTextView;
    this.voucherArrow = voucherArrow;
    this.voucherContainer = voucherContainer;
    this.voucherLabel = voucherLabel;
    this.voucherUnitLabel = voucherUnitLabel;
    this.voucherValueTextView = voucherValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, which bind's cast of rootView
    // has already enforced.
    return rootView;
  }

  @NonNull
  public static VhVelritoBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and its layout_ attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_velrito_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and left as it is on a break, so after the block it
    // holds the first ID that was not found.
    missingId: {
      id = R.id.benefitDivider1;
      // findViewById also matches rootView itself, so an ID placed on the root would satisfy this
      // lookup.
      View benefitDivider1 = rootView.findViewById(id);
      if (benefitDivider1 == null) {
        break missingId;
      }

      id = R.id.benefitDivider2;
      View benefitDivider2 = rootView.findViewById(id);
      if (benefitDivider2 == null) {
        break missingId;
      }

      id = R.id.benefitHorizontalDivider;
      View benefitHorizontalDivider = rootView.findViewById(id);
      if (benefitHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.benefitsGroup;
      // A view found under this ID but of another class throws ClassCastException here rather than
      // the missing-view NullPointerException.
      Group benefitsGroup = (Group) rootView.findViewById(id);
      if (benefitsGroup == null) {
        break missingId;
      }

      id = R.id.couponArrow;
      ImageView couponArrow = (ImageView) rootView.findViewById(id);
      if (couponArrow == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      ConstraintLayout couponContainer = (ConstraintLayout) rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      TextView couponLabel = (TextView) rootView.findViewById(id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.couponUnitLabel;
      TextView couponUnitLabel = (TextView) rootView.findViewById(id);
      if (couponUnitLabel == null) {
        break missingId;
      }

      id = R.id.couponValueTextView;
      TextView couponValueTextView = (TextView) rootView.findViewById(id);
      if (couponValueTextView == null) {
        break missingId;
      }

      id = R.id.lPointArrow;
      ImageView lPointArrow = (ImageView) rootView.findViewById(id);
      if (lPointArrow == null) {
        break missingId;
      }

      id = R.id.lPointContainer;
      ConstraintLayout lPointContainer = (ConstraintLayout) rootView.findViewById(id);
      if (lPointContainer == null) {
        break missingId;
      }

      id = R.id.lPointLabel;
      TextView lPointLabel = (TextView) rootView.findViewById(id);
      if (lPointLabel == null) {
        break missingId;
      }

      id = R.id.lPointUnitLabel;
      TextView lPointUnitLabel = (TextView) rootView.findViewById(id);
      if (lPointUnitLabel == null) {
        break missingId;
      }

      id = R.id.lPointValueTextView;
      TextView lPointValueTextView = (TextView) rootView.findViewById(id);
      if (lPointValueTextView == null) {
        break missingId;
      }

      // Both the normal and simple member containers are required, so a layout variant that leaves
      // either one out cannot be bound.
      id = R.id.normalMemberContainer;
      ConstraintLayout normalMemberContainer = (ConstraintLayout) rootView.findViewById(id);
      if (normalMemberContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID names: if owenrsDescTextView and voucherLabel were
      // both missing, id would hold R.id.owenrsDescTextView at the break and voucherLabel would
      // never be checked.
      id = R.id.owenrsDescTextView;
      TextView owenrsDescTextView = (TextView) rootView.findViewById(id);
      if (owenrsDescTextView == null) {
        break missingId;
      }

      id = R.id.ownersGroup;
      Group ownersGroup = (Group) rootView.findViewById(id);
      if (ownersGroup == null) {
        break missingId;
      }

      id = R.id.ownersLabel;
      TextView ownersLabel = (TextView) rootView.findViewById(id);
      if (ownersLabel == null) {
        break missingId;
      }

      id = R.id.ownersMoreBtn;
      TextView ownersMoreBtn = (TextView) rootView.findViewById(id);
      if (ownersMoreBtn == null) {
        break missingId;
      }

      id = R.id.simpleMemberContainer;
      ConstraintLayout simpleMemberContainer = (ConstraintLayout) rootView.findViewById(id);
      if (simpleMemberContainer == null) {
        break missingId;
      }

      id = R.id.simpleMemberCouponArrow;
      ImageView simpleMemberCouponArrow = (ImageView) rootView.findViewById(id);
      if (simpleMemberCouponArrow == null) {
        break missingId;
      }

      id = R.id.simpleMemberCouponContainer;
      // This cast must match the field type, because the constructor parameter has the same type;
      // changing only one breaks compilation.
      LinearLayout simpleMemberCouponContainer = (LinearLayout) rootView.findViewById(id);
      if (simpleMemberCouponContainer == null) {
        break missingId;
      }

      id = R.id.simpleMemberCouponLabel;
      TextView simpleMemberCouponLabel = (TextView) rootView.findViewById(id);
      if (simpleMemberCouponLabel == null) {
        break missingId;
      }

      id = R.id.simpleMemberCouponUnitLabel;
      TextView simpleMemberCouponUnitLabel = (TextView) rootView.findViewById(id);
      if (simpleMemberCouponUnitLabel == null) {
        break missingId;
      }

      id = R.id.simpleMemberCouponValueTextView;
      TextView simpleMemberCouponValueTextView = (TextView) rootView.findViewById(id);
      if (simpleMemberCouponValueTextView == null) {
        break missingId;
      }

      id = R.id.voucherArrow;
      ImageView voucherArrow = (ImageView) rootView.findViewById(id);
      if (voucherArrow == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = (ConstraintLayout) rootView.findViewById(id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucherLabel;
      TextView voucherLabel = (TextView) rootView.findViewById(id);
      if (voucherLabel == null) {
        break missingId;
      }

      id = R.id.voucherUnitLabel;
      TextView voucherUnitLabel = (TextView) rootView.findViewById(id);
      if (voucherUnitLabel == null) {
        break missingId;
      }

      id = R.id.voucherValueTextView;
      TextView voucherValueTextView = (TextView) rootView.findViewById(id);
      if (voucherValueTextView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new VhVelritoBenefitsBinding((ConstraintLayout) rootView, benefitDivider1,
          benefitDivider2, benefitHorizontalDivider, benefitsGroup, couponArrow, couponContainer,
          couponLabel, couponUnitLabel, couponValueTextView, lPointArrow, lPointContainer,
          lPointLabel, lPointUnitLabel, lPointValueTextView, normalMemberContainer,
          owenrsDescTextView, ownersGroup, ownersLabel, ownersMoreBtn, simpleMemberContainer,
          simpleMemberCouponArrow, simpleMemberCouponContainer, simpleMemberCouponLabel,
          simpleMemberCouponUnitLabel, simpleMemberCouponValueTextView, voucherArrow,
          voucherContainer, voucherLabel, voucherUnitLabel, voucherValueTextView);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/voucherLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, which keeps every @NonNull
    // field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
