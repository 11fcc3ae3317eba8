/*
 * Holds the views of the vh_promotion_image_n layout, a swipe view pager and its page indicator,
 * both app-defined types, under a ConstraintLayout root. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind finds the indicator
 * and then the pager by id and throws if either is absent. The binding keeps only references and
 * does not connect the pager to the indicator, so that wiring is up to the caller.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageNSwipeViewPageIndicator;
import com.renlavel.on.ui.recyclerview.viewholder.PromotionImageNSwipeViewPager;

public final class VhPromotionImageNBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PromotionImageNSwipeViewPageIndicator promotionImageNViewIndicator;

  @NonNull
  public final PromotionImageNSwipeViewPager promotionImageNViewPager;

  private VhPromotionImageNBinding(@NonNull ConstraintLayout rootView,
      @NonNull PromotionImageNSwipeViewPageIndicator promotionImageNViewIndicator,
      @NonNull PromotionImageNSwipeViewPager promotionImageNViewPager) {
    this.rootView = rootView;
    this.promotionImageNViewIndicator = promotionImageNViewIndicator;
    this.promotionImageNViewPager = promotionImageNViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPromotionImageNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPromotionImageNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still gives the
    // root its layout parameters; the addView step below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.vh_promotion_image_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPromotionImageNBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.promotionImageNViewIndicator;
      // findViewById infers the declared type, so a view with this id of another class fails with
      // ClassCastException, not the missing-view exception.
      PromotionImageNSwipeViewPageIndicator promotionImageNViewIndicator = rootView.findViewById(id);
      if (promotionImageNViewIndicator == null) {
        break missingId;
      }

      id = R.id.promotionImageNViewPager;
      PromotionImageNSwipeViewPager promotionImageNViewPager = rootView.findViewById(id);
      if (promotionImageNViewPager == null) {
        break missingId;
      }

      return new VhPromotionImageNBinding((ConstraintLayout) rootView,
          promotionImageNViewIndicator, promotionImageNViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
