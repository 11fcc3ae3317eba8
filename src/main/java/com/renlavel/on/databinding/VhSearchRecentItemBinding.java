/*
 * Maps the vh_search_recent_item layout into a binding holding the recentSearchView list and the
 * tvDeleteAll, tvNoHistory and tvRecentKeywordTitle text views under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks each view up by id and refuses to build a binding if
 * any is missing, throwing with that view's resource name instead.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchRecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recentSearchView;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvRecentKeywordTitle;

  private VhSearchRecentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recentSearchView, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvNoHistory, @NonNull TextView tvRecentKeywordTitle) {
    this.rootView = rootView;
    this.recentSearchView = recentSearchView;
    this.tvDeleteAll = tvDeleteAll;
    this.tvNoHistory = tvNoHistory;
    this.tvRecentKeywordTitle = tvRecentKeywordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false and the root is added afterwards. This
    // keeps bind working on the layout's own root rather than on parent, which the inflater
    // returns when it attaches. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRecentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. The order matters
    // only for which missing view is reported when several are absent.
    missingId: {
      id = R.id.recentSearchView;
      RecyclerView recentSearchView = (RecyclerView) rootView.findViewById(id);
      if (recentSearchView == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      TextView tvDeleteAll = (TextView) rootView.findViewById(id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvNoHistory;
      TextView tvNoHistory = (TextView) rootView.findViewById(id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tvRecentKeywordTitle;
      TextView tvRecentKeywordTitle = (TextView) rootView.findViewById(id);
      if (tvRecentKeywordTitle == null) {
        break missingId;
      }

      // All four children are known to be non-null here. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new VhSearchRecentItemBinding((ConstraintLayout) rootView, recentSearchView, tvDeleteAll,
          tvNoHistory, tvRecentKeywordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
