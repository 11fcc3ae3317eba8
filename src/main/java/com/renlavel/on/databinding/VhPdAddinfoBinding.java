/*
 * Binds the vh_pd_addinfo layout: a LinearLayout root holding six LinearLayout sections, such as
 * llGiftPackage and llClearanceProduct, plus the tvAddInfo TextView. inflate produces the root and
 * delegates to bind. bind finds all seven children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The finished binding only returns the
 * references it was built with.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdAddinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root has no named public field here and is reachable only through getRoot. Each public
   * field is a descendant found by ID.
   */
  @NonNull
  public final LinearLayout llBookCultureDiscount;

  @NonNull
  public final LinearLayout llCashabilityProduct;

  @NonNull
  public final LinearLayout llClearanceProduct;

  @NonNull
  public final LinearLayout llCollectingHomeApplication;

  @NonNull
  public final LinearLayout llGiftMessageCard;

  @NonNull
  public final LinearLayout llGiftPackage;

  @NonNull
  public final TextView tvAddInfo;

  private VhPdAddinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookCultureDiscount,
      @NonNull LinearLayout llCashabilityProduct, @NonNull LinearLayout llClearanceProduct,
      @NonNull LinearLayout llCollectingHomeApplication, @NonNull LinearLayout llGiftMessageCard,
      @NonNull LinearLayout llGiftPackage, @NonNull TextView tvAddInfo) {
    this.rootView = rootView;
    this.llBookCultureDiscount = llBookCultureDiscount;
    this.llCashabilityProduct = llCashabilityProduct;
    this.llClearanceProduct = llClearanceProduct;
    this.llCollectingHomeApplication = llCollectingHomeApplication;
    this.llGiftMessageCard = llGiftMessageCard;
    this.llGiftPackage = llGiftPackage;
    this.tvAddInfo = tvAddInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdAddinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdAddinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns this layout's root and
    // uses the parent only for layout params. addView then attaches the root when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vh_pd_addinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdAddinfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id keeps the ID of that view for the
    // error text.
    missingId: {
      id = R.id.llBookCultureDiscount;
      LinearLayout llBookCultureDiscount = rootView.findViewById(id);
      if (llBookCultureDiscount == null) {
        break missingId;
      }

      id = R.id.llCashabilityProduct;
      LinearLayout llCashabilityProduct = rootView.findViewById(id);
      if (llCashabilityProduct == null) {
        break missingId;
      }

      id = R.id.llClearanceProduct;
      LinearLayout llClearanceProduct = rootView.findViewById(id);
      if (llClearanceProduct == null) {
        break missingId;
      }

      id = R.id.llCollectingHomeApplication;
      LinearLayout llCollectingHomeApplication = rootView.findViewById(id);
      if (llCollectingHomeApplication == null) {
        break missingId;
      }

      id = R.id.llGiftMessageCard;
      LinearLayout llGiftMessageCard = rootView.findViewById(id);
      if (llGiftMessageCard == null) {
        break missingId;
      }

      id = R.id.llGiftPackage;
      LinearLayout llGiftPackage = rootView.findViewById(id);
      if (llGiftPackage == null) {
        break missingId;
      }

      id = R.id.tvAddInfo;
      TextView tvAddInfo = rootView.findViewById(id);
      if (tvAddInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeed. A root of
      // another type passes every check and then fails with a ClassCastException.
      return new VhPdAddinfoBinding((LinearLayout) rootView, llBookCultureDiscount,
          llCashabilityProduct, llClearanceProduct, llCollectingHomeApplication, llGiftMessageCard,
          llGiftPackage, tvAddInfo);
    }
    // Example: a layout lacking llGiftMessageCard breaks with id equal to R.id.llGiftMessageCard,
    // and the message ends with that ID's resource name, ending in id/llGiftMessageCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
