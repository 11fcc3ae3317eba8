/*
 * Binds the vh_tab_menu layout, a LinearLayout root, into an object exposing two LinearLayout
 * containers, eight TextViews numbered 01 to 08 and ten plain Views numbered 1 to 10. inflate
 * builds the tree and passes it to bind. bind looks up all twenty ids in a fixed order and stops
 * at the first one missing, throwing with its name. Otherwise it hands every view to the private
 * constructor. Fields are assigned once and never change, so a binding reflects the tree it was
 * bound to.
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
 * Binding for vh_tab_menu.xml: a LinearLayout root and the views its callers read.
 */
public final class VhTabMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both containers are checked before any menu entry, so a missing container is reported ahead of
   * any missing TextView or View.
   */
  @NonNull
  public final LinearLayout llSecondLine;

  @NonNull
  public final LinearLayout moduleContainer;

  @NonNull
  public final TextView tvQuickMenu01;

  @NonNull
  public final TextView tvQuickMenu02;

  @NonNull
  public final TextView tvQuickMenu03;

  @NonNull
  public final TextView tvQuickMenu04;

  @NonNull
  public final TextView tvQuickMenu05;

  @NonNull
  public final TextView tvQuickMenu06;

  @NonNull
  public final TextView tvQuickMenu07;

  @NonNull
  public final TextView tvQuickMenu08;

  /**
   * The ten View fields are declared in string order of their names, so vId10 sits between vId1
   * and vId2; the constructor and bind use the same order.
   */
  @NonNull
  public final View vId1;

  @NonNull
  public final View vId10;

  @NonNull
  public final View vId2;

  @NonNull
  public final View vId3;

  @NonNull
  public final View vId4;

  @NonNull
  public final View vId5;

  @NonNull
  public final View vId6;

  @NonNull
  public final View vId7;

  @NonNull
  public final View vId8;

  @NonNull
  public final View vId9;

  /**
   * Twenty-one parameters in a fixed order; since many share a type, swapping two arguments of the
   * same type would compile and bind a field to the wrong view.
   */
  private VhTabMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSecondLine,
      @NonNull LinearLayout moduleContainer, @NonNull TextView tvQuickMenu01,
      @NonNull TextView tvQuickMenu02, @NonNull TextView tvQuickMenu03,
      @NonNull TextView tvQuickMenu04, @NonNull TextView tvQuickMenu05,
      @NonNull TextView tvQuickMenu06, @NonNull TextView tvQuickMenu07,
      @NonNull TextView tvQuickMenu08, @NonNull View vId1, @NonNull View vId10, @NonNull View vId2,
      @NonNull View vId3, @NonNull View vId4, @NonNull View vId5, @NonNull View vId6,
      @NonNull View vId7, @NonNull View vId8, @NonNull View vId9) {
    this.rootView = rootView;
    this.llSecondLine = llSecondLine;
    this.moduleContainer = moduleContainer;
    this.tvQuickMenu01 = tvQuickMenu01;
    this.tvQuickMenu02 = tvQuickMenu02;
    this.tvQuickMenu03 = tvQuickMenu03;
    this.tvQuickMenu04 = tvQuickMenu04;
    this.tvQuickMenu05 = tvQuickMenu05;
    this.tvQuickMenu06 = tvQuickMenu06;
    this.tvQuickMenu07 = tvQuickMenu07;
    this.tvQuickMenu08 = tvQuickMenu08;
    this.vId1 = vId1;
    this.vId10 = vId10;
    this.vId2 = vId2;
    this.vId3 = vId3;
    this.vId4 = vId4;
    this.vId5 = vId5;
    this.vId6 = vId6;
    this.vId7 = vId7;
    this.vId8 = vId8;
    this.vId9 = vId9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the type the cast in bind guarantees.
    return rootView;
  }

  @NonNull
  public static VhTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the root that depend on a parent's layout params cannot be
    // applied; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root; with true it would return the
    // parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.vh_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTabMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked containers first, then tvQuickMenu01 to 08, then the Views in the order
    // vId1, vId10, vId2 through vId9. Example: if vId2 and vId10 are both missing, vId10 is
    // checked first and the message names it.
    missingId: {
      id = R.id.llSecondLine;
      LinearLayout llSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLine == null) {
        break missingId;
      }

      id = R.id.moduleContainer;
      LinearLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu01;
      TextView tvQuickMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu01 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu02;
      TextView tvQuickMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu02 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu03;
      TextView tvQuickMenu03 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu03 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu04;
      TextView tvQuickMenu04 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu04 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu05;
      TextView tvQuickMenu05 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu05 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu06;
      TextView tvQuickMenu06 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu06 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu07;
      TextView tvQuickMenu07 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu07 == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu08;
      TextView tvQuickMenu08 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu08 == null) {
        break missingId;
      }

      // From here each lookup is stored as a plain View, so these ids only need to exist, with no
      // type requirement beyond View.
      id = R.id.vId1;
      View vId1 = ViewBindings.findChildViewById(rootView, id);
      if (vId1 == null) {
        break missingId;
      }

      id = R.id.vId10;
      View vId10 = ViewBindings.findChildViewById(rootView, id);
      if (vId10 == null) {
        break missingId;
      }

      id = R.id.vId2;
      View vId2 = ViewBindings.findChildViewById(rootView, id);
      if (vId2 == null) {
        break missingId;
      }

      id = R.id.vId3;
      View vId3 = ViewBindings.findChildViewById(rootView, id);
      if (vId3 == null) {
        break missingId;
      }

      id = R.id.vId4;
      View vId4 = ViewBindings.findChildViewById(rootView, id);
      if (vId4 == null) {
        break missingId;
      }

      id = R.id.vId5;
      View vId5 = ViewBindings.findChildViewById(rootView, id);
      if (vId5 == null) {
        break missingId;
      }

      id = R.id.vId6;
      View vId6 = ViewBindings.findChildViewById(rootView, id);
      if (vId6 == null) {
        break missingId;
      }

      id = R.id.vId7;
      View vId7 = ViewBindings.findChildViewById(rootView, id);
      if (vId7 == null) {
        break missingId;
      }

      id = R.id.vId8;
      View vId8 = ViewBindings.findChildViewById(rootView, id);
      if (vId8 == null) {
        break missingId;
      }

      id = R.id.vId9;
      View vId9 = ViewBindings.findChildViewById(rootView, id);
      if (vId9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, including vId10 before vId2; the root
      // cast throws if the layout's root is not a LinearLayout.
      return new VhTabMenuBinding((LinearLayout) rootView, llSecondLine, moduleContainer,
          tvQuickMenu01, tvQuickMenu02, tvQuickMenu03, tvQuickMenu04, tvQuickMenu05, tvQuickMenu06,
          tvQuickMenu07, tvQuickMenu08, vId1, vId10, vId2, vId3, vId4, vId5, vId6, vId7, vId8,
          vId9);
    }
    // id holds the value set just before the failed lookup, so this names the first missing view
    // in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
