/*
 * Wraps the vh_keyword_item layout so callers reach its TabTextView through a field instead of a
 * lookup. Either inflate overload builds the tree and passes the root to bind, which checks for
 * tvKeywordItem and then builds the instance. The root doubles as keywordItemContainer.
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
import com.renlavel.on.ui.recyclerview.TabTextView;

public final class VhKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout keywordItemContainer;

  @NonNull
  public final TabTextView tvKeywordItem;

  private VhKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout keywordItemContainer, @NonNull TabTextView tvKeywordItem) {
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
  public static VhKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhKeywordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout keywordItemContainer = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants. A null result means no view in the
      // tree has this id, and the break sends control past the return to the throw.
      id = R.id.tvKeywordItem;
      TabTextView tvKeywordItem = rootView.findViewById(id);
      if (tvKeywordItem == null) {
        break missingId;
      }

      return new VhKeywordItemBinding((ConstraintLayout) rootView, keywordItemContainer,
          tvKeywordItem);
    }
    // id still holds the last id tried, so the message names the missing view, for example a name
    // ending in id/tvKeywordItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
