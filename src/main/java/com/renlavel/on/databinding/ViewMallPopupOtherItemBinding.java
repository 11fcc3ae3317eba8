/*
 * Binds the view_mall_popup_other_item layout, a RelativeLayout row with an icon and a label.
 * inflate creates the row, optionally adds it to a parent, and passes it to bind. bind finds both
 * children by id and either builds the binding or throws, naming the missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewMallPopupOtherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMallOtherItemIcon;

  /**
   * Set by bind to the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMallPopupOtherItem;

  /**
   * Looked up with R.id.tvMallMainItemName inside this layout's tree, the same id name the main
   * item binding uses.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvMallMainItemName;

  private ViewMallPopupOtherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMallOtherItemIcon, @NonNull RelativeLayout rlMallPopupOtherItem,
      @NonNull ExcludeFontPaddingTextView tvMallMainItemName) {
    this.rootView = rootView;
    this.ivMallOtherItemIcon = ivMallOtherItemIcon;
    this.rlMallPopupOtherItem = rlMallPopupOtherItem;
    this.tvMallMainItemName = tvMallMainItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallPopupOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallPopupOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind searches the row itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_mall_popup_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallPopupOtherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivMallOtherItemIcon;
      ImageView ivMallOtherItemIcon = rootView.findViewById(id);
      if (ivMallOtherItemIcon == null) {
        break missingId;
      }

      // Cast without a lookup and without changing id, so only the icon and label can be reported
      // missing; a non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlMallPopupOtherItem = (RelativeLayout) rootView;

      id = R.id.tvMallMainItemName;
      ExcludeFontPaddingTextView tvMallMainItemName = rootView.findViewById(id);
      if (tvMallMainItemName == null) {
        break missingId;
      }

      return new ViewMallPopupOtherItemBinding((RelativeLayout) rootView, ivMallOtherItemIcon,
          rlMallPopupOtherItem, tvMallMainItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
