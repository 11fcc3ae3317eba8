/*
 * Binds the three views of the vh_pd_purchase_additional_option_btn layout, an ImageView, a
 * ConstraintLayout and a TextView, under a ConstraintLayout root, following the same
 * inflate-then-bind path and the same rule that a missing ID throws a NullPointerException naming
 * it.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdPurchaseAdditionalOptionBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout moduleContainer;

  @NonNull
  public final TextView tvDesc;

  private VhPdPurchaseAdditionalOptionBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout moduleContainer,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.moduleContainer = moduleContainer;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether the root is added; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_pd_purchase_additional_option_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdPurchaseAdditionalOptionBtnBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order ivIcon, moduleContainer, tvDesc decides which ID the error names when
    // several are missing.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.moduleContainer;
      ConstraintLayout moduleContainer = rootView.findViewById(id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all three lookups
      // pass, so a wrong root type with all views present fails here with ClassCastException.
      return new VhPdPurchaseAdditionalOptionBtnBinding((ConstraintLayout) rootView, ivIcon,
          moduleContainer, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
