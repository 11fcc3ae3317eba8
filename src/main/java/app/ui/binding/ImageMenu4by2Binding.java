/*
 * Binds the vh_image_menu_4by2 layout, which holds two RecyclerViews exposed as
 * aboveMenuRecyclerView and belowMenuRecyclerView. inflate creates the tree and passes it to bind.
 * bind finds rvAboveMenu first and rvBelowMenu second, so when both are missing the error names
 * rvAboveMenu.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ImageMenu4by2Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboveMenuRecyclerView;

  @NonNull
  public final RecyclerView belowMenuRecyclerView;

  public ImageMenu4by2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboveMenuRecyclerView, @NonNull RecyclerView belowMenuRecyclerView) {
    this.rootView = rootView;
    this.aboveMenuRecyclerView = aboveMenuRecyclerView;
    this.belowMenuRecyclerView = belowMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMenu4by2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the inflated root, while the explicit
    // addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.vh_image_menu_4by2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMenu4by2Binding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the id of whichever RecyclerView lookup
    // failed.
    int id;
    missingId: {
      id = R.id.rvAboveMenu;
      RecyclerView aboveMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aboveMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvBelowMenu;
      RecyclerView belowMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (belowMenuRecyclerView == null) {
        break missingId;
      }

      // Both lists come from the same root, so each binding instance pairs the two lists of one
      // inflated view.
      return new ImageMenu4by2Binding((ConstraintLayout) rootView, aboveMenuRecyclerView,
          belowMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
