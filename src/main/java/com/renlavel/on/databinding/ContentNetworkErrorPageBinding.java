/*
 * Wraps the inflated network error page so callers get typed access to its root. inflate builds
 * the view tree and hands it to bind, which checks the root for null and casts it. The layout's
 * root is itself the container, so no child lookup is needed.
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

/**
 * Binding for content_network_error_page.xml: a RelativeLayout root and the views its callers read.
 */
public final class ContentNetworkErrorPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout networkErrorPageContainer;

  /**
   * Both parameters receive the same view from bind, so networkErrorPageContainer and getRoot()
   * return one object.
   */
  private ContentNetworkErrorPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout networkErrorPageContainer) {
    this.rootView = rootView;
    this.networkErrorPageContainer = networkErrorPageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNetworkErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params. Attaching happens
    // explicitly below, which means parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_network_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNetworkErrorPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to RelativeLayout for both fields, so a root of any other type throws
    // ClassCastException here.
    return new ContentNetworkErrorPageBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
