/*
 * Wraps the inflated option selection sheet and exposes its collapse button, selected item area,
 * product list and option title as typed fields. inflate creates the tree from a resource with a
 * sheet suffix and calls bind. bind finds each required view by id and builds the instance, or
 * throws if any view is missing.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.ProductRecyclerViewInSlideUpLayer;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewAdditionalProductSelectLayerBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the ConstraintLayout roots of the similar bindings, and
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnToCollapsed;

  @NonNull
  public final ConstraintLayout layoutForItemSelected;

  /**
   * The lookup assigns to this custom list type, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfOptionTitle;

  private ViewAdditionalProductSelectLayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnToCollapsed, @NonNull ConstraintLayout layoutForItemSelected,
      @NonNull ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet,
      @NonNull ExcludeFontPaddingTextView textViewOfOptionTitle) {
    this.rootView = rootView;
    this.btnToCollapsed = btnToCollapsed;
    this.layoutForItemSelected = layoutForItemSelected;
    this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
    this.textViewOfOptionTitle = textViewOfOptionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalProductSelectLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for a container, and the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalProductSelectLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name carries a sheet suffix that the class name lacks; this class is tied to
    // that resource, not to one named after the class.
    View root = inflater.inflate(R.layout.view_additional_product_select_layer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalProductSelectLayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing view's id for the
    // message.
    missingId: {
      id = R.id.btnToCollapsed;
      ImageView btnToCollapsed = rootView.findViewById(id);
      if (btnToCollapsed == null) {
        break missingId;
      }

      id = R.id.layoutForItemSelected;
      ConstraintLayout layoutForItemSelected = rootView.findViewById(id);
      if (layoutForItemSelected == null) {
        break missingId;
      }

      id = R.id.recyclerViewInBottomSheet;
      ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet = rootView.findViewById(id);
      if (recyclerViewInBottomSheet == null) {
        break missingId;
      }

      id = R.id.textViewOfOptionTitle;
      ExcludeFontPaddingTextView textViewOfOptionTitle = rootView.findViewById(id);
      if (textViewOfOptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ViewAdditionalProductSelectLayerBinding((FrameLayout) rootView, btnToCollapsed,
          layoutForItemSelected, recyclerViewInBottomSheet, textViewOfOptionTitle);
    }
    // Only a break reaches this line; getResourceName turns the id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
