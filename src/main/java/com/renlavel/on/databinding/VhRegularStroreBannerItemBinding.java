/*
 * Binds the vh_regular_strore_banner_item layout, rooted at a CardView, to fields for a store logo
 * image, a LinearLayout and an area text view. The inflate overloads create the tree and pass it
 * to bind. bind looks up iv_store_logo, ll_item_all_layout and tv_store_area in that order. It
 * either builds the binding or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhRegularStroreBannerItemBinding implements ViewBinding {
  /**
   * getRoot returns this CardView, the same view that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final LinearLayout llItemAllLayout;

  @NonNull
  public final TextView tvStoreArea;

  private VhRegularStroreBannerItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivStoreLogo, @NonNull LinearLayout llItemAllLayout,
      @NonNull TextView tvStoreArea) {
    this.rootView = rootView;
    this.ivStoreLogo = ivStoreLogo;
    this.llItemAllLayout = llItemAllLayout;
    this.tvStoreArea = tvStoreArea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRegularStroreBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRegularStroreBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds explicitly only if asked; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_regular_strore_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRegularStroreBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_store_logo is absent, the error names it even when the later ids are missing too,
      // because the lookups stop at the first failure.
      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_all_layout;
      LinearLayout llItemAllLayout = rootView.findViewById(id);
      if (llItemAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_store_area;
      TextView tvStoreArea = rootView.findViewById(id);
      if (tvStoreArea == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a CardView fails
      // the cast here.
      return new VhRegularStroreBannerItemBinding((CardView) rootView, ivStoreLogo,
          llItemAllLayout, tvStoreArea);
    }
    // The resource name of the id that failed is looked up only on this error path, so successful
    // binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
