/*
 * Binds activity_velrito: a bottom tap bar, a floating popup view, a loading progress view, an
 * included network error page and a RecyclerView under a root ConstraintLayout. inflate creates
 * the tree and hands the root to bind. bind walks the ids in a fixed order and constructs the
 * binding only when each view is present; a missing one ends in a NullPointerException naming that
 * id. The included error page is exposed as its own nested binding rather than as a raw view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.main.view.BottomTapBarView;
import com.renlavel.on.main.view.FloatingPopupView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

/**
 * Binding for activity_velrito. All fields are non-null because bind throws before construction
 * when any view is missing.
 */
public final class ActivityVelritoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomTapBarView bottomTapBarView;

  @NonNull
  public final FloatingPopupView floatingPopupView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  /**
   * Nested binding of the included error page; its child views are reached through this object.
   */
  @NonNull
  public final ContentNetworkErrorPageBinding networkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVelritoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomTapBarView bottomTapBarView, @NonNull FloatingPopupView floatingPopupView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull ContentNetworkErrorPageBinding networkErrorView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomTapBarView = bottomTapBarView;
    this.floatingPopupView = floatingPopupView;
    this.loadingProgress = loadingProgress;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVelritoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVelritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_velrito, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVelritoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. When
    // several are missing, the earliest in this order wins.
    missingId: {
      id = R.id.bottomTapBarView;
      BottomTapBarView bottomTapBarView = rootView.findViewById(id);
      if (bottomTapBarView == null) {
        break missingId;
      }

      id = R.id.floatingPopupView;
      FloatingPopupView floatingPopupView = rootView.findViewById(id);
      if (floatingPopupView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.networkErrorView;
      View networkErrorView = rootView.findViewById(id);
      if (networkErrorView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, before recyclerView is
      // checked. If recyclerView is then missing, this nested binding is discarded and the error
      // names recyclerView.
      ContentNetworkErrorPageBinding binding_networkErrorView = ContentNetworkErrorPageBinding.bind(networkErrorView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityVelritoBinding((ConstraintLayout) rootView, bottomTapBarView,
          floatingPopupView, loadingProgress, binding_networkErrorView, recyclerView);
    }
    // Example: with everything present except recyclerView, id still holds R.id.recyclerView, and
    // getResourceName gives a name ending in ":id/recyclerView" for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
