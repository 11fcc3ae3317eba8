/*
 * Binds the vh_search_realtime_popular_keyword_item layout, a ConstraintLayout root holding one
 * RecyclerView. bind finds that list by id and throws with its resource name when it is absent, so
 * the binding exists only when the list does.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchRealtimePopularKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private VhSearchRealtimePopularKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by hand below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_search_realtime_popular_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns or exits with id set to recyclerView's id for
    // the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VhSearchRealtimePopularKeywordItemBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // The id is turned into its qualified resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
