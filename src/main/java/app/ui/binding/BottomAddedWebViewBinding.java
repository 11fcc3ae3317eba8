/*
 * Binds the views of one inflated layout to typed final fields: a WebView, a ComposeView, a bottom
 * tab bar, a loading progress view, a debug URL text view, a frame, and a nested binding for an
 * included loading layout. Callers either go through one of the two inflate methods, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up every required
 * child in a fixed order and either returns a fully populated binding or throws. A returned
 * instance therefore never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.main.view.BottomTabBarView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;

public final class BottomAddedWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  /**
   * Wraps the include found under R.id.orderPagerLoadingView. This class checks only that the
   * include's root exists; its inner views are handed to OrderPagerLoadingBinding.bind.
   */
  @NonNull
  public final OrderPagerLoadingBinding orderPagerLoading;

  @NonNull
  public final TextView textDebugWebUrl;

  @NonNull
  public final BottomTabBarView bottomTabBar;

  @NonNull
  public final WebView webView;

  public BottomAddedWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout frame,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull OrderPagerLoadingBinding orderPagerLoading, @NonNull TextView textDebugWebUrl,
      @NonNull BottomTabBarView bottomTabBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.frame = frame;
    this.loadingProgress = loadingProgress;
    this.orderPagerLoading = orderPagerLoading;
    this.textDebugWebUrl = textDebugWebUrl;
    this.bottomTabBar = bottomTabBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so adding getRoot() to a container places
    // the whole layout.
    return rootView;
  }

  @NonNull
  public static BottomAddedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAddedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually below keeps the return value the layout's own
    // root rather than the parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_bottomadded_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAddedWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step writes its id before searching, so a break leaves id at the first missing view in
    // this order. For example, if composeView is found but R.id.frame is not, the block exits with
    // id equal to R.id.frame and the five later lookups never run.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.orderPagerLoadingView;
      View orderPagerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (orderPagerLoadingView == null) {
        break missingId;
      }
      OrderPagerLoadingBinding orderPagerLoading = OrderPagerLoadingBinding.bind(orderPagerLoadingView);

      id = R.id.textDebugWebUrl;
      TextView textDebugWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (textDebugWebUrl == null) {
        break missingId;
      }

      id = R.id.viewBottomTabBar;
      BottomTabBarView bottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      id = R.id.wvWeb;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new BottomAddedWebViewBinding((FrameLayout) rootView, composeView, frame,
          loadingProgress, orderPagerLoading, textDebugWebUrl, bottomTabBar, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
