/*
 * Binds the activity_imagebanner_allview layout: a close-button image, a RecyclerView list and a
 * title text under a root RelativeLayout, which is also exposed as imageAllViewLayout. inflate
 * builds the view tree and passes its root to bind. bind looks up the three children by id in
 * order and constructs the binding only when all of them are found; otherwise it throws, naming
 * the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * The constructor is private, so instances come only from bind, which guarantees each final field
 * is non-null.
 */
public final class ActivityImagebannerAllviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageAllViewLayout;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final TextView tvTitle;

  private ActivityImagebannerAllviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageAllViewLayout, @NonNull ImageView ivCloseBtn,
      @NonNull RecyclerView rvImgList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageAllViewLayout = imageAllViewLayout;
    this.ivCloseBtn = ivCloseBtn;
    this.rvImgList = rvImgList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagebannerAllviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagebannerAllviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imagebanner_allview, parent, false);
    // The inflater above never attaches; attaching is done here by hand, and a true flag requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagebannerAllviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root doubles as imageAllViewLayout, so this field and getRoot return the same object.
      // A root that is not a RelativeLayout throws ClassCastException before any lookup.
      RelativeLayout imageAllViewLayout = (RelativeLayout) rootView;

      // Example: if ivCloseBtn is found but rvImgList is not, id holds R.id.rvImgList at the break
      // and that name is reported; tvTitle is never checked.
      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView rvImgList = rootView.findViewById(id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityImagebannerAllviewBinding((RelativeLayout) rootView, imageAllViewLayout,
          ivCloseBtn, rvImgList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
