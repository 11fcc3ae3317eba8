/*
 * Binds the vh_best_product_two_empty layout to typed view fields. inflate builds the layout
 * without attaching it and passes the root to bind. bind fetches two child views by id and takes
 * the root itself as contentLayout. It throws a NullPointerException naming the first id it does
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BestProductEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView boldTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView noresultIcon;

  public BestProductEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boldTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView noresultIcon) {
    this.rootView = rootView;
    this.boldTextView = boldTextView;
    this.contentLayout = contentLayout;
    this.noresultIcon = noresultIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestProductEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_best_product_two_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestProductEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup writes its id before searching, so a break leaves id pointing at
    // the missing view and control falls through to the throw after the block.
    missingId: {
      id = R.id.boldTextView;
      TextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      // contentLayout and rootView end up as the same ConstraintLayout instance.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.noresultIcon;
      ImageView noresultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noresultIcon == null) {
        break missingId;
      }

      return new BestProductEmptyBinding((ConstraintLayout) rootView, boldTextView, contentLayout,
          noresultIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
