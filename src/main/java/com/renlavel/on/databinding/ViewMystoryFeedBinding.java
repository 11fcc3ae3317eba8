/*
 * Wraps the view_mystory_feed layout, a LinearLayout holding one image view and four text views.
 * Callers get an instance through either inflate overload or through bind on an existing view.
 * Lookups run in a fixed order and stop at the first absent id, so a returned binding has all five
 * children resolved.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_mystory_feed.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewMystoryFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewMystoryFeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMallLogo,
      @NonNull TextView tvContent, @NonNull TextView tvMall, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMallLogo = ivMallLogo;
    this.tvContent = tvContent;
    this.tvMall = tvMall;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMystoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so its layout_width
    // and layout_height attributes take effect only once some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMystoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned View is the layout root; adding it to the parent
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_mystory_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMystoryFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if, say, both tvMall and tvTitle are absent, the
      // exception names tvMall because it is checked first.
      id = R.id.ivMallLogo;
      // findChildViewById is generic, so a view with this id that is not an ImageView causes a
      // ClassCastException on this assignment rather than a null result.
      ImageView ivMallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMallLogo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMystoryFeedBinding((LinearLayout) rootView, ivMallLogo, tvContent, tvMall,
          tvTime, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvTime gives a
    // message ending in ":id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
