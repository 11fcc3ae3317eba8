/*
 * Binds the activity_basewebview layout and exposes its bottom tap bar and web view as fields
 * beside the CoordinatorLayout root. inflate creates the view tree and hands it to bind. bind
 * finds both views by id before calling the private constructor, so a binding never holds a null
 * view reference.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.main.view.BottomTapBarView;

public final class ActivityBasewebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomTapBarView viewBottomTapBar;

  @NonNull
  public final WebView wvWeb;

  private ActivityBasewebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomTapBarView viewBottomTapBar, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.viewBottomTapBar = viewBottomTapBar;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasewebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasewebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_basewebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasewebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // If the tap bar is missing, the block is left before wvWeb is searched, so the exception
    // names only the first absent view.
    missingId: {
      id = R.id.viewBottomTapBar;
      BottomTapBarView viewBottomTapBar = rootView.findViewById(id);
      if (viewBottomTapBar == null) {
        break missingId;
      }

      id = R.id.wvWeb;
      WebView wvWeb = rootView.findViewById(id);
      if (wvWeb == null) {
        break missingId;
      }

      return new ActivityBasewebviewBinding((CoordinatorLayout) rootView, viewBottomTapBar, wvWeb);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
