/*
 * Gives the map detail screen its views: the map, a looping pager with its dot indicator, the
 * loading progress, the empty-state layout and the close, refresh and current-location controls.
 * Both inflate calls build the tree unattached and pass the root to bind. bind looks the nine
 * views up in a fixed order and either builds the binding or throws with the first missing id.
 * Every field is final and set once in the private constructor, so a binding never holds a null
 * view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import net.daum.mf.map.api.MapView;

/**
 * Binding for activity_detail_mapview.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ActivityDetailMapviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoneData;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final MapView mapView;

  /**
   * Binding does not link this to viewPager; it draws no dots until a caller passes the pager to
   * setViewPager.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final TextView tvMapHere;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Typed as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View vBottomGradient;

  /**
   * Because this is a LoopViewPager, getAdapter and getCurrentItem give the adapter set on it and
   * real positions, not the looping wrapper's.
   */
  @NonNull
  public final LoopViewPager viewPager;

  private ActivityDetailMapviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoneData,
      @NonNull LotteLoadingProgressView loadingProgress, @NonNull MapView mapView,
      @NonNull CirclePageIndicator pageIndicator, @NonNull TextView tvMapHere,
      @NonNull TextView tvRefresh, @NonNull View vBottomGradient,
      @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llNoneData = llNoneData;
    this.loadingProgress = loadingProgress;
    this.mapView = mapView;
    this.pageIndicator = pageIndicator;
    this.tvMapHere = tvMapHere;
    this.tvRefresh = tvRefresh;
    this.vBottomGradient = vBottomGradient;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailMapviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when requested, attaching is done on the next
    // lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail_mapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailMapviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss, so later views are never checked, and id still holds the
    // failing lookup's id when the block is left.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llNoneData;
      LinearLayout llNoneData = ViewBindings.findChildViewById(rootView, id);
      if (llNoneData == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view branch.
      LotteLoadingProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvMapHere;
      TextView tvMapHere = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHere == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.vBottomGradient;
      View vBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (vBottomGradient == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityDetailMapviewBinding((ConstraintLayout) rootView, ivClose, llNoneData,
          loadingProgress, mapView, pageIndicator, tvMapHere, tvRefresh, vBottomGradient,
          viewPager);
    }
    // Gives the full resource name of the missing view, so the message points at the layout entry
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
