/*
 * Binds the vh_pd_benefit layout: a ConstraintLayout root, a LinearLayout benefitItemContainer, a
 * btnArrow ImageView, a nested llBenefitInfo ConstraintLayout, the tvBenefitInfo TextView and a
 * divider view. Both inflate overloads pass the root to bind. bind resolves each child once and
 * throws a NullPointerException naming the first missing ID. The binding then only returns these
 * references.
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
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefitItemContainer;

  @NonNull
  public final ImageView btnArrow;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutBenefit;

  @NonNull
  public final ConstraintLayout llBenefitInfo;

  @NonNull
  public final TextView tvBenefitInfo;

  @NonNull
  public final View viewDivider;

  private VhPdBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitItemContainer, @NonNull ImageView btnArrow,
      @NonNull ConstraintLayout layoutBenefit, @NonNull ConstraintLayout llBenefitInfo,
      @NonNull TextView tvBenefitInfo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.benefitItemContainer = benefitItemContainer;
    this.btnArrow = btnArrow;
    this.layoutBenefit = layoutBenefit;
    this.llBenefitInfo = llBenefitInfo;
    this.tvBenefitInfo = tvBenefitInfo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root. The parent only supplies
    // layout params, and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pd_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdBenefitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing view's ID for the message
    // and skips the rest.
    missingId: {
      id = R.id.benefitItemContainer;
      LinearLayout benefitItemContainer = rootView.findViewById(id);
      if (benefitItemContainer == null) {
        break missingId;
      }

      id = R.id.btnArrow;
      ImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      // This cast comes after the btnArrow lookup. A missing benefitItemContainer or btnArrow is
      // reported first. A root that is not a ConstraintLayout throws ClassCastException before
      // llBenefitInfo, tvBenefitInfo and viewDivider are searched.
      ConstraintLayout layoutBenefit = (ConstraintLayout) rootView;

      id = R.id.llBenefitInfo;
      ConstraintLayout llBenefitInfo = rootView.findViewById(id);
      if (llBenefitInfo == null) {
        break missingId;
      }

      id = R.id.tvBenefitInfo;
      TextView tvBenefitInfo = rootView.findViewById(id);
      if (tvBenefitInfo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new VhPdBenefitBinding((ConstraintLayout) rootView, benefitItemContainer, btnArrow,
          layoutBenefit, llBenefitInfo, tvBenefitInfo, viewDivider);
    }
    // Example: without viewDivider, id holds R.id.viewDivider and the message ends with that
    // resource name, ending in id/viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
