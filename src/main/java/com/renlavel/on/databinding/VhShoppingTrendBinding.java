/*
 * Binds the vh_shopping_trend layout: a ConstraintLayout root holding a PreviewViewPager and a
 * title TextView. inflate creates the tree and hands it to bind. bind finds the pager and then the
 * title by id, returning a binding only when both exist and otherwise throwing a
 * NullPointerException with the missing view's resource name.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class VhShoppingTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewViewPager shoppingTrendViewPager;

  @NonNull
  public final TextView tvTitle;

  private VhShoppingTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewViewPager shoppingTrendViewPager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.shoppingTrendViewPager = shoppingTrendViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhShoppingTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhShoppingTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attachment is done by the addView
    // below so that bind receives the layout root, and it fails if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.vh_shopping_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhShoppingTrendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path after the block reports the first view
    // not found.
    missingId: {
      id = R.id.shoppingTrendViewPager;
      PreviewViewPager shoppingTrendViewPager = (PreviewViewPager) rootView.findViewById(id);
      if (shoppingTrendViewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhShoppingTrendBinding((ConstraintLayout) rootView, shoppingTrendViewPager,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
