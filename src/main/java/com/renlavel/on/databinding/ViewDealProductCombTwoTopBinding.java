/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout: two text views and
 * one image view. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind finds each child by id and then builds the holder, so every public
 * field is set once and is non-null from then on.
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

public final class ViewDealProductCombTwoTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * reference for null.
   */
  private ViewDealProductCombTwoTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timerLabel, @NonNull TextView timerTextView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.timerLabel = timerLabel;
    this.timerTextView = timerTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealProductCombTwoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealProductCombTwoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, while
    // attaching stays separate below. Because of that, attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_deal_product_comb_two_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealProductCombTwoTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.timerLabel;
      TextView timerLabel = rootView.findViewById(id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = rootView.findViewById(id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = rootView.findViewById(id);
      if (topImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all three children were found.
      return new ViewDealProductCombTwoTopBinding((ConstraintLayout) rootView, timerLabel,
          timerTextView, topImageView);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
