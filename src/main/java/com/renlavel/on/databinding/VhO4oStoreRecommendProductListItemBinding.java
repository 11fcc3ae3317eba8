/*
 * Holds typed references to the views of the vh_o4o_store_recommend_product_list_item layout under
 * a ConstraintLayout root: an image inside a CardView, a product-name row and its text, a price
 * text, and two more ImageViews. Each inflate overload ends in bind. bind finds seven views by id
 * in field order, returns a binding holding them all with the root, and stops at the first absent
 * one by throwing a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhO4oStoreRecommendProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CardView llImg;

  @NonNull
  public final LinearLayout llProductName;

  /**
   * Typed as CharWrapTextView, so a plain TextView under tv_product_name makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CharWrapTextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final ImageView videoItem;

  @NonNull
  public final ImageView virtureItem;

  private VhO4oStoreRecommendProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull CardView llImg, @NonNull LinearLayout llProductName,
      @NonNull CharWrapTextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull ImageView videoItem, @NonNull ImageView virtureItem) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llImg = llImg;
    this.llProductName = llProductName;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.videoItem = videoItem;
    this.virtureItem = virtureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhO4oStoreRecommendProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and the inflater has no container to build
    // its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhO4oStoreRecommendProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it. With attachToParent true and a
    // null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_o4o_store_recommend_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhO4oStoreRecommendProductListItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findViewById checks rootView itself before its descendants, so an iv_img id on the root
      // would match here.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_img;
      CardView llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_product_name;
      LinearLayout llProductName = rootView.findViewById(id);
      if (llProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      CharWrapTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // This id and the next come from com.renlavel.R, not com.renlavel.on.R, so renaming them means
      // editing that resource set.
      id = com.renlavel.R.id.videoItem;
      ImageView videoItem = rootView.findViewById(id);
      if (videoItem == null) {
        break missingId;
      }

      id = com.renlavel.R.id.virtureItem;
      ImageView virtureItem = rootView.findViewById(id);
      if (virtureItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new VhO4oStoreRecommendProductListItemBinding((ConstraintLayout) rootView, ivImg,
          llImg, llProductName, tvProductName, tvProductPrice, videoItem, virtureItem);
    }
    // Example: if every view up to tv_product_price is found but videoItem is not, id is
    // com.renlavel.R.id.videoItem. virtureItem is never looked up, and the videoItem name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
