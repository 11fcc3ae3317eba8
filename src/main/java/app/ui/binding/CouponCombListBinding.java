/*
 * Wraps a ConstraintLayout root holding a single RecyclerView. inflate builds layout
 * vh_coupon_comb_list, and bind checks for the one required child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CouponCombListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  public CouponCombListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponRecyclerView) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCombListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the item's own root. parent is used for addView below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_coupon_comb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCombListBinding bind(@NonNull View rootView) {
    // Unlike the multi-view bindings, id is assigned only on the failure path. Java's
    // definite-assignment rule accepts this because the block can only be left without returning
    // through that assignment.
    int id;
    missingId: {
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, R.id.couponRecyclerView);
      if (couponRecyclerView == null) {
        id = R.id.couponRecyclerView;
        break missingId;
      }
      return new CouponCombListBinding((ConstraintLayout) rootView, couponRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
