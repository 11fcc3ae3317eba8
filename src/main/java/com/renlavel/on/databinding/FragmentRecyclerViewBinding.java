/*
 * Binds a list layout with six children: a loading progress view, a MainStickyView, an included
 * network error page, a main RecyclerView, a BaseSwipeRefreshLayout and a second RecyclerView for
 * sub tabs. bind looks up the six ids in that order and stops at the first one missing, reporting
 * its resource name. Only when all six are found is the root cast to RelativeLayout and the
 * binding built. Both inflate overloads end in bind, so every instance holds six non-null
 * children.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout;
import com.renlavel.on.sticky.MainStickyView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class FragmentRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final MainStickyView mainStickyView;

  @NonNull
  public final ContentNetworkErrorPageBinding networkError;

  /**
   * This field and subTabRecyclerView share the RecyclerView type and differ only by id. Swapping
   * their lookups in bind would still compile but would swap the two lists.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView subTabRecyclerView;

  private FragmentRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull MainStickyView mainStickyView,
      @NonNull ContentNetworkErrorPageBinding networkError,
      @NonNull RecyclerView recyclerView, @NonNull BaseSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView subTabRecyclerView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.mainStickyView = mainStickyView;
    this.networkError = networkError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subTabRecyclerView = subTabRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is forwarded only for layout parameters; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
    // Tracks the id under test. For example, if the first five views are found and
    // subTabRecyclerView is not, id still holds R.id.subTabRecyclerView when the block is left.
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.main_sticky_view;
      MainStickyView mainStickyView = rootView.findViewById(id);
      if (mainStickyView == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      // Wraps the included error page in its own binding before the remaining lookups.
      ContentNetworkErrorPageBinding binding_networkError = ContentNetworkErrorPageBinding.bind(networkError);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subTabRecyclerView;
      RecyclerView subTabRecyclerView = rootView.findViewById(id);
      if (subTabRecyclerView == null) {
        break missingId;
      }

      return new FragmentRecyclerViewBinding((RelativeLayout) rootView, loadingProgress,
          mainStickyView, binding_networkError, recyclerView, refreshLayout, subTabRecyclerView);
    }
    // Runs only after a break, because on success the return inside the block skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
