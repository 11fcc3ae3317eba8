/*
 * Wraps the vh_search_popular_keyword_item layout and exposes its rank icons, rank texts, name and
 * number fields and containers as final fields. The inflate overloads build the tree and pass it
 * to bind. bind looks up each child by id in a fixed order and stops at the first missing one,
 * reporting its resource name in a NullPointerException. A binding is returned only once every
 * required view is found, so none of its fields is null.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchPopularKeywordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView keyRankIcon;

  @NonNull
  public final ImageView keyRankIconNormal;

  /**
   * This is the same object as the root view: bind assigns it from rootView instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout keywordItemMainContainer;

  @NonNull
  public final TextView keywordItemName;

  @NonNull
  public final TextView keywordItemNumber;

  @NonNull
  public final RelativeLayout keywordRank;

  @NonNull
  public final RelativeLayout keywordRankContainer;

  @NonNull
  public final TextView keywordRankNew;

  @NonNull
  public final TextView keywordRankText;

  private VhSearchPopularKeywordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView keyRankIcon, @NonNull ImageView keyRankIconNormal,
      @NonNull RelativeLayout keywordItemMainContainer, @NonNull TextView keywordItemName,
      @NonNull TextView keywordItemNumber, @NonNull RelativeLayout keywordRank,
      @NonNull RelativeLayout keywordRankContainer, @NonNull TextView keywordRankNew,
      @NonNull TextView keywordRankText) {
    this.rootView = rootView;
    this.keyRankIcon = keyRankIcon;
    this.keyRankIconNormal = keyRankIconNormal;
    this.keywordItemMainContainer = keywordItemMainContainer;
    this.keywordItemName = keywordItemName;
    this.keywordItemNumber = keywordItemNumber;
    this.keywordRank = keywordRank;
    this.keywordRankContainer = keywordRankContainer;
    this.keywordRankNew = keywordRankNew;
    this.keywordRankText = keywordRankText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchPopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchPopularKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_search_popular_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchPopularKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still set to the view that was not found. For example, if keyRankIcon exists but
    // keyRankIconNormal does not, the message names keyRankIconNormal.
    missingId: {
      id = R.id.keyRankIcon;
      ImageView keyRankIcon = (ImageView) rootView.findViewById(id);
      if (keyRankIcon == null) {
        break missingId;
      }

      id = R.id.keyRankIconNormal;
      ImageView keyRankIconNormal = (ImageView) rootView.findViewById(id);
      if (keyRankIconNormal == null) {
        break missingId;
      }

      // The root is reused as this container without a findViewById call, so there is nothing to
      // check for null here and id is left unchanged.
      RelativeLayout keywordItemMainContainer = (RelativeLayout) rootView;

      id = R.id.keywordItemName;
      TextView keywordItemName = (TextView) rootView.findViewById(id);
      if (keywordItemName == null) {
        break missingId;
      }

      id = R.id.keywordItemNumber;
      TextView keywordItemNumber = (TextView) rootView.findViewById(id);
      if (keywordItemNumber == null) {
        break missingId;
      }

      id = R.id.keywordRank;
      RelativeLayout keywordRank = (RelativeLayout) rootView.findViewById(id);
      if (keywordRank == null) {
        break missingId;
      }

      id = R.id.keywordRankContainer;
      RelativeLayout keywordRankContainer = (RelativeLayout) rootView.findViewById(id);
      if (keywordRankContainer == null) {
        break missingId;
      }

      id = R.id.keywordRankNew;
      TextView keywordRankNew = (TextView) rootView.findViewById(id);
      if (keywordRankNew == null) {
        break missingId;
      }

      id = R.id.keywordRankText;
      TextView keywordRankText = (TextView) rootView.findViewById(id);
      if (keywordRankText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new VhSearchPopularKeywordItemBinding((RelativeLayout) rootView, keyRankIcon,
          keyRankIconNormal, keywordItemMainContainer, keywordItemName, keywordItemNumber,
          keywordRank, keywordRankContainer, keywordRankNew, keywordRankText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
