/*
 * Binds the vh_new_more_button layout: bind finds three child views by id, takes the root itself
 * as clSeeMore, and hands all four to the private constructor, which the public fields and getRoot
 * then expose. inflate creates the view, adds it to a parent only when asked and delegates to
 * bind. The first required id that cannot be found stops bind with a NullPointerException naming
 * it.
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

public final class VhNewMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  /**
   * The same object getRoot returns; bind takes it from the root rather than by id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clSeeMore;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout moreLayout;

  private VhNewMoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull ConstraintLayout clSeeMore, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout moreLayout) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clSeeMore = clSeeMore;
    this.iconImageView = iconImageView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; adding happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_new_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewMoreButtonBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // This cast follows the btnMore check, so a root lacking btnMore reports that id first;
      // otherwise a root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout clSeeMore = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      ConstraintLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clSeeMore, so both fields refer to one view.
      return new VhNewMoreButtonBinding((ConstraintLayout) rootView, btnMore, clSeeMore,
          iconImageView, moreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
