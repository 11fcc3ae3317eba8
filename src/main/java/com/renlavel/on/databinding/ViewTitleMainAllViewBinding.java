/*
 * Gives callers typed access to the two text views of an inflated view_title_main_all_view layout,
 * rooted at a LinearLayout. Every inflate path ends in bind, which returns a binding only when
 * both views are found and otherwise throws.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_title_main_all_view.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewTitleMainAllViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrowAllView;

  @NonNull
  public final TextView tvTitleAllView;

  /**
   * Reached only through bind, so both text views are known to be present when a binding exists.
   */
  private ViewTitleMainAllViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrowAllView, @NonNull TextView tvTitleAllView) {
    this.rootView = rootView;
    this.tvArrowAllView = tvArrowAllView;
    this.tvTitleAllView = tvTitleAllView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleMainAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so its layout params apply; attaching, when
   * requested, is a separate addView on that parent.
   */
  @NonNull
  public static ViewTitleMainAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_main_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast at the end fails. The arrow view is checked first,
   * so when both ids are absent the message names tvArrowAllView.
   */
  @NonNull
  public static ViewTitleMainAllViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvArrowAllView;
      TextView tvArrowAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowAllView == null) {
        break missingId;
      }

      id = R.id.tvTitleAllView;
      TextView tvTitleAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAllView == null) {
        break missingId;
      }

      return new ViewTitleMainAllViewBinding((LinearLayout) rootView, tvArrowAllView,
          tvTitleAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
