/*
 * Holds typed references to the vh_oners_info_item layout: a CardView, two plain Views and eight
 * ExcludeFontPaddingTextView texts under a ConstraintLayout root. Both inflate overloads inflate
 * without attaching and pass the root to bind. bind looks up the eleven child views in field order
 * and stops at the first absent one, reporting its resource name in a NullPointerException.
 * Otherwise it returns a binding that holds every reference.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhOnersInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  /**
   * Declared as plain View, so a view of any type under line1 passes the lookup without a cast;
   * the same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * All eight text fields require ExcludeFontPaddingTextView. A view of another type under one of
   * their ids makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvBenefit;

  @NonNull
  public final ExcludeFontPaddingTextView tvDay;

  @NonNull
  public final ExcludeFontPaddingTextView tvOnersInfoName;

  @NonNull
  public final ExcludeFontPaddingTextView tvOnersInfoNameSub;

  @NonNull
  public final ExcludeFontPaddingTextView tvOnersInfoOK;

  @NonNull
  public final ExcludeFontPaddingTextView tvOnersInfoTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvText1Title;

  @NonNull
  public final ExcludeFontPaddingTextView tvText2Title;

  private VhOnersInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull View line1, @NonNull View line2,
      @NonNull ExcludeFontPaddingTextView tvBenefit, @NonNull ExcludeFontPaddingTextView tvDay,
      @NonNull ExcludeFontPaddingTextView tvOnersInfoName,
      @NonNull ExcludeFontPaddingTextView tvOnersInfoNameSub,
      @NonNull ExcludeFontPaddingTextView tvOnersInfoOK,
      @NonNull ExcludeFontPaddingTextView tvOnersInfoTitle,
      @NonNull ExcludeFontPaddingTextView tvText1Title,
      @NonNull ExcludeFontPaddingTextView tvText2Title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBenefit = tvBenefit;
    this.tvDay = tvDay;
    this.tvOnersInfoName = tvOnersInfoName;
    this.tvOnersInfoNameSub = tvOnersInfoNameSub;
    this.tvOnersInfoOK = tvOnersInfoOK;
    this.tvOnersInfoTitle = tvOnersInfoTitle;
    this.tvText1Title = tvText1Title;
    this.tvText2Title = tvText2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnersInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnersInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below does it, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_oners_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnersInfoItemBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cardLayout;
      // findViewById checks rootView itself before its descendants, so the root could satisfy this
      // lookup if it carried the cardLayout id.
      CardView cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      ExcludeFontPaddingTextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ExcludeFontPaddingTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvOnersInfoName;
      ExcludeFontPaddingTextView tvOnersInfoName = rootView.findViewById(id);
      if (tvOnersInfoName == null) {
        break missingId;
      }

      id = R.id.tvOnersInfoNameSub;
      ExcludeFontPaddingTextView tvOnersInfoNameSub = rootView.findViewById(id);
      if (tvOnersInfoNameSub == null) {
        break missingId;
      }

      id = R.id.tvOnersInfoOK;
      ExcludeFontPaddingTextView tvOnersInfoOK = rootView.findViewById(id);
      if (tvOnersInfoOK == null) {
        break missingId;
      }

      id = R.id.tvOnersInfoTitle;
      ExcludeFontPaddingTextView tvOnersInfoTitle = rootView.findViewById(id);
      if (tvOnersInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvText1Title;
      ExcludeFontPaddingTextView tvText1Title = rootView.findViewById(id);
      if (tvText1Title == null) {
        break missingId;
      }

      id = R.id.tvText2Title;
      ExcludeFontPaddingTextView tvText2Title = rootView.findViewById(id);
      if (tvText2Title == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, and any root type other than
      // ConstraintLayout throws ClassCastException.
      return new VhOnersInfoItemBinding((ConstraintLayout) rootView, cardLayout, line1, line2,
          tvBenefit, tvDay, tvOnersInfoName, tvOnersInfoNameSub, tvOnersInfoOK, tvOnersInfoTitle,
          tvText1Title, tvText2Title);
    }
    // Example: if cardLayout through tvOnersInfoTitle resolve but tvText1Title does not, the block
    // breaks with id equal to R.id.tvText1Title. tvText2Title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
