/*
 * Gives typed access to the alcohol pickup purchase button layout, whose only required child is
 * its text view; inflate delegates to bind, which throws with that id's name if the child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for btn_purchase_alcohol_pickup.xml: a LinearLayout root and the views its callers read.
 */
public final class AlcoholPickupButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alcoholPickupButtonTextView;

  public AlcoholPickupButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alcoholPickupButtonTextView) {
    this.rootView = rootView;
    this.alcoholPickupButtonTextView = alcoholPickupButtonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlcoholPickupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element are not turned into layout
    // params until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlcoholPickupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_purchase_alcohol_pickup, parent, false);
    // The view is added only after inflation with attachToRoot false, so the returned binding
    // wraps the inflated root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlcoholPickupButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alcoholPickupButtonTextView;
      TextView alcoholPickupButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (alcoholPickupButtonTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the id check above does not cover the root's type.
      return new AlcoholPickupButtonBinding((LinearLayout) rootView, alcoholPickupButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
