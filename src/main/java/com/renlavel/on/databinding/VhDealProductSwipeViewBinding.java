/*
 * Binds R.layout.vh_deal_product_swipe_view: a ConstraintLayout root with a RecyclerView and two
 * TextViews. inflate builds the hierarchy, and bind looks up dealSearchProductRecyclerView,
 * mainTitle and subTitle in that order. If any is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhDealProductSwipeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Returned exactly as found in the layout; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dealSearchProductRecyclerView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  private VhDealProductSwipeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dealSearchProductRecyclerView, @NonNull TextView mainTitle,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.dealSearchProductRecyclerView = dealSearchProductRecyclerView;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDealProductSwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDealProductSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; the attach below
    // happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_deal_product_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDealProductSwipeViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.dealSearchProductRecyclerView;
      RecyclerView dealSearchProductRecyclerView = rootView.findViewById(id);
      if (dealSearchProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new VhDealProductSwipeViewBinding((ConstraintLayout) rootView,
          dealSearchProductRecyclerView, mainTitle, subTitle);
    }
    // id is the first of the three ids whose lookup returned null. For example, a layout lacking
    // both titles reports mainTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
