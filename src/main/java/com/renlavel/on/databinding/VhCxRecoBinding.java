/*
 * Binds the vh_cx_reco layout: a LinearLayout root holding a CirclePageIndicator and a
 * LoopViewPager. Both inflate overloads inflate the layout and finish in bind, which can also take
 * an existing root. bind requires both views and throws on the first one absent, naming its
 * resource. The fields are final, so the pager and indicator a caller gets are fixed for the life
 * of the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;

/**
 * Binding for vh_cx_reco.xml: a LinearLayout root and the views its callers read.
 */
public final class VhCxRecoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator cxRecoPageIndicator;

  @NonNull
  public final LoopViewPager cxRecoViewPager;

  private VhCxRecoBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator cxRecoPageIndicator, @NonNull LoopViewPager cxRecoViewPager) {
    this.rootView = rootView;
    this.cxRecoPageIndicator = cxRecoPageIndicator;
    this.cxRecoViewPager = cxRecoViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCxRecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCxRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. Any attaching happens in addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_cx_reco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCxRecoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The indicator is checked before the pager, so if both are absent the message names
      // cxRecoPageIndicator.
      id = R.id.cxRecoPageIndicator;
      CirclePageIndicator cxRecoPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cxRecoPageIndicator == null) {
        break missingId;
      }

      id = R.id.cxRecoViewPager;
      LoopViewPager cxRecoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cxRecoViewPager == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws a ClassCastException.
      return new VhCxRecoBinding((LinearLayout) rootView, cxRecoPageIndicator, cxRecoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
