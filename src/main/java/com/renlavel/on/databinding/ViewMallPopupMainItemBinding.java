/*
 * Binds the view_mall_popup_main_item layout, a RelativeLayout row with two icons and a name
 * label. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first id not found.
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

public final class ViewMallPopupMainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMallMainItemCheckIcon;

  @NonNull
  public final ImageView ivMallMainItemIcon;

  /**
   * Not a child: bind sets it to the root, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlMallPopupMainItem;

  @NonNull
  public final ExcludeFontPaddingTextView tvMallMainItemName;

  private ViewMallPopupMainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMallMainItemCheckIcon, @NonNull ImageView ivMallMainItemIcon,
      @NonNull RelativeLayout rlMallPopupMainItem,
      @NonNull ExcludeFontPaddingTextView tvMallMainItemName) {
    this.rootView = rootView;
    this.ivMallMainItemCheckIcon = ivMallMainItemCheckIcon;
    this.ivMallMainItemIcon = ivMallMainItemIcon;
    this.rlMallPopupMainItem = rlMallPopupMainItem;
    this.tvMallMainItemName = tvMallMainItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallPopupMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallPopupMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root stays the row that bind searches; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_mall_popup_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallPopupMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks to the throw with id left at that lookup. If ivMallMainItemIcon is
    // missing, ivMallMainItemCheckIcon was already found and the message names ivMallMainItemIcon.
    missingId: {
      id = R.id.ivMallMainItemCheckIcon;
      ImageView ivMallMainItemCheckIcon = rootView.findViewById(id);
      if (ivMallMainItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.ivMallMainItemIcon;
      ImageView ivMallMainItemIcon = rootView.findViewById(id);
      if (ivMallMainItemIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, with id unchanged, so a non-RelativeLayout root fails with
      // ClassCastException.
      RelativeLayout rlMallPopupMainItem = (RelativeLayout) rootView;

      id = R.id.tvMallMainItemName;
      ExcludeFontPaddingTextView tvMallMainItemName = rootView.findViewById(id);
      if (tvMallMainItemName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView and rlMallPopupMainItem are passed
      // as one object.
      return new ViewMallPopupMainItemBinding((RelativeLayout) rootView, ivMallMainItemCheckIcon,
          ivMallMainItemIcon, rlMallPopupMainItem, tvMallMainItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
