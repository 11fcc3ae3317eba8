/*
 * Wraps the sliding_popup_snackbar layout. inflate builds the tree with a ConstraintLayout root,
 * and bind finds two required children by id, a FrameLayout and an ImageView, keeping them in
 * final fields. A missing id makes bind throw a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class SlidingPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout slideClose;

  @NonNull
  public final ImageView slidePopupImage;

  public SlidingPopupBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout slideClose,
      @NonNull ImageView slidePopupImage) {
    this.rootView = rootView;
    this.slideClose = slideClose;
    this.slidePopupImage = slidePopupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached. The
   * caller is left to place it.
   */
  @NonNull
  public static SlidingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.sliding_popup_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // slideClose is checked before slidePopupImage. If both are missing, the exception names
    // slideClose, because the first null result leaves the block.
    missingId: {
      id = R.id.slideClose;
      FrameLayout slideClose = ViewBindings.findChildViewById(rootView, id);
      if (slideClose == null) {
        break missingId;
      }

      id = R.id.slidePopupImage;
      ImageView slidePopupImage = ViewBindings.findChildViewById(rootView, id);
      if (slidePopupImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new SlidingPopupBinding((ConstraintLayout) rootView, slideClose, slidePopupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
