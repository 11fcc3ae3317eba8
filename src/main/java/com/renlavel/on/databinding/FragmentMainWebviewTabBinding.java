/*
 * Binds a layout made of a loading progress view, an included network error page, a
 * HorizontalScrollRecyclerView and a BaseSwipeRefreshLayout, with a typed field for each. Creation
 * always ends in bind, which resolves the children in a fixed order: loading progress, error page,
 * RecyclerView, refresh layout. The first absent id ends the lookup and is reported in a
 * NullPointerException; otherwise the root is cast to RelativeLayout and the binding is returned.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.webviewfragment.HorizontalScrollRecyclerView;

public final class FragmentMainWebviewTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final ContentNetworkErrorPageBinding networkError;

  @NonNull
  public final HorizontalScrollRecyclerView recyclerViewForWeb;

  @NonNull
  public final BaseSwipeRefreshLayout refreshLayout;

  /**
   * Each argument has already been checked non-null by bind, which is the only caller.
   */
  private FragmentMainWebviewTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull ContentNetworkErrorPageBinding networkError,
      @NonNull HorizontalScrollRecyclerView recyclerViewForWeb,
      @NonNull BaseSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.networkError = networkError;
    this.recyclerViewForWeb = recyclerViewForWeb;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWebviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWebviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_webview_tab, parent, false);
    // The root is added only after inflating with attachToParent false, so parent must be non-null
    // when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWebviewTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before recyclerViewForWeb is
      // checked. So if the error page exists but recyclerViewForWeb does not, this bind still runs
      // and its result is discarded when the exception is thrown.
      ContentNetworkErrorPageBinding binding_networkError = ContentNetworkErrorPageBinding.bind(networkError);

      id = R.id.recyclerViewForWeb;
      HorizontalScrollRecyclerView recyclerViewForWeb = rootView.findViewById(id);
      if (recyclerViewForWeb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout fails with ClassCastException
      // only after all four children were found.
      return new FragmentMainWebviewTabBinding((RelativeLayout) rootView, loadingProgress,
          binding_networkError, recyclerViewForWeb, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
