/*
 * Wraps layout R.layout.vh_reco_title_swipe in an object holding its root and five required child
 * views: a title, a product RecyclerView, and an image and text inside allviewLayout. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child in field
 * order and creates the instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class VhRecoTitleSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allViewImage;

  @NonNull
  public final TextView allViewText;

  @NonNull
  public final RelativeLayout allviewLayout;

  /**
   * Only the RecyclerView view is held here; its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private VhRecoTitleSwipeBinding(@NonNull ConstraintLayout rootView,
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
  public static VhRecoTitleSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecoTitleSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of parent; parent, if present, still
    // sets the root's layout params, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_reco_title_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRecoTitleSwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of the block, skipping the return. id keeps the ID being tried
    // at that moment. Example: if allViewImage and allViewText are found but allviewLayout is not,
    // id is R.id.allviewLayout when the throw runs.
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

      // rootView must be a ConstraintLayout; a root of another class throws ClassCastException
      // here, after all children were found.
      return new VhRecoTitleSwipeBinding((ConstraintLayout) rootView, allViewImage, allViewText,
          allviewLayout, productRecyclerView, titleView);
    }
    // Converts the failing numeric ID into its resource name so the exception message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
