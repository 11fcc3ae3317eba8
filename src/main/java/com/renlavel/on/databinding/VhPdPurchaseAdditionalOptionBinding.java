/*
 * Binds the views of the vh_pd_purchase_additional_option layout, whose root must be a
 * ConstraintLayout, to sixteen typed fields. Callers either inflate the layout through one of the
 * two inflate methods, which then call bind on the new root, or pass an existing root to bind
 * directly. bind looks up every ID in order and, on the first one missing, throws a
 * NullPointerException naming that resource; otherwise it builds the binding through the private
 * constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhPdPurchaseAdditionalOptionBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, which is why getRoot can return that type and why bind casts its
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divisionLineOfMinusBtn;

  @NonNull
  public final View divisionLineOfPlusBtn;

  @NonNull
  public final ImageView imageMinusBtn;

  @NonNull
  public final ImageView imagePlusBtn;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ConstraintLayout layoutQuantityController;

  @NonNull
  public final FrameLayout minusBtn;

  @NonNull
  public final FrameLayout plusBtn;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvPrice;

  /**
   * Declared as EditText, so code using it can read back text the user typed as well as set it.
   */
  @NonNull
  public final EditText tvQuantity;

  private VhPdPurchaseAdditionalOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controllerLayout, @NonNull View divider,
      @NonNull View divisionLineOfMinusBtn, @NonNull View divisionLineOfPlusBtn,
      @NonNull ImageView imageMinusBtn, @NonNull ImageView imagePlusBtn,
      @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivTitleIcon,
      @NonNull ConstraintLayout layoutQuantityController, @NonNull FrameLayout minusBtn,
      @NonNull FrameLayout plusBtn, @NonNull RelativeLayout tagLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvOptionTitle,
      @NonNull ExcludeFontPaddingTextView tvPrice, @NonNull EditText tvQuantity) {
    this.rootView = rootView;
    this.controllerLayout = controllerLayout;
    this.divider = divider;
    this.divisionLineOfMinusBtn = divisionLineOfMinusBtn;
    this.divisionLineOfPlusBtn = divisionLineOfPlusBtn;
    this.imageMinusBtn = imageMinusBtn;
    this.imagePlusBtn = imagePlusBtn;
    this.ivDeleteIcon = ivDeleteIcon;
    this
        .ivTitleIcon = ivTitleIcon;
    this.layoutQuantityController = layoutQuantityController;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.tagLayout = tagLayout;
    this.titleLayout = titleLayout;
    this.tvOptionTitle = tvOptionTitle;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always refused here and done separately below.
    View root = inflater.inflate(R.layout.vh_pd_purchase_additional_option, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView fails with
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block scheme as the other bindings: id keeps the last ID tried, so a break
    // leaves it naming the first missing view in the order listed.
    missingId: {
      id = R.id.controllerLayout;
      ConstraintLayout controllerLayout = rootView.findViewById(id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divisionLineOfMinusBtn;
      View divisionLineOfMinusBtn = rootView.findViewById(id);
      if (divisionLineOfMinusBtn == null) {
        break missingId;
      }

      id = R.id.divisionLineOfPlusBtn;
      View divisionLineOfPlusBtn = rootView.findViewById(id);
      if (divisionLineOfPlusBtn == null) {
        break missingId;
      }

      id = R.id.imageMinusBtn;
      ImageView imageMinusBtn = rootView.findViewById(id);
      if (imageMinusBtn == null) {
        break missingId;
      }

      id = R.id.imagePlusBtn;
      ImageView imagePlusBtn = rootView.findViewById(id);
      if (imagePlusBtn == null) {
        break missingId;
      }

      id = R.id.ivDeleteIcon;
      ImageView ivDeleteIcon = rootView.findViewById(id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.layoutQuantityController;
      ConstraintLayout layoutQuantityController = rootView.findViewById(id);
      if (layoutQuantityController == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      FrameLayout minusBtn = rootView.findViewById(id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      FrameLayout plusBtn = rootView.findViewById(id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      RelativeLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = rootView.findViewById(id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ExcludeFontPaddingTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      // Found by ID like the rest; a view of another class under this ID fails with
      // ClassCastException before the null check.
      EditText tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout still reports a
      // missing ID first and otherwise fails here with ClassCastException.
      return new VhPdPurchaseAdditionalOptionBinding((ConstraintLayout) rootView, controllerLayout,
          divider, divisionLineOfMinusBtn, divisionLineOfPlusBtn, imageMinusBtn, imagePlusBtn,
          ivDeleteIcon, ivTitleIcon, layoutQuantityController, minusBtn, plusBtn, tagLayout,
          titleLayout, tvOptionTitle, tvPrice, tvQuantity);
    }
    // Builds the message from the resource name of the missing ID, for example one ending in
    // id/tagLayout if tagLayout is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
