/*
 * Binds the vh_content_one layout, a LinearLayout root holding a CirclePageIndicator and a
 * LoopViewPager, to final fields. inflate creates the tree and passes its root to bind, which
 * requires both ids to be present before building the binding and otherwise throws naming the
 * missing one.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;

/** A ViewBinding implementation for [vh_content_one]. */
public final class VhContentOneBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final LinearLayout rootView;

  /**
   * Both fields hold classes from the loop view pager package, and bind guarantees that neither
   * is null.
   */
  @NonNull public final CirclePageIndicator contentOneIndicator;

  @NonNull public final LoopViewPager contentOneViewPager;

  private VhContentOneBinding(
      @NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator contentOneIndicator,
      @NonNull LoopViewPager contentOneViewPager) {
    this.rootView = rootView;
    this.contentOneIndicator = contentOneIndicator;
    this.contentOneViewPager = contentOneViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhContentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhContentOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachment happens in the branch below.
    View root = inflater.inflate(R.layout.vh_content_one, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhContentOneBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the pager, so if both are missing only the indicator's id is
    // reported.
    missingId: {
      id = R.id.contentOneIndicator;
      CirclePageIndicator contentOneIndicator = rootView.findViewById(id);
      if (contentOneIndicator == null) {
        break missingId;
      }

      id = R.id.contentOneViewPager;
      LoopViewPager contentOneViewPager = rootView.findViewById(id);
      if (contentOneViewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with
      // ClassCastException only after both children are found.
      return new VhContentOneBinding(
          (LinearLayout) rootView, contentOneIndicator, contentOneViewPager);
    }
    // Example: if contentOneViewPager is missing, id stays R.id.contentOneViewPager and its
    // package:id/contentOneViewPager name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
