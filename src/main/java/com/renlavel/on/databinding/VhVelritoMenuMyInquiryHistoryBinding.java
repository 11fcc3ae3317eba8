/*
 * Wraps the vh_velrito_menu_my_inquiry_history layout. The layout has three numbered groups, each
 * with a ConstraintLayout, a ResponsiveImageView, an ExcludeFontPaddingTextView and a plain View,
 * and it also has layoutQueryLayout, two divider views, and a nested menu section exposed as its
 * own VhVelritoMenuBinding. inflate builds the tree and calls bind, which finds sixteen views by
 * id in a fixed order and stops at the first one that is absent. Every field is final, so the
 * references never change for the life of the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binding for vh_velrito_menu_my_inquiry_history. It has three numbered query slots (layoutQueryN,
 * imgQueryN, tvQueryN, viewNewN) plus a nested menu binding. bind builds it only when every view
 * exists.
 */
public final class VhVelritoMenuMyInquiryHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView imgQuery1;

  @NonNull
  public final ResponsiveImageView imgQuery2;

  @NonNull
  public final ResponsiveImageView imgQuery3;

  /**
   * Holds a binding instead of the raw view, so callers reach the nested menu's children through
   * the fields of layoutMenu.
   */
  @NonNull
  public final VhVelritoMenuBinding layoutMenu;

  @NonNull
  public final ConstraintLayout layoutQuery1;

  @NonNull
  public final ConstraintLayout layoutQuery2;

  @NonNull
  public final ConstraintLayout layoutQuery3;

  @NonNull
  public final ConstraintLayout layoutQueryLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvQuery1;

  @NonNull
  public final ExcludeFontPaddingTextView tvQuery2;

  @NonNull
  public final ExcludeFontPaddingTextView tvQuery3;

  /**
   * The viewDivider and viewNew fields are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewNew1;

  @NonNull
  public final View viewNew2;

  @NonNull
  public final View viewNew3;

  /**
   * Parameters follow the same order as the fields, so any new view must be added both to the
   * lookups in bind and to this argument list.
   */
  private VhVelritoMenuMyInquiryHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView imgQuery1, @NonNull ResponsiveImageView imgQuery2,
      @NonNull ResponsiveImageView imgQuery3, @NonNull VhVelritoMenuBinding layoutMenu,
      @NonNull ConstraintLayout layoutQuery1, @NonNull ConstraintLayout layoutQuery2,
      @NonNull ConstraintLayout layoutQuery3, @NonNull ConstraintLayout layoutQueryLayout,
      @NonNull ExcludeFontPaddingTextView tvQuery1, @NonNull ExcludeFontPaddingTextView tvQuery2,
      @NonNull ExcludeFontPaddingTextView tvQuery3, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewNew1, @NonNull View viewNew2,
      @NonNull View viewNew3) {
    this.rootView = rootView;
    this.imgQuery1 = imgQuery1;
    this.imgQuery2 = imgQuery2;
    this.imgQuery3 = imgQuery3;
    this.layoutMenu = layoutMenu;
    this.layoutQuery1 = layoutQuery1;
    this.layoutQuery2 = layoutQuery2;
    this.layoutQuery3 = layoutQuery3;
    this.layoutQueryLayout = layoutQueryLayout;
    this.tvQuery1 = tvQuery1;
    this.tvQuery2 = tvQuery2;
    this.tvQuery3 = tvQuery3;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewNew1 = viewNew1;
    this.viewNew2 = viewNew2;
    this.viewNew3 = viewNew3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuMyInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuMyInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_velrito_menu_my_inquiry_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuMyInquiryHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, which decides which view is reported when
    // several are missing; for example, if both imgQuery2 and tvQuery1 are absent, the exception
    // names imgQuery2.
    missingId: {
      id = R.id.imgQuery1;
      ResponsiveImageView imgQuery1 = (ResponsiveImageView) rootView.findViewById(id);
      if (imgQuery1 == null) {
        break missingId;
      }

      id = R.id.imgQuery2;
      ResponsiveImageView imgQuery2 = (ResponsiveImageView) rootView.findViewById(id);
      if (imgQuery2 == null) {
        break missingId;
      }

      id = R.id.imgQuery3;
      ResponsiveImageView imgQuery3 = (ResponsiveImageView) rootView.findViewById(id);
      if (imgQuery3 == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      // Fetched as a plain View because it is not stored directly; it is passed on to
      // VhVelritoMenuBinding.bind in the next step.
      View layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws is raised before
      // the views after layoutMenu are checked.
      VhVelritoMenuBinding binding_layoutMenu = VhVelritoMenuBinding.bind(layoutMenu);

      // id changes only after the nested binding has returned, so each missing-view report names
      // the lookup that was running at that moment.
      id = R.id.layoutQuery1;
      ConstraintLayout layoutQuery1 = (ConstraintLayout) rootView.findViewById(id);
      if (layoutQuery1 == null) {
        break missingId;
      }

      id = R.id.layoutQuery2;
      ConstraintLayout layoutQuery2 = (ConstraintLayout) rootView.findViewById(id);
      if (layoutQuery2 == null) {
        break missingId;
      }

      id = R.id.layoutQuery3;
      ConstraintLayout layoutQuery3 = (ConstraintLayout) rootView.findViewById(id);
      if (layoutQuery3 == null) {
        break missingId;
      }

      id = R.id.layoutQueryLayout;
      ConstraintLayout layoutQueryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (layoutQueryLayout == null) {
        break missingId;
      }

      id = R.id.tvQuery1;
      ExcludeFontPaddingTextView tvQuery1 = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvQuery1 == null) {
        break missingId;
      }

      id = R.id.tvQuery2;
      ExcludeFontPaddingTextView tvQuery2 = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvQuery2 == null) {
        break missingId;
      }

      id = R.id.tvQuery3;
      ExcludeFontPaddingTextView tvQuery3 = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvQuery3 == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewNew1;
      View viewNew1 = rootView.findViewById(id);
      if (viewNew1 == null) {
        break missingId;
      }

      id = R.id.viewNew2;
      View viewNew2 = rootView.findViewById(id);
      if (viewNew2 == null) {
        break missingId;
      }

      id = R.id.viewNew3;
      View viewNew3 = rootView.findViewById(id);
      if (viewNew3 == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other type fails
      // with a ClassCastException.
      return new VhVelritoMenuMyInquiryHistoryBinding((ConstraintLayout) rootView, imgQuery1,
          imgQuery2, imgQuery3, binding_layoutMenu, layoutQuery1, layoutQuery2, layoutQuery3,
          layoutQueryLayout, tvQuery1, tvQuery2, tvQuery3, viewDivider1, viewDivider2, viewNew1,
          viewNew2, viewNew3);
    }
    // id holds the last id assigned inside the block, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
