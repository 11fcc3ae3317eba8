/*
 * Binds the vh_pd_additional_product_dropdown layout: a LinearLayout root, the cvLayer
 * ConstraintLayout, the icArrowDown ImageView, the tvOption and tvOptionComment TextViews and the
 * tvOptionValue CharWrapTextView. Both inflate overloads end in bind. bind resolves every child
 * once, stores the references, and throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhPdAdditionalProductDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvLayer;

  @NonNull
  public final ImageView icArrowDown;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout pdOptionContainer;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionComment;

  @NonNull
  public final CharWrapTextView tvOptionValue;

  private VhPdAdditionalProductDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvLayer, @NonNull ImageView icArrowDown,
      @NonNull LinearLayout pdOptionContainer, @NonNull TextView tvOption,
      @NonNull TextView tvOptionComment, @NonNull CharWrapTextView tvOptionValue) {
    this.rootView = rootView;
    this.cvLayer = cvLayer;
    this.icArrowDown = icArrowDown;
    this.pdOptionContainer = pdOptionContainer;
    this.tvOption = tvOption;
    this.tvOptionComment = tvOptionComment;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdAdditionalProductDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdAdditionalProductDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. The parent, if given,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.vh_pd_additional_product_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdAdditionalProductDropdownBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the first missing view's ID
    // behind for the message.
    missingId: {
      id = R.id.cvLayer;
      ConstraintLayout cvLayer = rootView.findViewById(id);
      if (cvLayer == null) {
        break missingId;
      }

      id = R.id.icArrowDown;
      ImageView icArrowDown = rootView.findViewById(id);
      if (icArrowDown == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing cvLayer or icArrowDown is reported first. A
      // root that is not a LinearLayout throws ClassCastException before tvOption, tvOptionComment
      // and tvOptionValue are searched.
      LinearLayout pdOptionContainer = (LinearLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionComment;
      TextView tvOptionComment = rootView.findViewById(id);
      if (tvOptionComment == null) {
        break missingId;
      }

      id = R.id.tvOptionValue;
      CharWrapTextView tvOptionValue = rootView.findViewById(id);
      if (tvOptionValue == null) {
        break missingId;
      }

      return new VhPdAdditionalProductDropdownBinding((LinearLayout) rootView, cvLayer, icArrowDown,
          pdOptionContainer, tvOption, tvOptionComment, tvOptionValue);
    }
    // Example: with no tvOptionComment, id holds R.id.tvOptionComment and the message ends with
    // its resource name, ending in id/tvOptionComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
