/*
 * Wraps the views of the activity_sample_base_detail layout in one object, so callers reach them
 * as typed fields instead of looking each one up. Either inflate method builds the view tree and
 * hands its root to bind. bind finds each required child by ID, casts it, and passes them all to
 * the private constructor. bind can also be called directly on a tree that is already inflated.
 * Each field is set once in the constructor and never reassigned, so a binding stays tied to the
 * tree it was made from.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beltevik.sdk.viewer.view.FyuseView;
import com.renlavel.on.R;
import com.renlavel.on.sample.product.detail.SampleProductDetailView;

public final class ActivitySampleBaseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final FyuseView remoteFyuseView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout topImageLayout;

  @NonNull
  public final SampleProductDetailView viewProductDetailBottom;

  @NonNull
  public final SampleProductDetailView viewProductDetailTop;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ActivitySampleBaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageMain,
      @NonNull FyuseView remoteFyuseView, @NonNull ScrollView scrollView,
      @NonNull FrameLayout topImageLayout, @NonNull SampleProductDetailView viewProductDetailBottom,
      @NonNull SampleProductDetailView viewProductDetailTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageMain = imageMain;
    this.remoteFyuseView = remoteFyuseView;
    this.scrollView = scrollView;
    this.topImageLayout = topImageLayout;
    this.viewProductDetailBottom = viewProductDetailBottom;
    this.viewProductDetailTop = viewProductDetailTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout params, and false keeps the
    // inflater from attaching. Attaching is done on the next line, and only when asked, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_sample_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBaseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageMain;
      ImageView imageMain = (ImageView) rootView.findViewById(id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.remoteFyuseView;
      FyuseView remoteFyuseView = (FyuseView) rootView.findViewById(id);
      if (remoteFyuseView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topImageLayout;
      FrameLayout topImageLayout = (FrameLayout) rootView.findViewById(id);
      if (topImageLayout == null) {
        break missingId;
      }

      id = R.id.viewProductDetailBottom;
      SampleProductDetailView viewProductDetailBottom =
          (SampleProductDetailView) rootView.findViewById(id);
      if (viewProductDetailBottom == null) {
        break missingId;
      }

      id = R.id.viewProductDetailTop;
      SampleProductDetailView viewProductDetailTop =
          (SampleProductDetailView) rootView.findViewById(id);
      if (viewProductDetailTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when all children were found.
      return new ActivitySampleBaseDetailBinding((ConstraintLayout) rootView, contentLayout,
          imageMain, remoteFyuseView, scrollView, topImageLayout, viewProductDetailBottom,
          viewProductDetailTop, webView);
    }
    // id still holds the ID set just before the failing lookup. If contentLayout is found but
    // imageMain is not, id is R.id.imageMain and the message ends with its resource name in
    // package:id/imageMain form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
