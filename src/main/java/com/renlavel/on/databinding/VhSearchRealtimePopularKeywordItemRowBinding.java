/*
 * Gives typed access to one row of the vh_search_realtime_popular_keyword_item_row layout: an
 * icon, a keyword text and a rank text inside a ConstraintLayout. Rows are built through inflate,
 * which passes the inflated tree to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class VhSearchRealtimePopularKeywordItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvRank;

  private VhSearchRealtimePopularKeywordItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvKeyword, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvKeyword = tvKeyword;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching, when asked, happens through the
    // explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.vh_search_realtime_popular_keyword_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always leaves it pointing at the view that
    // failed. If imgIcon and tvKeyword resolve but tvRank does not, the message names tvRank.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextView tvKeyword = (TextView) rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new VhSearchRealtimePopularKeywordItemRowBinding((ConstraintLayout) rootView, imgIcon,
          tvKeyword, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
