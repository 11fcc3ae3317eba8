/*
 * Holds references to two PreviewViewPager pagers and two LinearLayout containers inside a
 * LinearLayout root. inflate builds the tree and hands it to bind, which finds the four ids in
 * order and returns an instance only when all are present, otherwise throwing with the first
 * missing id.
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
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Binding for vh_product_funding_main.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductFundingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotViewPager;

  /**
   * fundmainViewPager and pager come from different ids, and a view has a single id, so they are
   * two separate pagers.
   */
  @NonNull
  public final PreviewViewPager fundmainViewPager;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final PreviewViewPager pager;

  private VhProductFundingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotViewPager, @NonNull PreviewViewPager fundmainViewPager,
      @NonNull LinearLayout indicator, @NonNull PreviewViewPager pager) {
    this.rootView = rootView;
    this.dotViewPager = dotViewPager;
    this.fundmainViewPager = fundmainViewPager;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductFundingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductFundingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the inflated root for bind, while the
    // parent still picks the layout-param type.
    View root = inflater.inflate(R.layout.vh_product_funding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is dotViewPager, fundmainViewPager, indicator, pager. Example: with indicator and pager
   * both absent, the first two succeed, the break leaves id at R.id.indicator, and pager is never
   * searched.
   */
  @NonNull
  public static VhProductFundingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dotViewPager;
      LinearLayout dotViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dotViewPager == null) {
        break missingId;
      }

      id = R.id.fundmainViewPager;
      PreviewViewPager fundmainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fundmainViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      PreviewViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout itself.
      return new VhProductFundingMainBinding((LinearLayout) rootView, dotViewPager,
          fundmainViewPager, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
