/*
 * Binds the activity_product_detail_seller_question layout, a ConstraintLayout root holding three
 * TextViews, one ImageView and a plain View. inflate creates the root without attaching it,
 * optionally adds it to a parent, then calls bind. bind looks up the five required ids in a fixed
 * order and fails with a NullPointerException naming the first one that is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ActivityProductDetailSellerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatNTalkBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView oneToneQuestionBtn;

  @NonNull
  public final TextView telBtn;

  private ActivityProductDetailSellerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatNTalkBtn, @NonNull ImageView closeBtn, @NonNull View divider,
      @NonNull TextView oneToneQuestionBtn, @NonNull TextView telBtn) {
    this.rootView = rootView;
    this.chatNTalkBtn = chatNTalkBtn;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.oneToneQuestionBtn = oneToneQuestionBtn;
    this.telBtn = telBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailSellerQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityProductDetailSellerQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail_seller_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailSellerQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with chatNTalkBtn and closeBtn both absent,
      // the break happens at chatNTalkBtn and closeBtn is never looked up.
      id = R.id.chatNTalkBtn;
      TextView chatNTalkBtn = rootView.findViewById(id);
      if (chatNTalkBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // divider is checked only for presence, so any View with this id passes.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.oneToneQuestionBtn;
      TextView oneToneQuestionBtn = rootView.findViewById(id);
      if (oneToneQuestionBtn == null) {
        break missingId;
      }

      id = R.id.telBtn;
      TextView telBtn = rootView.findViewById(id);
      if (telBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new ActivityProductDetailSellerQuestionBinding((ConstraintLayout) rootView,
          chatNTalkBtn, closeBtn, divider, oneToneQuestionBtn, telBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
