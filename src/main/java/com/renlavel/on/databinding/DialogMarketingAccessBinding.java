/*
 * Collects the twenty views of the dialog_marketing_access layout into final, non-null fields on
 * one binding object rooted at a FrameLayout. They are two plain Views, two text buttons, two
 * FrameLayouts, two ConstraintLayouts, five images and seven text views. inflate builds the tree
 * and hands it to bind, which looks up all twenty children one at a time in the order the fields
 * are declared. The binding is constructed only after every lookup returns a view, so a missing id
 * always ends in an exception rather than a partly filled binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class DialogMarketingAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backView and divider are typed as plain View, so bind accepts a view of any class carrying
   * those ids.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout checkboxEmail;

  @NonNull
  public final FrameLayout checkboxSMS;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCoupon;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageSMS;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutSMS;

  @NonNull
  public final TextView textInfoView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  /**
   * Takes twenty-one parameters: the root plus one per field, in the same order as the lookups in
   * bind.
   */
  private DialogMarketingAccessBinding(@NonNull FrameLayout rootView, @NonNull View backView,
      @NonNull TextView btnAgree, @NonNull TextView btnNext, @NonNull FrameLayout checkboxEmail,
      @NonNull FrameLayout checkboxSMS, @NonNull View divider, @NonNull ImageView imageCoupon,
      @NonNull ImageView imageEmail, @NonNull ImageView imageNoti, @NonNull ImageView imageProduct,
      @NonNull ImageView imageSMS, @NonNull ConstraintLayout layoutEmail,
      @NonNull ConstraintLayout layoutSMS, @NonNull TextView textInfoView, @NonNull TextView tvDesc,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogTitle, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.backView = backView;
    this.btnAgree = btnAgree;
    this.btnNext = btnNext;
    this.checkboxEmail = checkboxEmail;
    this.checkboxSMS = checkboxSMS;
    this.divider = divider;
    this.imageCoupon = imageCoupon;
    this.imageEmail = imageEmail;
    this.imageNoti = imageNoti;
    this.imageProduct = imageProduct;
    this.imageSMS = imageSMS;
    this.layoutEmail = layoutEmail;
    this.layoutSMS = layoutSMS;
    this.textInfoView = textInfoView;
    this.tvDesc = tvDesc;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that was given to bind, on every call.
    return rootView;
  }

  @NonNull
  public static DialogMarketingAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketingAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching waits for the flag check, so
    // the value passed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_marketing_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step reuses id, so on a failure it holds only the last id tried. Example: with tvDesc
    // and tvItem2 both absent, the checks pass through textInfoView and stop at tvDesc, so the
    // message names tvDesc and tvItem2 is never tried.
    missingId: {
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkboxEmail;
      FrameLayout checkboxEmail = rootView.findViewById(id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.checkboxSMS;
      FrameLayout checkboxSMS = rootView.findViewById(id);
      if (checkboxSMS == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCoupon;
      ImageView imageCoupon = rootView.findViewById(id);
      if (imageCoupon == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      ImageView imageEmail = rootView.findViewById(id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageNoti;
      ImageView imageNoti = rootView.findViewById(id);
      if (imageNoti == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imageSMS;
      ImageView imageSMS = rootView.findViewById(id);
      if (imageSMS == null) {
        break missingId;
      }

      // layoutEmail and layoutSMS must be ConstraintLayout instances for these assignments to
      // succeed.
      id = R.id.layoutEmail;
      ConstraintLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutSMS;
      ConstraintLayout layoutSMS = rootView.findViewById(id);
      if (layoutSMS == null) {
        break missingId;
      }

      id = R.id.textInfoView;
      TextView textInfoView = rootView.findViewById(id);
      if (textInfoView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = rootView.findViewById(id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = rootView.findViewById(id);
      if (tvItem3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast still requires the root
      // to be a FrameLayout.
      return new DialogMarketingAccessBinding((FrameLayout) rootView, backView, btnAgree, btnNext,
          checkboxEmail, checkboxSMS, divider, imageCoupon, imageEmail, imageNoti, imageProduct,
          imageSMS, layoutEmail, layoutSMS, textInfoView, tvDesc, tvDialogDesc, tvDialogTitle,
          tvItem1, tvItem2, tvItem3);
    }
    // The exception is a NullPointerException carrying the resource name, so the missing view is
    // identified by name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
