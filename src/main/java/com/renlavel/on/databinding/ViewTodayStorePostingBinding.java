/*
 * Binds view_today_store_posting, a FrameLayout root holding a background ImageView and a
 * PreviewViewPager, to typed fields. Each inflate call ends in bind, which returns a binding only
 * after both children are found by id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Binding for view_today_store_posting.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewTodayStorePostingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPostingBg;

  /**
   * Declared as the app's PreviewViewPager, so the view with this id in the layout must be one; a
   * different class fails with a ClassCastException in bind.
   */
  @NonNull
  public final PreviewViewPager previewViewPager;

  private ViewTodayStorePostingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPostingBg,
      @NonNull PreviewViewPager previewViewPager) {
    this.rootView = rootView;
    this.ivPostingBg = ivPostingBg;
    this.previewViewPager = previewViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayStorePostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation; the addView that attaches the root
   * happens only when attachToParent is true.
   */
  @NonNull
  public static ViewTodayStorePostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_today_store_posting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivPostingBg before previewViewPager and throws on the first missing one with its
   * resource name; the root must be a FrameLayout for the final cast.
   */
  @NonNull
  public static ViewTodayStorePostingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPostingBg;
      ImageView ivPostingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostingBg == null) {
        break missingId;
      }

      id = R.id.previewViewPager;
      PreviewViewPager previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      return new ViewTodayStorePostingBinding((FrameLayout) rootView, ivPostingBg,
          previewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
