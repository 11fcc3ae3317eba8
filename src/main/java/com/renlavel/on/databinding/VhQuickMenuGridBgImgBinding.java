/*
 * Wraps a view tree whose root is a FrameLayout and exposes four required children of it: an
 * ImageView, a plain View, a FrameLayout and a RecyclerView. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a tree they
 * already hold. bind looks up each child in the same order as the fields and fails fast with the
 * name of the first missing id. The constructor is private and only bind calls it, so any instance
 * holds four non-null views.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_quick_menu_grid_bg_img.xml: a FrameLayout root and the views its callers read.
 */
public final class VhQuickMenuGridBgImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMenuGridBgImg;

  @NonNull
  public final View llMenuGridBgImgScrollBarView;

  @NonNull
  public final FrameLayout llMenuGridBgImgScrollView;

  @NonNull
  public final RecyclerView rvMenuGridBgImg;

  private VhQuickMenuGridBgImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMenuGridBgImg, @NonNull View llMenuGridBgImgScrollBarView,
      @NonNull FrameLayout llMenuGridBgImgScrollView, @NonNull RecyclerView rvMenuGridBgImg) {
    this.rootView = rootView;
    this.ivMenuGridBgImg = ivMenuGridBgImg;
    this.llMenuGridBgImgScrollBarView = llMenuGridBgImgScrollBarView;
    this.llMenuGridBgImgScrollView = llMenuGridBgImgScrollView;
    this.rvMenuGridBgImg = rvMenuGridBgImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuickMenuGridBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuickMenuGridBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachToRoot
    // is always false so that inflate returns the item root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.vh_quick_menu_grid_bg_img, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuickMenuGridBgImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMenuGridBgImg;
      ImageView ivMenuGridBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuGridBgImg == null) {
        break missingId;
      }

      id = R.id.llMenuGridBgImgScrollBarView;
      View llMenuGridBgImgScrollBarView = ViewBindings.findChildViewById(rootView, id);
      if (llMenuGridBgImgScrollBarView == null) {
        break missingId;
      }

      id = R.id.llMenuGridBgImgScrollView;
      FrameLayout llMenuGridBgImgScrollView = ViewBindings.findChildViewById(rootView, id);
      if (llMenuGridBgImgScrollView == null) {
        break missingId;
      }

      id = R.id.rvMenuGridBgImg;
      RecyclerView rvMenuGridBgImg = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuGridBgImg == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; a tree with another root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new VhQuickMenuGridBgImgBinding((FrameLayout) rootView, ivMenuGridBgImg,
          llMenuGridBgImgScrollBarView, llMenuGridBgImgScrollView, rvMenuGridBgImg);
    }
    // Example: if only rvMenuGridBgImg is missing, id still holds R.id.rvMenuGridBgImg at the
    // break, so the message ends in id/rvMenuGridBgImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
