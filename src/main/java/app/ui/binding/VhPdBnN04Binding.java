/*
 * Binds a ConstraintLayout root with a single RecyclerView, setRecyclerView. inflate() inflates
 * unattached, adds the view to parent on request and calls bind(); bind() throws a
 * NullPointerException naming the id when the RecyclerView is absent.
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

public final class VhPdBnN04Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView setRecyclerView;

  public VhPdBnN04Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView setRecyclerView) {
    this.rootView = rootView;
    this.setRecyclerView = setRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdBnN04Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only provides layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_pd_bn_n04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdBnN04Binding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.setRecyclerView;
      // Matches only views below rootView; this lookup never returns the root itself.
      RecyclerView setRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (setRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing RecyclerView is reported even when the root
      // type is also wrong.
      return new VhPdBnN04Binding((ConstraintLayout) rootView, setRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
