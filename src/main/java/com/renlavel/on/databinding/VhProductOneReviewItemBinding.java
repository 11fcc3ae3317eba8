/*
 * Wraps an inflated review-item layout whose root is a CardView, exposing the card, image and text
 * children as final fields. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an existing view tree to bind directly. bind looks
 * each child up by ID once, so later access needs no tree search, and a missing child makes it
 * throw instead of returning a partial binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhProductOneReviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final CardView llProfile;

  @NonNull
  public final ImageView profileImgItem;

  @NonNull
  public final TextView tvItemMenssion;

  private VhProductOneReviewItemBinding(@NonNull CardView rootView, @NonNull CardView imageLayout,
      @NonNull CardView llProfile, @NonNull ImageView profileImgItem,
      @NonNull TextView tvItemMenssion) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.llProfile = llProfile;
    this.profileImgItem = profileImgItem;
    this.tvItemMenssion = tvItemMenssion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductOneReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductOneReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_product_one_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductOneReviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, before the remaining lookups, so a root that is
      // not a CardView raises ClassCastException even if later IDs are also missing.
      CardView llProfile = (CardView) rootView;

      id = R.id.profileImgItem;
      ImageView profileImgItem = rootView.findViewById(id);
      if (profileImgItem == null) {
        break missingId;
      }

      id = R.id.tvItemMenssion;
      TextView tvItemMenssion = rootView.findViewById(id);
      if (tvItemMenssion == null) {
        break missingId;
      }

      return new VhProductOneReviewItemBinding((CardView) rootView, imageLayout, llProfile,
          profileImgItem, tvItemMenssion);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order: with imageLayout found but profileImgItem absent, it names profileImgItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
