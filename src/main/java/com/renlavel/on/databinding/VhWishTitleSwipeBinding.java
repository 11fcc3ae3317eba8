/*
 * Wraps the inflated swipe title layout and exposes its title, "all view" controls and product
 * list as typed fields. inflate creates the tree from the layout resource and calls bind, which
 * finds each required child by id and builds the instance. bind reports the first missing view by
 * throwing an exception.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhWishTitleSwipeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so the concrete root type needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allViewImage;

  @NonNull
  public final TextView allViewText;

  @NonNull
  public final RelativeLayout allviewLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView titleView;

  private VhWishTitleSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allViewImage, @NonNull TextView allViewText,
      @NonNull RelativeLayout allviewLayout, @NonNull RecyclerView productRecyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.allViewImage = allViewImage;
    this.allViewText = allViewText;
    this.allviewLayout = allviewLayout;
    this.productRecyclerView = productRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhWishTitleSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhWishTitleSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, and false defers attaching to
    // addView. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vh_wish_title_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhWishTitleSwipeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.allViewImage;
      ImageView allViewImage = rootView.findViewById(id);
      if (allViewImage == null) {
        break missingId;
      }

      id = R.id.allViewText;
      TextView allViewText = rootView.findViewById(id);
      if (allViewText == null) {
        break missingId;
      }

      id = R.id.allviewLayout;
      RelativeLayout allviewLayout = rootView.findViewById(id);
      if (allviewLayout == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new VhWishTitleSwipeBinding((ConstraintLayout) rootView, allViewImage, allViewText,
          allviewLayout, productRecyclerView, titleView);
    }
    // Reached only by a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
