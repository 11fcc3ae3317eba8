package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/**
 * ViewBinding for the square divider layout.
 * <p>
 * This class provides direct access to the views within the `vh_pd_square_divider.xml` layout.
 */
public final class SquareDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /** The divider itself, whose height the holder sets. */
  @NonNull
  public final View marginViewPdSquare;

  public SquareDividerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View marginViewPdSquare) {
    this.rootView = rootView;
    this.container = container;
    this.marginViewPdSquare = marginViewPdSquare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns a new instance of this binding class.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view that will be the eventual container for the inflated view.
   * @param attachToParent If true, the inflated view is attached to the parent.
   * @return A new instance of {@link SquareDividerBinding}.
   */
  @NonNull
  public static SquareDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_square_divider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to this binding class.
   *
   * @param rootView The root view containing the layout.
   * @return A new instance of {@link SquareDividerBinding}.
   * @throws NullPointerException if the `rootView` parameter is null.
   */
  @NonNull
  public static SquareDividerBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, and casting null succeeds. Without this check a null
    // root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so both fields always hold the same FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    int id = R.id.marginViewPdSquare;
    View marginViewPdSquare = rootView.findViewById(id);
    if (marginViewPdSquare == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SquareDividerBinding((FrameLayout) rootView, container, marginViewPdSquare);
  }
}
