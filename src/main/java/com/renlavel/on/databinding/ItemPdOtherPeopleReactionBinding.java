/*
 * Wraps item_pd_other_people_reaction. bind finds five child views by id (a centre
 * ConstraintLayout, two plain background Views, a close ImageView and a TextView) and stores them
 * with the root so callers reach them as fields. inflate creates the layout and feeds its root to
 * bind, while bind alone serves a root that already exists. Lookups run in field order and stop at
 * the first one that is absent.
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

public final class ItemPdOtherPeopleReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerBgView;

  @NonNull
  public final View leftBgView;

  @NonNull
  public final ImageView otherPeopleCloseImageView;

  @NonNull
  public final TextView otherPeopleTextView;

  @NonNull
  public final View rightBgView;

  private ItemPdOtherPeopleReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerBgView, @NonNull View leftBgView,
      @NonNull ImageView otherPeopleCloseImageView, @NonNull TextView otherPeopleTextView,
      @NonNull View rightBgView) {
    this.rootView = rootView;
    this.centerBgView = centerBgView;
    this.leftBgView = leftBgView;
    this.otherPeopleCloseImageView = otherPeopleCloseImageView;
    this.otherPeopleTextView = otherPeopleTextView;
    this.rightBgView = rightBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdOtherPeopleReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved from any parent and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdOtherPeopleReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attachToRoot false keeps the inflater
    // from adding the view. The addView below adds it only on request.
    View root = inflater.inflate(R.layout.item_pd_other_people_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdOtherPeopleReactionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: every null lookup breaks out with id still
    // set to that view's id. For example, if leftBgView is absent, id equals R.id.leftBgView and
    // the three later lookups never run.
    missingId: {
      id = R.id.centerBgView;
      ConstraintLayout centerBgView = rootView.findViewById(id);
      if (centerBgView == null) {
        break missingId;
      }

      id = R.id.leftBgView;
      View leftBgView = rootView.findViewById(id);
      if (leftBgView == null) {
        break missingId;
      }

      id = R.id.otherPeopleCloseImageView;
      ImageView otherPeopleCloseImageView = rootView.findViewById(id);
      if (otherPeopleCloseImageView == null) {
        break missingId;
      }

      id = R.id.otherPeopleTextView;
      TextView otherPeopleTextView = rootView.findViewById(id);
      if (otherPeopleTextView == null) {
        break missingId;
      }

      id = R.id.rightBgView;
      View rightBgView = rootView.findViewById(id);
      if (rightBgView == null) {
        break missingId;
      }

      return new ItemPdOtherPeopleReactionBinding((ConstraintLayout) rootView, centerBgView,
          leftBgView, otherPeopleCloseImageView, otherPeopleTextView, rightBgView);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
