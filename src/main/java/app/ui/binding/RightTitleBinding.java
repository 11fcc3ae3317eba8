/*
 * Wraps an existing view tree whose root is a FrameLayout, exposing two ImageViews and a TextView.
 * bind is the only factory, so the caller supplies a hierarchy that was inflated elsewhere. Each
 * child is found by ID in turn, and the first one missing causes a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RightTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitleOfRight;

  @NonNull
  public final ImageView imageTitleOfRight;

  @NonNull
  public final TextView titleOfRight;

  public RightTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageIconTitleOfRight, @NonNull ImageView imageTitleOfRight,
      @NonNull TextView titleOfRight) {
    this.rootView = rootView;
    this.imageIconTitleOfRight = imageIconTitleOfRight;
    this.imageTitleOfRight = imageTitleOfRight;
    this.titleOfRight = titleOfRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here; the view passed in must already contain all three children.
   */
  @NonNull
  public static RightTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the child that was not found.
      id = R.id.imageIconTitleOfRight;
      ImageView imageIconTitleOfRight = ViewBindings.findChildViewById(rootView, id);
      if (imageIconTitleOfRight == null) {
        break missingId;
      }

      id = R.id.imageTitleOfRight;
      ImageView imageTitleOfRight = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleOfRight == null) {
        break missingId;
      }

      id = R.id.titleOfRight;
      TextView titleOfRight = ViewBindings.findChildViewById(rootView, id);
      if (titleOfRight == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a root of another
      // type fails with ClassCastException at this point.
      return new RightTitleBinding((FrameLayout) rootView, imageIconTitleOfRight, imageTitleOfRight,
          titleOfRight);
    }
    // getResourceName turns the failed ID into a readable name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
