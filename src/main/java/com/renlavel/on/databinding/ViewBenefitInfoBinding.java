/*
 * Binds a LinearLayout root with a single required text view. bind performs one lookup; when that
 * view is present it returns the binding, and when it is absent it throws a NullPointerException
 * carrying the id's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_benefit_info.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewBenefitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefitInfoText;

  /**
   * Only bind calls this, after confirming the text view exists.
   */
  private ViewBenefitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefitInfoText) {
    this.rootView = rootView;
    this.tvBenefitInfoText = tvBenefitInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBenefitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBenefitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, so a null parent is acceptable only when that
    // flag is false.
    View root = inflater.inflate(R.layout.view_benefit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBenefitInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvBenefitInfoText;
      TextView tvBenefitInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitInfoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ViewBenefitInfoBinding((LinearLayout) rootView, tvBenefitInfoText);
    }
    // With one lookup, id here can only be R.id.tvBenefitInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
