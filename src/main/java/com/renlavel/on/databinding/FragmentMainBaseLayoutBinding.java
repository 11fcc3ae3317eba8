/*
 * Holds typed references to one inflated layout's LotteLoadingProgressView and
 * LottieAnimationView, each looked up once by id so callers never search for them again. Both
 * inflate overloads end in bind, which checks each required child in turn and then casts the root
 * to FrameLayout, so a binding exists only when every lookup succeeded.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class FragmentMainBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingMainProgress;

  @NonNull
  public final LottieAnimationView lpayBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentMainBaseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LotteLoadingProgressView loadingMainProgress,
      @NonNull LottieAnimationView lpayBtn) {
    this.rootView = rootView;
    this.loadingMainProgress = loadingMainProgress;
    this.lpayBtn = lpayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters; attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBaseLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was absent. For example, if
    // loadingMainProgress is found but lpayBtn is not, the message names lpayBtn's resource.
    int id;
    missingId: {
      id = R.id.loadingMainProgress;
      LotteLoadingProgressView loadingMainProgress = rootView.findViewById(id);
      if (loadingMainProgress == null) {
        break missingId;
      }

      id = R.id.lpayBtn;
      LottieAnimationView lpayBtn = rootView.findViewById(id);
      if (lpayBtn == null) {
        break missingId;
      }

      return new FragmentMainBaseLayoutBinding((FrameLayout) rootView, loadingMainProgress, lpayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
