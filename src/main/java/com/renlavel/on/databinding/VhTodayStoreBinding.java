/*
 * Holds references to the nine child views of the vh_today_store layout, whose root is a
 * LinearLayout. The children include a Lottie animation view, a seller image inside a CardView, a
 * TodayStoreSwipeViewPager and a TodayStorePageIndicator. inflate builds the tree and hands the
 * root to bind. bind checks each ID in turn and constructs the binding only when every view
 * exists. A missing view stops the checks and raises a NullPointerException carrying that ID's
 * resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.TodayStorePageIndicator;
import com.renlavel.on.ui.recyclerview.viewholder.TodayStoreSwipeViewPager;

public final class VhTodayStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library; bind only requires that it exists, and
   * starting or stopping the animation is left to callers.
   */
  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final RelativeLayout imageDibsLayout;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final CardView layoutSellerImage;

  @NonNull
  public final TodayStorePageIndicator todayStoreIndicator;

  /**
   * The pager and its indicator are separate fields with nothing here linking them, so the code
   * that uses this binding must keep them in step.
   */
  @NonNull
  public final TodayStoreSwipeViewPager todayStoreViewPager;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTodayStore;

  @NonNull
  public final TextView vtStoryZzim;

  /**
   * Private; only bind creates instances, after all nine children have been found non-null.
   */
  private VhTodayStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageDibs, @NonNull RelativeLayout imageDibsLayout,
      @NonNull ImageView ivSeller, @NonNull CardView layoutSellerImage,
      @NonNull TodayStorePageIndicator todayStoreIndicator,
      @NonNull TodayStoreSwipeViewPager todayStoreViewPager, @NonNull TextView tvSeller,
      @NonNull TextView tvTodayStore, @NonNull TextView vtStoryZzim) {
    this.rootView = rootView;
    this.imageDibs = imageDibs;
    this.imageDibsLayout = imageDibsLayout;
    this.ivSeller = ivSeller;
    this.layoutSellerImage = layoutSellerImage;
    this.todayStoreIndicator = todayStoreIndicator;
    this.todayStoreViewPager = todayStoreViewPager;
    this.tvSeller = tvSeller;
    this.tvTodayStore = tvTodayStore;
    this.vtStoryZzim = vtStoryZzim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTodayStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTodayStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the addView below is the only step that
    // attaches the view.
    View root = inflater.inflate(R.layout.vh_today_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTodayStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow field order, so if both imageDibs and vtStoryZzim are missing, the exception
      // names imageDibs.
      id = R.id.imageDibs;
      LottieAnimationView imageDibs = rootView.findViewById(id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imageDibsLayout;
      RelativeLayout imageDibsLayout = rootView.findViewById(id);
      if (imageDibsLayout == null) {
        break missingId;
      }

      id = R.id.ivSeller;
      ImageView ivSeller = rootView.findViewById(id);
      if (ivSeller == null) {
        break missingId;
      }

      id = R.id.layoutSellerImage;
      CardView layoutSellerImage = rootView.findViewById(id);
      if (layoutSellerImage == null) {
        break missingId;
      }

      id = R.id.todayStoreIndicator;
      TodayStorePageIndicator todayStoreIndicator = rootView.findViewById(id);
      if (todayStoreIndicator == null) {
        break missingId;
      }

      id = R.id.todayStoreViewPager;
      TodayStoreSwipeViewPager todayStoreViewPager = rootView.findViewById(id);
      if (todayStoreViewPager == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = rootView.findViewById(id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvTodayStore;
      TextView tvTodayStore = rootView.findViewById(id);
      if (tvTodayStore == null) {
        break missingId;
      }

      id = R.id.vtStoryZzim;
      TextView vtStoryZzim = rootView.findViewById(id);
      if (vtStoryZzim == null) {
        break missingId;
      }

      // Casting to LinearLayout matches getRoot's return type; a root of any other class throws
      // ClassCastException here.
      return new VhTodayStoreBinding((LinearLayout) rootView, imageDibs, imageDibsLayout, ivSeller,
          layoutSellerImage, todayStoreIndicator, todayStoreViewPager, tvSeller, tvTodayStore,
          vtStoryZzim);
    }
    // Reached only through a break, so id is the ID of the view that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
