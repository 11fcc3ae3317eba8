/*
 * Wraps one inflated layout whose LinearLayout root includes another layout under the id
 * contentProuctItem. bind finds that included view and binds it with ContentProductItemBinding, so
 * callers reach its views through a nested binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_sell_new_myfeed_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductSellNewMyfeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers go through it to reach the included
   * layout's views.
   */
  @NonNull
  public final ContentProductItemBinding contentProuctItem;

  private VhProductSellNewMyfeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ContentProductItemBinding contentProuctItem) {
    this.rootView = rootView;
    this.contentProuctItem = contentProuctItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductSellNewMyfeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductSellNewMyfeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_product_sell_new_myfeed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductSellNewMyfeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentProuctItem;
      // Looked up as a plain View because it is bound separately below.
      View contentProuctItem = ViewBindings.findChildViewById(rootView, id);
      if (contentProuctItem == null) {
        break missingId;
      }
      // Any exception thrown by ContentProductItemBinding.bind leaves this method unchanged and
      // without the message below, since the labelled block only reports the missing include
      // itself.
      ContentProductItemBinding binding_contentProuctItem = ContentProductItemBinding.bind(contentProuctItem);

      return new VhProductSellNewMyfeedItemBinding((LinearLayout) rootView,
          binding_contentProuctItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
