/*
 * Gives typed access to the single child of the view_product_detail_loading_progress layout, a
 * LotteLoadingProgressView under a ConstraintLayout root. Both inflate methods end in bind, which
 * looks the child up by id and throws, naming the id, if it is absent, so a returned binding never
 * holds null.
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
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class ViewProductDetailLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  private ViewProductDetailLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so calling with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_detail_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailLoadingProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(R.id.loadingProgress);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a bound view of another type fails here with a
      // ClassCastException even though the lookup succeeded.
      return new ViewProductDetailLoadingProgressBinding((ConstraintLayout) rootView,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
