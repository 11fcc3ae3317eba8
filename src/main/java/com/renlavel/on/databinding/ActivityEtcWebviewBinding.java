/*
 * Holds typed references to the views of the activity_etc_webview layout. These are a
 * scroll-observing web view, a loading progress view, an included order-page loading layout and
 * six RelativeLayout controls, which are back, bottom bar, close, forward, refresh and share. A
 * caller can inflate the layout with inflate, which hands the new root to bind, or can pass an
 * already inflated root straight to bind. bind looks up each view by id in a fixed order and
 * builds an instance only when every lookup succeeds. Once an instance exists, every public field
 * is non-null.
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
import com.renlavel.on.ui.widget.ScrollObserverWebView;

/**
 * The constructor is private, so instances come only from bind; every field is final and set once.
 */
public final class ActivityEtcWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout etcWebViewBack;

  @NonNull
  public final RelativeLayout etcWebViewBottomLayout;

  @NonNull
  public final RelativeLayout etcWebViewClose;

  @NonNull
  public final RelativeLayout etcWebViewForward;

  @NonNull
  public final RelativeLayout etcWebViewRefresh;

  @NonNull
  public final RelativeLayout etcWebViewShare;

  @NonNull
  public final ScrollObserverWebView etcWebViewWebView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  /**
   * Nested binding for the included layout rather than a raw view; its child views are reached
   * through this object.
   */
  @NonNull
  public final ViewOrderPageLoadingBinding orderPagerLoadingView;

  private ActivityEtcWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout etcWebViewBack, @NonNull RelativeLayout etcWebViewBottomLayout,
      @NonNull RelativeLayout etcWebViewClose, @NonNull RelativeLayout etcWebViewForward,
      @NonNull RelativeLayout etcWebViewRefresh, @NonNull RelativeLayout etcWebViewShare,
      @NonNull ScrollObserverWebView etcWebViewWebView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull ViewOrderPageLoadingBinding orderPagerLoadingView) {
    this.rootView = rootView;
    this.etcWebViewBack = etcWebViewBack;
    this.etcWebViewBottomLayout = etcWebViewBottomLayout;
    this.etcWebViewClose = etcWebViewClose;
    this.etcWebViewForward = etcWebViewForward;
    this.etcWebViewRefresh = etcWebViewRefresh;
    this.etcWebViewShare = etcWebViewShare;
    this.etcWebViewWebView = etcWebViewWebView;
    this.loadingProgress = loadingProgress;
    this.orderPagerLoadingView = orderPagerLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_etc_webview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtcWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. With several
    // views missing, only the first in this order is reported.
    missingId: {
      id = R.id.etcWebViewBack;
      RelativeLayout etcWebViewBack = rootView.findViewById(id);
      if (etcWebViewBack == null) {
        break missingId;
      }

      id = R.id.etcWebViewBottomLayout;
      RelativeLayout etcWebViewBottomLayout = rootView.findViewById(id);
      if (etcWebViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.etcWebViewClose;
      RelativeLayout etcWebViewClose = rootView.findViewById(id);
      if (etcWebViewClose == null) {
        break missingId;
      }

      id = R.id.etcWebViewForward;
      RelativeLayout etcWebViewForward = rootView.findViewById(id);
      if (etcWebViewForward == null) {
        break missingId;
      }

      id = R.id.etcWebViewRefresh;
      RelativeLayout etcWebViewRefresh = rootView.findViewById(id);
      if (etcWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.etcWebViewShare;
      RelativeLayout etcWebViewShare = rootView.findViewById(id);
      if (etcWebViewShare == null) {
        break missingId;
      }

      id = R.id.etcWebViewWebView;
      ScrollObserverWebView etcWebViewWebView = rootView.findViewById(id);
      if (etcWebViewWebView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.orderPagerLoadingView;
      View orderPagerLoadingView = rootView.findViewById(id);
      if (orderPagerLoadingView == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding, which binds the views of the included
      // layout.
      ViewOrderPageLoadingBinding binding_orderPagerLoadingView = ViewOrderPageLoadingBinding.bind(orderPagerLoadingView);

      // The root cast runs only after all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityEtcWebviewBinding((RelativeLayout) rootView, etcWebViewBack,
          etcWebViewBottomLayout, etcWebViewClose, etcWebViewForward, etcWebViewRefresh,
          etcWebViewShare, etcWebViewWebView, loadingProgress, binding_orderPagerLoadingView);
    }
    // Example: if the back view exists but the bottom layout does not, id is
    // R.id.etcWebViewBottomLayout. getResourceName then yields a name ending in
    // ":id/etcWebViewBottomLayout" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
