/*
 * Holds typed references to the order-page loading layout: a RelativeLayout root with a dot view
 * and a text view inside. Both inflate methods end in bind, which looks up each child by ID and
 * throws if either is absent, so every public field of a returned binding is non-null.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewOrderPageLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root itself and passes it for
   * both.
   */
  @NonNull
  public final RelativeLayout orderPagerLoadingLayout;

  @NonNull
  public final View tempOrderPageLoadingDot;

  @NonNull
  public final TextView tempOrderPageText;

  private ViewOrderPageLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderPagerLoadingLayout, @NonNull View tempOrderPageLoadingDot,
      @NonNull TextView tempOrderPageText) {
    this.rootView = rootView;
    this.orderPagerLoadingLayout = orderPagerLoadingLayout;
    this.tempOrderPageLoadingDot = tempOrderPageLoadingDot;
    this.tempOrderPageText = tempOrderPageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The addView below does the
    // attach, and it throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_order_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPageLoadingBinding bind(@NonNull View rootView) {
    RelativeLayout orderPagerLoadingLayout = (RelativeLayout) rootView;

    int id;
    // A break leaves id set to the first child that was not found, and the code after the block
    // turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.tempOrderPageLoadingDot;
      View tempOrderPageLoadingDot = rootView.findViewById(id);
      if (tempOrderPageLoadingDot == null) {
        break missingId;
      }

      id = R.id.tempOrderPageText;
      TextView tempOrderPageText = rootView.findViewById(id);
      if (tempOrderPageText == null) {
        break missingId;
      }

      return new ViewOrderPageLoadingBinding((RelativeLayout) rootView, orderPagerLoadingLayout,
          tempOrderPageLoadingDot, tempOrderPageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
