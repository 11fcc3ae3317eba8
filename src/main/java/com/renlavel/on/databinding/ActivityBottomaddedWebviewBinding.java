/*
 * Exposes seven views of the activity_bottomadded_webview layout on a ConstraintLayout root, one
 * of them an included layout wrapped in its own binding class. inflate creates the tree and passes
 * its root to bind, which checks each id in order. The binding is built only when every lookup
 * succeeds. Otherwise the first missing id is reported in a NullPointerException.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renlavel.on.R;
import com.renlavel.on.main.tutorial.TutorialIndicator;
import com.renlavel.on.main.view.BottomTapBarView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.ui.widget.ScrollObserverWebView;

public final class ActivityBottomaddedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  /**
   * Holds a binding object rather than the View itself. bind creates it with
   * ViewOrderPageLoadingBinding.bind on the view found under R.id.orderPagerLoadingView.
   */
  @NonNull
  public final ViewOrderPageLoadingBinding orderPagerLoadingView;

  @NonNull
  public final RelativeLayout tutorialContainer;

  @NonNull
  public final TutorialIndicator tutorialIndicator;

  @NonNull
  public final ViewPager tutorialViewPager;

  @NonNull
  public final BottomTapBarView viewBottomTapBar;

  @NonNull
  public final ScrollObserverWebView wvWeb;

  private ActivityBottomaddedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LotteLoadingProgressView loadingProgress,
      @NonNull ViewOrderPageLoadingBinding orderPagerLoadingView,
      @NonNull RelativeLayout tutorialContainer, @NonNull TutorialIndicator tutorialIndicator,
      @NonNull ViewPager tutorialViewPager, @NonNull BottomTapBarView viewBottomTapBar,
      @NonNull ScrollObserverWebView wvWeb) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.orderPagerLoadingView = orderPagerLoadingView;
    this.tutorialContainer = tutorialContainer;
    this.tutorialIndicator = tutorialIndicator;
    this.tutorialViewPager = tutorialViewPager;
    this.viewBottomTapBar = viewBottomTapBar;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomaddedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomaddedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_bottomadded_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomaddedWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any null lookup leaves the block with id naming that view. Views listed after it are not
    // searched, so the exception reports only the first gap.
    missingId: {
      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.orderPagerLoadingView;
      // Kept as a plain View because this step only checks that the include exists. The typed
      // wrapping is left to the call two lines down.
      View orderPagerLoadingView = rootView.findViewById(id);
      if (orderPagerLoadingView == null) {
        break missingId;
      }
      // Wraps the included view before the remaining lookups. Its result, not the raw View, is
      // what reaches the constructor and the orderPagerLoadingView field.
      ViewOrderPageLoadingBinding binding_orderPagerLoadingView = ViewOrderPageLoadingBinding.bind(orderPagerLoadingView);

      id = R.id.tutorialContainer;
      RelativeLayout tutorialContainer = rootView.findViewById(id);
      if (tutorialContainer == null) {
        break missingId;
      }

      id = R.id.tutorialIndicator;
      TutorialIndicator tutorialIndicator = rootView.findViewById(id);
      if (tutorialIndicator == null) {
        break missingId;
      }

      id = R.id.tutorialViewPager;
      ViewPager tutorialViewPager = rootView.findViewById(id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      id = R.id.viewBottomTapBar;
      BottomTapBarView viewBottomTapBar = rootView.findViewById(id);
      if (viewBottomTapBar == null) {
        break missingId;
      }

      id = R.id.wvWeb;
      ScrollObserverWebView wvWeb = rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      return new ActivityBottomaddedWebviewBinding((ConstraintLayout) rootView, loadingProgress,
          binding_orderPagerLoadingView, tutorialContainer, tutorialIndicator, tutorialViewPager,
          viewBottomTapBar, wvWeb);
    }
    // id is the last one assigned. For example, it is R.id.tutorialViewPager if that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
