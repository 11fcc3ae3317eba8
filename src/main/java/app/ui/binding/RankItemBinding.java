/*
 * Binds an already inflated view tree whose RelativeLayout root holds a ConstraintLayout, an
 * ImageView and two TextViews. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up the children in field order, throws on the
 * first one missing, and fills rootContainer with the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItemTextRankFlag;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvItemSoldOut;

  @NonNull
  public final TextView tvItemTextRankFlag;

  public RankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clItemTextRankFlag, @NonNull ImageView ivItemImage,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvItemSoldOut,
      @NonNull TextView tvItemTextRankFlag) {
    this.rootView = rootView;
    this.clItemTextRankFlag = clItemTextRankFlag;
    this.ivItemImage = ivItemImage;
    this.rootContainer = rootContainer;
    this.tvItemSoldOut = tvItemSoldOut;
    this.tvItemTextRankFlag = tvItemTextRankFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.clItemTextRankFlag;
      ConstraintLayout clItemTextRankFlag = ViewBindings.findChildViewById(rootView, id);
      if (clItemTextRankFlag == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // This cast runs after the first two lookups and before the last two, so a root of any other
      // type throws ClassCastException here and tvItemSoldOut and tvItemTextRankFlag are never
      // looked up.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvItemSoldOut;
      TextView tvItemSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSoldOut == null) {
        break missingId;
      }

      id = R.id.tvItemTextRankFlag;
      TextView tvItemTextRankFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTextRankFlag == null) {
        break missingId;
      }

      return new RankItemBinding((RelativeLayout) rootView, clItemTextRankFlag, ivItemImage,
          rootContainer, tvItemSoldOut, tvItemTextRankFlag);
    }
    // Reached only via a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
