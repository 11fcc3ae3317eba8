/*
 * Binds the vh_product_best_list_item layout, a LinearLayout root, to a LinearLayout, a CardView,
 * a text view and a nested binding for an included product item. bind looks the four ids up in
 * order. For llTopContentItem it finds the plain view and wraps it with
 * ContentProductItemBinding.bind, so callers reach that item's views through the nested binding
 * instead of a view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_best_list_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductBestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CardView llTopContent;

  /**
   * Holds the binding that ContentProductItemBinding.bind built from the view with the
   * llTopContentItem id, not that view itself.
   */
  @NonNull
  public final ContentProductItemBinding llTopContentItem;

  @NonNull
  public final TextView tvItemName;

  private VhProductBestListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull CardView llTopContent, @NonNull ContentProductItemBinding llTopContentItem,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llTopContent = llTopContent;
    this.llTopContentItem = llTopContentItem;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductBestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductBestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_best_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductBestListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llTopContent;
      CardView llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.llTopContentItem;
      // Fetched as a plain View; it is checked only for null here and then passed to the nested
      // bind.
      View llTopContentItem = ViewBindings.findChildViewById(rootView, id);
      if (llTopContentItem == null) {
        break missingId;
      }
      // The nested bind runs before tvItemName is looked up, so any exception it throws leaves
      // this method before tvItemName is checked.
      ContentProductItemBinding binding_llTopContentItem = ContentProductItemBinding.bind(llTopContentItem);

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The binding stores the nested binding rather than the included view; the root must be a
      // LinearLayout or the cast throws.
      return new VhProductBestListItemBinding((LinearLayout) rootView, llItem, llTopContent,
          binding_llTopContentItem, tvItemName);
    }
    // Covers only lookups in this method; failures inside the nested bind do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
