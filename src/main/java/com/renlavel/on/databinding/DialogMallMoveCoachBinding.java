/*
 * Binds the dialog_mall_move_coach layout, a FrameLayout root holding an image and a plain View,
 * into final fields. bind requires both children to be present by id and otherwise throws, naming
 * the missing one. The inflate overloads build the tree and delegate to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class DialogMallMoveCoachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMallMoveCoach;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewForDismiss;

  private DialogMallMoveCoachBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMallMoveCoach, @NonNull View viewForDismiss) {
    this.rootView = rootView;
    this.ivMallMoveCoach = ivMallMoveCoach;
    this.viewForDismiss = viewForDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMallMoveCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMallMoveCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mall_move_coach, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMallMoveCoachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMallMoveCoach;
      ImageView ivMallMoveCoach = rootView.findViewById(id);
      if (ivMallMoveCoach == null) {
        break missingId;
      }

      id = R.id.viewForDismiss;
      View viewForDismiss = rootView.findViewById(id);
      if (viewForDismiss == null) {
        break missingId;
      }

      // The root itself is not looked up by id, only cast, so it must be a FrameLayout.
      return new DialogMallMoveCoachBinding((FrameLayout) rootView, ivMallMoveCoach,
          viewForDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
