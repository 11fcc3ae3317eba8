/*
 * Exposes the views of the collapsed_rank_item row: two text views for the keyword and its rank,
 * two image views, and a delta text. Instances come from the inflate overloads or from bind on an
 * existing root. bind resolves each child by id in a fixed order and stops at the first missing
 * one with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for collapsed_rank_item.xml: a LinearLayout root and the views its callers read.
 */
public final class CollapsedRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keywordNameText;

  @NonNull
  public final TextView keywordRankTextView;

  @NonNull
  public final ImageView newRankIcon;

  @NonNull
  public final ImageView rankChangeIcon;

  @NonNull
  public final TextView rankDeltaText;

  /**
   * Holds exactly what it is given. The non-null promise on the fields rests on bind, not on this
   * constructor.
   */
  public CollapsedRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keywordNameText,
      @NonNull TextView keywordRankTextView, @NonNull ImageView newRankIcon,
      @NonNull ImageView rankChangeIcon, @NonNull TextView rankDeltaText) {
    this.rootView = rootView;
    this.keywordNameText = keywordNameText;
    this.keywordRankTextView = keywordRankTextView;
    this.newRankIcon = newRankIcon;
    this.rankChangeIcon = rankChangeIcon;
    this.rankDeltaText = rankDeltaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the row root is returned on its own.
   */
  @NonNull
  public static CollapsedRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, which keeps the return value the row root. Forwarding true
    // would return the parent.
    View root = inflater.inflate(R.layout.collapsed_rank_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is set before each search, a missing rankChangeIcon leaves id at
      // R.id.rankChangeIcon, and rankDeltaText is never searched.
      id = R.id.keywordNameText;
      TextView keywordNameText = ViewBindings.findChildViewById(rootView, id);
      if (keywordNameText == null) {
        break missingId;
      }

      id = R.id.keywordRankTextView;
      TextView keywordRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (keywordRankTextView == null) {
        break missingId;
      }

      id = R.id.newRankIcon;
      // Both image lookups are cast to ImageView on assignment, so a view of another type under
      // either id throws ClassCastException here.
      ImageView newRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (newRankIcon == null) {
        break missingId;
      }

      id = R.id.rankChangeIcon;
      ImageView rankChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeIcon == null) {
        break missingId;
      }

      id = R.id.rankDeltaText;
      TextView rankDeltaText = ViewBindings.findChildViewById(rootView, id);
      if (rankDeltaText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails at this point.
      return new CollapsedRankItemBinding((LinearLayout) rootView, keywordNameText,
          keywordRankTextView, newRankIcon, rankChangeIcon, rankDeltaText);
    }
    // Resolves the remaining id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
