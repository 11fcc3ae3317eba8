/*
 * Binds the vh_keyword_expand_item layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the one required child and either returns an instance or throws.
 * The root ConstraintLayout is exposed twice, as getRoot and as keywordItemContainer.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.TabExtendTextView;

public final class VhKeywordExpandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout keywordItemContainer;

  @NonNull
  public final TabExtendTextView tvKeywordItem;

  private VhKeywordExpandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout keywordItemContainer, @NonNull TabExtendTextView tvKeywordItem) {
    this.rootView = rootView;
    this.keywordItemContainer = keywordItemContainer;
    this.tvKeywordItem = tvKeywordItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhKeywordExpandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhKeywordExpandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params. Attaching, if
    // asked, happens next, and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_keyword_expand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhKeywordExpandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any id
      // is checked.
      ConstraintLayout keywordItemContainer = (ConstraintLayout) rootView;

      id = R.id.tvKeywordItem;
      TabExtendTextView tvKeywordItem = rootView.findViewById(id);
      if (tvKeywordItem == null) {
        break missingId;
      }

      return new VhKeywordExpandItemBinding((ConstraintLayout) rootView, keywordItemContainer,
          tvKeywordItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
