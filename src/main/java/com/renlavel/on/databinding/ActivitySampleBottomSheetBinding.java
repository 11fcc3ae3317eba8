/*
 * Binds the activity_sample_bottom_sheet layout, a CoordinatorLayout root with four required
 * children, to one object that holds them as typed fields. The inflate methods build the tree and
 * hand its root to bind. bind looks up the children in a fixed order and fails on the first one
 * absent. Otherwise it passes them, with the cast root, to the private constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.BottomMallLayout;

public final class ActivitySampleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomMallLayout bottomMallLayout;

  @NonNull
  public final Button buttonOfLotteMalls;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final FrameLayout dimView;

  private ActivitySampleBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomMallLayout bottomMallLayout, @NonNull Button buttonOfLotteMalls,
      @NonNull RecyclerView content, @NonNull FrameLayout dimView) {
    this.rootView = rootView;
    this.bottomMallLayout = bottomMallLayout;
    this.buttonOfLotteMalls = buttonOfLotteMalls;
    this.content = content;
    this.dimView = dimView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the new root, so
    // false is always passed and bind always gets the layout's own root. Adding by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sample_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: if both content and dimView are absent, content is
      // named because it is checked first.
      id = R.id.bottomMallLayout;
      BottomMallLayout bottomMallLayout = (BottomMallLayout) rootView.findViewById(id);
      if (bottomMallLayout == null) {
        break missingId;
      }

      id = R.id.buttonOfLotteMalls;
      Button buttonOfLotteMalls = (Button) rootView.findViewById(id);
      if (buttonOfLotteMalls == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = (RecyclerView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dimView;
      FrameLayout dimView = (FrameLayout) rootView.findViewById(id);
      if (dimView == null) {
        break missingId;
      }

      return new ActivitySampleBottomSheetBinding((CoordinatorLayout) rootView, bottomMallLayout,
          buttonOfLotteMalls, content, dimView);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
