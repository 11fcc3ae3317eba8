/*
 * Binds vh_on_tv_content_list, a FrameLayout root holding one LinearLayout. inflate builds the
 * tree and hands it to bind. bind looks up the LinearLayout and builds the holder, or throws with
 * the full resource name of the missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_on_tv_content_list.xml: a FrameLayout root and the views its callers read.
 */
public final class VhOnTvContentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llOnTvContent;

  private VhOnTvContentListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llOnTvContent) {
    this.rootView = rootView;
    this.llOnTvContent = llOnTvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnTvContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root; layout_ attributes on the XML root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnTvContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.vh_on_tv_content_list, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent set to true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnTvContentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llOnTvContent;
      // A view with this id that is not a LinearLayout fails at this assignment with
      // ClassCastException.
      LinearLayout llOnTvContent = ViewBindings.findChildViewById(rootView, id);
      if (llOnTvContent == null) {
        break missingId;
      }

      return new VhOnTvContentListBinding((FrameLayout) rootView, llOnTvContent);
    }
    // The message takes the form package:id/llOnTvContent, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
