/*
 * Binds the layout vh_velrito_inquiry_item: inflate creates the tree, and bind finds five children
 * by id in a fixed order and only then builds the binding with the root cast to ConstraintLayout.
 * A lookup that finds nothing stops the search and ends in a NullPointerException naming that id,
 * so a caller never receives a binding with a null field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Typed access to the views of R.layout.vh_velrito_inquiry_item. Two fields are CharWrapTextView,
 * so the layout must declare that exact type at those ids, or the assignment in bind throws
 * ClassCastException.
 */
public final class VhVelritoInquiryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView answerContentTextView;

  @NonNull
  public final TextView answerTypeTextView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final CharWrapTextView questionTitleTextView;

  @NonNull
  public final ImageView viewDown;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private VhVelritoInquiryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView answerContentTextView, @NonNull TextView answerTypeTextView,
      @NonNull ImageView arrowView, @NonNull CharWrapTextView questionTitleTextView,
      @NonNull ImageView viewDown) {
    this.rootView = rootView;
    this.answerContentTextView = answerContentTextView;
    this.answerTypeTextView = answerTypeTextView;
    this.arrowView = arrowView;
    this.questionTitleTextView = questionTitleTextView;
    this.viewDown = viewDown;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from its layout_ attributes at this
   * point.
   */
  @NonNull
  public static VhVelritoInquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with
   * false, parent only supplies the LayoutParams type.
   */
  @NonNull
  public static VhVelritoInquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the row itself; attaching here would return parent, and
    // bind would search from there.
    View root = inflater.inflate(R.layout.vh_velrito_inquiry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoInquiryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup. Example: if answerContentTextView,
    // answerTypeTextView and arrowView are found but questionTitleTextView is not, the message
    // names R.id.questionTitleTextView and viewDown is not checked.
    missingId: {
      id = R.id.answerContentTextView;
      CharWrapTextView answerContentTextView = rootView.findViewById(id);
      if (answerContentTextView == null) {
        break missingId;
      }

      id = R.id.answerTypeTextView;
      TextView answerTypeTextView = rootView.findViewById(id);
      if (answerTypeTextView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.questionTitleTextView;
      CharWrapTextView questionTitleTextView = rootView.findViewById(id);
      if (questionTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewDown;
      ImageView viewDown = rootView.findViewById(id);
      if (viewDown == null) {
        break missingId;
      }

      // The cast of the root runs only after all five lookups succeed; a different root type
      // throws ClassCastException here.
      return new VhVelritoInquiryItemBinding((ConstraintLayout) rootView, answerContentTextView,
          answerTypeTextView, arrowView, questionTitleTextView, viewDown);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
