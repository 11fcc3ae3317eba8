/*
 * Binds the vh_collapse_keyword_item layout, a ConstraintLayout root with one image, four text
 * views and a LinearLayout, to typed final fields. The inflate overloads produce the tree and pass
 * its root to bind, which looks up all six ids in order, throws with the name of the first one
 * missing, and otherwise builds the binding with the root cast to ConstraintLayout.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/** A ViewBinding implementation for [vh_collapse_keyword_item]. */
public final class VhCollapseKeywordItemBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Every public field is found under an id of the same name; bind assigns each result straight to
   * the declared type, so the layout must use these classes or bind throws ClassCastException.
   */
  @NonNull public final ImageView keywordDeltaImageView;

  @NonNull public final TextView keywordDeltaTextView;

  @NonNull public final TextView keywordNewTextView;

  @NonNull public final TextView keywordRankTextView;

  @NonNull public final TextView keywordTextView;

  @NonNull public final LinearLayout rankContainer;

  private VhCollapseKeywordItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView keywordDeltaImageView,
      @NonNull TextView keywordDeltaTextView,
      @NonNull TextView keywordNewTextView,
      @NonNull TextView keywordRankTextView,
      @NonNull TextView keywordTextView,
      @NonNull LinearLayout rankContainer) {
    this.rootView = rootView;
    this.keywordDeltaImageView = keywordDeltaImageView;
    this.keywordDeltaTextView = keywordDeltaTextView;
    this.keywordNewTextView = keywordNewTextView;
    this.keywordRankTextView = keywordRankTextView;
    this.keywordTextView = keywordTextView;
    this.rankContainer = rankContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCollapseKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it has no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCollapseKeywordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is kept out of the inflater and done
    // below.
    View root = inflater.inflate(R.layout.vh_collapse_keyword_item, parent, false);
    // A true flag needs a non-null parent, since addView runs on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCollapseKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the failing id and no later
    // view is searched.
    missingId: {
      id = R.id.keywordDeltaImageView;
      ImageView keywordDeltaImageView = rootView.findViewById(id);
      if (keywordDeltaImageView == null) {
        break missingId;
      }

      id = R.id.keywordDeltaTextView;
      TextView keywordDeltaTextView = rootView.findViewById(id);
      if (keywordDeltaTextView == null) {
        break missingId;
      }

      id = R.id.keywordNewTextView;
      TextView keywordNewTextView = rootView.findViewById(id);
      if (keywordNewTextView == null) {
        break missingId;
      }

      id = R.id.keywordRankTextView;
      TextView keywordRankTextView = rootView.findViewById(id);
      if (keywordRankTextView == null) {
        break missingId;
      }

      id = R.id.keywordTextView;
      TextView keywordTextView = rootView.findViewById(id);
      if (keywordTextView == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      LinearLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      // The root is cast after all six lookups succeed, so a root that is not a ConstraintLayout
      // surfaces here as ClassCastException.
      return new VhCollapseKeywordItemBinding(
          (ConstraintLayout) rootView,
          keywordDeltaImageView,
          keywordDeltaTextView,
          keywordNewTextView,
          keywordRankTextView,
          keywordTextView,
          rankContainer);
    }
    // Example: if rankContainer alone is missing, the five text and image lookups pass, id is left
    // at R.id.rankContainer, and its package:id/rankContainer name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
