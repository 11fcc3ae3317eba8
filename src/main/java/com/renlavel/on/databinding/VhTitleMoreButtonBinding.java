/*
 * Binds the vh_title_more_button layout: a ConstraintLayout root that holds a TextView button and
 * an arrow ImageView. inflate produces the tree and hands it to bind, which looks up those two
 * children by ID and throws a NullPointerException naming the first one it does not find.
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

public final class VhTitleMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clSeeMore;

  @NonNull
  public final ImageView imgArrow;

  private VhTitleMoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull ConstraintLayout clSeeMore, @NonNull ImageView imgArrow) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clSeeMore = clSeeMore;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTitleMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTitleMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_title_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTitleMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // No lookup or null check is done for clSeeMore; the root is cast and used directly, so this
      // step can never reach the error path.
      ConstraintLayout clSeeMore = (ConstraintLayout) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      // rootView and clSeeMore are passed as the same instance.
      return new VhTitleMoreButtonBinding((ConstraintLayout) rootView, btnMore, clSeeMore,
          imgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
