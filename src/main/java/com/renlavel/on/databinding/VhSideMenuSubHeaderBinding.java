/*
 * Wraps the vh_side_menu_sub_header layout: a LinearLayout root with a divider and three
 * TextViews. inflate builds the tree and passes its root to bind. bind checks the four ids in
 * order and throws on the first one missing, so a returned binding always has all four views set.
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
 * Binding for vh_side_menu_sub_header.xml: a LinearLayout root and the views its callers read.
 */
public final class VhSideMenuSubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerSubHeader;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private VhSideMenuSubHeaderBinding(@NonNull LinearLayout rootView, @NonNull View dividerSubHeader,
      @NonNull TextView moreButton, @NonNull TextView titleText, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.dividerSubHeader = dividerSubHeader;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done below only on request. This way the parent still gives
    // the root matching layout params, but the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vh_side_menu_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuSubHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerSubHeader;
      View dividerSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerSubHeader == null) {
        break missingId;
      }

      id = R.id.moreButton;
      // The assignment casts to TextView. A different view class under moreButton throws
      // ClassCastException before the null check.
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A layout whose top element changes type fails here.
      return new VhSideMenuSubHeaderBinding((LinearLayout) rootView, dividerSubHeader, moreButton,
          titleText, tvSubHeader);
    }
    // Names the failed id. For example, if dividerSubHeader and tvSubHeader are both absent, only
    // dividerSubHeader is reported, because the first failure ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
