/*
 * Wraps the rental-history menu row layout so callers reach its views through typed fields instead
 * of repeated findViewById calls. Both inflate overloads build the view tree and hand it to bind,
 * which can also be called directly on a view inflated elsewhere. bind first resolves the included
 * menu layout through its own binding, then the state text view, and throws a NullPointerException
 * naming the first ID it cannot find.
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

/**
 * Holds the views of R.layout.vh_velrito2_menu_rental_history. Every field is non-null once bind
 * returns.
 */
public final class VhVelrito2MenuRentalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VhVelritoMenuBinding layoutMenu;

  @NonNull
  public final ExcludeFontPaddingTextView tvRentState;

  private VhVelrito2MenuRentalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull VhVelritoMenuBinding layoutMenu, @NonNull ExcludeFontPaddingTextView tvRentState) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
    this.tvRentState = tvRentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelrito2MenuRentalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelrito2MenuRentalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false and attaching happens by hand below,
    // so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.vh_velrito2_menu_rental_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelrito2MenuRentalHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutMenu;
      View layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      VhVelritoMenuBinding binding_layoutMenu = VhVelritoMenuBinding.bind(layoutMenu);

      id = R.id.tvRentState;
      ExcludeFontPaddingTextView tvRentState = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvRentState == null) {
        break missingId;
      }

      // The cast of rootView means a root that is not a ConstraintLayout throws ClassCastException
      // even after both children were found.
      return new VhVelrito2MenuRentalHistoryBinding((ConstraintLayout) rootView, binding_layoutMenu,
          tvRentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
