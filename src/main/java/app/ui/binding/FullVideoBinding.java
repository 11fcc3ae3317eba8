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

/**
 * ViewBinding for the full-screen video layout.
 * This class provides direct access to the views within the layout defined in
 * `activity_product_detail_full_video.xml`.
 */
public final class FullVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProductPlayerView fullscreenPlayerView;

  public FullVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ProductPlayerView fullscreenPlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.fullscreenPlayerView = fullscreenPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds the views.
   * @param inflater The LayoutInflater object that can be used to inflate views in this app.
   * @return A new instance of {@link FullVideoBinding}.
   */
  @NonNull
  public static FullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds the views.
   * @param inflater The LayoutInflater object that can be used to inflate views in this app.
   * @param parent The optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}.
   * @return A new instance of {@link FullVideoBinding}.
   */
  @NonNull
  public static FullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail_full_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new {@link FullVideoBinding} instance.
   * @param rootView The root view inflated with the layout.
   * @return A new instance of {@link FullVideoBinding}.
   */
  @NonNull
  public static FullVideoBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is searched.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id keeps the ID of the last lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fullscreenPlayerView;
      ProductPlayerView fullscreenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPlayerView == null) {
        break missingId;
      }

      // container and rootView are the same object, both taken from the cast root.
      return new FullVideoBinding((ConstraintLayout) rootView, container, fullscreenPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
