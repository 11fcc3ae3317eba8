/*
 * Binds a ConstraintLayout-rooted layout that holds one player view, and exposes the root both as
 * rootView and as container. inflate inflates without attaching, optionally adds the root to the
 * parent and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.ProductPlayerView;

public final class ProductMovieViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProductPlayerView playerView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  public ProductMovieViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductPlayerView playerView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMovieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_movie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMovieViewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Only playerView is looked up, and if it is absent, id still holds its id for the message.
    missingId: {
      id = R.id.playerView;
      ProductPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of another type passes the player check and
      // then throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ProductMovieViewBinding((ConstraintLayout) rootView, playerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
