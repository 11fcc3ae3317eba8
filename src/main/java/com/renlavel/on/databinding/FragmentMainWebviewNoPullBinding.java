/*
 * Holds typed references to a layout's loading progress view, a HorizontalScrollEnableWebView and
 * an included network error page, which gets its own binding object. inflate builds the view tree
 * and hands it to bind. bind checks the three children in a fixed order, stops at the first one
 * absent and throws with that id's resource name. The root must be a RelativeLayout, or the final
 * cast fails.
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
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.webviewfragment.HorizontalScrollEnableWebView;

public final class FragmentMainWebviewNoPullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final HorizontalScrollEnableWebView lotteWebView;

  @NonNull
  public final ContentNetworkErrorPageBinding networkError;

  private FragmentMainWebviewNoPullBinding(@NonNull RelativeLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull HorizontalScrollEnableWebView lotteWebView,
      @NonNull ContentNetworkErrorPageBinding networkError) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.lotteWebView = lotteWebView;
    this.networkError = networkError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWebviewNoPullBinding inflate(@NonNull LayoutInflater inflater) {
    // A short form that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWebviewNoPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the same bind path runs whether or not the view is
    // attached. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_webview_no_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWebviewNoPullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lotteWebView;
      HorizontalScrollEnableWebView lotteWebView = rootView.findViewById(id);
      if (lotteWebView == null) {
        break missingId;
      }

      id = R.id.network_error;
      // Looked up as a plain View because it is a nested layout. Its own child views are resolved
      // by passing it to ContentNetworkErrorPageBinding.bind before the outer binding is built.
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      ContentNetworkErrorPageBinding binding_networkError = ContentNetworkErrorPageBinding.bind(networkError);

      return new FragmentMainWebviewNoPullBinding((RelativeLayout) rootView, loadingProgress,
          lotteWebView, binding_networkError);
    }
    // Turns the failing numeric id into its resource entry name, so the message points at the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
