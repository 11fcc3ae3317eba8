/*
 * Gives typed access to the views of the view_product_funding_main layout, whose root is a
 * MaterialCardView. It exposes an image, a LinearLayout, two ConstraintLayouts, a ProgressBar and
 * six text views. Both inflate methods pass the inflated tree to bind. bind finds the eleven
 * children by id in field order and throws on the first absent one, naming it. The returned
 * binding keeps only final references, so it reflects the tree it was bound from and nothing else.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewProductFundingMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final ConstraintLayout llbody;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  /**
   * tvItemKind, tvItemName and tvItemPrice are ExcludeFontPaddingTextView, while the other three
   * text fields are plain TextView. findViewById's generic result is cast on assignment in bind,
   * so a layout view of a different class throws ClassCastException there.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvItemKind;

  @NonNull
  public final TextView tvItemLeftDay;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemName;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPercentC;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  /**
   * Private, so bind is the only way to build a binding, and only once all eleven views are found.
   */
  private ViewProductFundingMainBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgItem, @NonNull LinearLayout llProduct, @NonNull ConstraintLayout llbody,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressBarContainer,
      @NonNull ExcludeFontPaddingTextView tvItemKind, @NonNull TextView tvItemLeftDay,
      @NonNull ExcludeFontPaddingTextView tvItemName, @NonNull TextView tvItemPercent,
      @NonNull TextView tvItemPercentC, @NonNull ExcludeFontPaddingTextView tvItemPrice) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.llProduct = llProduct;
    this.llbody = llbody;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.tvItemKind = tvItemKind;
    this.tvItemLeftDay = tvItemLeftDay;
    this.tvItemName = tvItemName;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPercentC = tvItemPercentC;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductFundingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the card detached; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductFundingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches only on request, and it then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_product_funding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductFundingMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block it names the
    // first missing view, and no later lookups run.
    int id;
    missingId: {
      // This id comes from com.renlavel.R, not from this package's R like the rest. The layout must
      // use the id from that class, or the lookup returns null and bind throws.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(com.renlavel.R.id.imgItem);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = rootView.findViewById(R.id.llProduct);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llbody;
      ConstraintLayout llbody = rootView.findViewById(R.id.llbody);
      if (llbody == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      ConstraintLayout progressBarContainer = rootView.findViewById(R.id.progressBarContainer);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.tvItemKind;
      ExcludeFontPaddingTextView tvItemKind = rootView.findViewById(R.id.tvItemKind);
      if (tvItemKind == null) {
        break missingId;
      }

      id = R.id.tvItemLeftDay;
      TextView tvItemLeftDay = rootView.findViewById(R.id.tvItemLeftDay);
      if (tvItemLeftDay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ExcludeFontPaddingTextView tvItemName = rootView.findViewById(R.id.tvItemName);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = rootView.findViewById(R.id.tvItemPercent);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPercentC;
      TextView tvItemPercentC = rootView.findViewById(R.id.tvItemPercentC);
      if (tvItemPercentC == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(R.id.tvItemPrice);
      if (tvItemPrice == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, which throws ClassCastException after all lookups pass
      // if the bound view is another type.
      return new ViewProductFundingMainBinding((MaterialCardView) rootView, imgItem, llProduct,
          llbody, progressBar, progressBarContainer, tvItemKind, tvItemLeftDay, tvItemName,
          tvItemPercent, tvItemPercentC, tvItemPrice);
    }
    // The failed id is turned into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
