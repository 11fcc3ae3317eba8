/*
 * Inflates vh_velrito_grade_popup_item, or accepts an already inflated tree, and binds its one
 * TextView and two plain Views by id, throwing with the name of the first id it cannot find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Typed access to the three views of R.layout.vh_velrito_grade_popup_item. None can be null once
 * constructed.
 */
public final class VhVelritoGradePopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final View rightLineView;

  /**
   * Private; bind is the only caller, so every argument is already non-null.
   */
  private VhVelritoGradePopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradeTextView, @NonNull View leftLineView, @NonNull View rightLineView) {
    this.rootView = rootView;
    this.gradeTextView = gradeTextView;
    this.leftLineView = leftLineView;
    this.rightLineView = rightLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoGradePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the row, not parent, is returned; a true attachToParent then
   * adds it, and needs a non-null parent.
   */
  @NonNull
  public static VhVelritoGradePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_velrito_grade_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoGradePopupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order gradeTextView, leftLineView, rightLineView. If only rightLineView
    // is absent, the first two succeed, id holds R.id.rightLineView at the break, and the message
    // names it.
    missingId: {
      id = R.id.gradeTextView;
      TextView gradeTextView = rootView.findViewById(id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.leftLineView;
      View leftLineView = rootView.findViewById(id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.rightLineView;
      View rightLineView = rootView.findViewById(id);
      if (rightLineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three lookups pass.
      return new VhVelritoGradePopupItemBinding((ConstraintLayout) rootView, gradeTextView,
          leftLineView, rightLineView);
    }
    // Converts the numeric id to its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
