/*
 * Exposes the three views of the dialog_lpay_popup_window layout as final fields: a LinearLayout
 * root holding an image, a close ImageButton and a RelativeLayout. inflate builds the tree and
 * passes it to bind, which checks each child by id before constructing the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class DialogLpayPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lpayTextTooltip;

  @NonNull
  public final ImageButton pWindowClose;

  @NonNull
  public final RelativeLayout pWindowLayout;

  /**
   * Every argument has already been checked non-null by bind, which is the only caller.
   */
  private DialogLpayPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lpayTextTooltip, @NonNull ImageButton pWindowClose,
      @NonNull RelativeLayout pWindowLayout) {
    this.rootView = rootView;
    this.lpayTextTooltip = lpayTextTooltip;
    this.pWindowClose = pWindowClose;
    this.pWindowLayout = pWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLpayPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLpayPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand lets layout params come from the parent
    // while the return value stays the inflated root.
    View root = inflater.inflate(R.layout.dialog_lpay_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLpayPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order matters only for the error. With both pWindowClose and pWindowLayout missing, the
    // exception names pWindowClose, the first of the two checked.
    missingId: {
      id = R.id.lpayTextTooltip;
      ImageView lpayTextTooltip = rootView.findViewById(id);
      if (lpayTextTooltip == null) {
        break missingId;
      }

      id = R.id.pWindowClose;
      ImageButton pWindowClose = rootView.findViewById(id);
      if (pWindowClose == null) {
        break missingId;
      }

      id = R.id.pWindowLayout;
      RelativeLayout pWindowLayout = rootView.findViewById(id);
      if (pWindowLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogLpayPopupWindowBinding((LinearLayout) rootView, lpayTextTooltip,
          pWindowClose, pWindowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
