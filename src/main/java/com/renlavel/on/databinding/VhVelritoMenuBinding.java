/*
 * Binds the layout vh_velrito_menu: inflate creates the tree and bind finds five children by id,
 * while the layoutMenu field is the root itself rather than a looked-up view. bind throws with the
 * name of the first id it cannot find, so a returned binding has every field set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Typed access to the views of R.layout.vh_velrito_menu. All fields are non-null after
 * construction.
 */
public final class VhVelritoMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either apply to the
   * whole row.
   */
  @NonNull
  public final ConstraintLayout layoutMenu;

  @NonNull
  public final ExcludeFontPaddingTextView tvDesc;

  @NonNull
  public final ExcludeFontPaddingTextView tvMenu;

  @NonNull
  public final View viewNew;

  /**
   * Private; bind is the only caller, passing the root twice, as rootView and layoutMenu.
   */
  private VhVelritoMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgMenu, @NonNull ConstraintLayout layoutMenu,
      @NonNull ExcludeFontPaddingTextView tvDesc, @NonNull ExcludeFontPaddingTextView tvMenu,
      @NonNull View viewNew) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgMenu = imgMenu;
    this.layoutMenu = layoutMenu;
    this.tvDesc = tvDesc;
    this.tvMenu = tvMenu;
    this.viewNew = viewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the row itself is returned; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.vh_velrito_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. Example: if imgArrow, imgMenu and
    // tvDesc are found but tvMenu is not, the message names R.id.tvMenu and viewNew is never
    // checked.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.imgMenu. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before tvDesc, tvMenu and viewNew are searched.
      ConstraintLayout layoutMenu = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      ExcludeFontPaddingTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      ExcludeFontPaddingTextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.viewNew;
      View viewNew = rootView.findViewById(id);
      if (viewNew == null) {
        break missingId;
      }

      return new VhVelritoMenuBinding((ConstraintLayout) rootView, imgArrow, imgMenu, layoutMenu,
          tvDesc, tvMenu, viewNew);
    }
    // Turns the failed id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
