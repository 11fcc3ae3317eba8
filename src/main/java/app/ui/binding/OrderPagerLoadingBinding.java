/*
 * Holds typed references into the order_pager_loading layout: a FrameLayout root, a nested
 * FrameLayout, a TextView and an ImageView. The inflate overloads build the tree and pass it to
 * bind. bind finds tempOrderLayout, tempOrderPageText and tempOrderView in that order, and throws
 * with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for order_pager_loading.xml: a FrameLayout root and the views its callers read.
 */
public final class OrderPagerLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout tempOrderLayout;

  @NonNull
  public final TextView tempOrderPageText;

  @NonNull
  public final ImageView tempOrderView;

  /**
   * Stores references only. Nothing is checked here, so building an instance directly skips the
   * presence checks bind performs.
   */
  public OrderPagerLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tempOrderLayout, @NonNull TextView tempOrderPageText,
      @NonNull ImageView tempOrderView) {
    this.rootView = rootView;
    this.tempOrderLayout = tempOrderLayout;
    this.tempOrderPageText = tempOrderPageText;
    this.tempOrderView = tempOrderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPagerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPagerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's FrameLayout root instead of the
    // parent, so bind gets the view it casts. Attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_pager_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPagerLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so when the block is left, id still names the view that was not
      // found.
      id = R.id.tempOrderLayout;
      FrameLayout tempOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempOrderLayout == null) {
        break missingId;
      }

      id = R.id.tempOrderPageText;
      TextView tempOrderPageText = ViewBindings.findChildViewById(rootView, id);
      if (tempOrderPageText == null) {
        break missingId;
      }

      id = R.id.tempOrderView;
      ImageView tempOrderView = ViewBindings.findChildViewById(rootView, id);
      if (tempOrderView == null) {
        break missingId;
      }

      // Only the root is cast. The three children were already typed by their assignments above.
      return new OrderPagerLoadingBinding((FrameLayout) rootView, tempOrderLayout,
          tempOrderPageText, tempOrderView);
    }
    // Example: if tempOrderLayout is present but tempOrderPageText is not, the scan stops there
    // and the message ends with id/tempOrderPageText; tempOrderView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
