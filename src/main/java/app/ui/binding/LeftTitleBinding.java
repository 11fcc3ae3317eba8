/*
 * Binds a title block held in a FrameLayout. bind finds two images and a text view by id under the
 * given root and keeps them with the root in final fields. There is no inflate, so the caller
 * supplies a root it has already inflated. Lookups run in order, and the first missing id aborts
 * the bind.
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

public final class LeftTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitleOfLeft;

  @NonNull
  public final ImageView imageTitleOfLeft;

  @NonNull
  public final TextView titleOfLeft;

  public LeftTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageIconTitleOfLeft, @NonNull ImageView imageTitleOfLeft,
      @NonNull TextView titleOfLeft) {
    this.rootView = rootView;
    this.imageIconTitleOfLeft = imageIconTitleOfLeft;
    this.imageTitleOfLeft = imageTitleOfLeft;
    this.titleOfLeft = titleOfLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException when the root
   * is not a FrameLayout. It never returns null.
   */
  @NonNull
  public static LeftTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageIconTitleOfLeft;
      ImageView imageIconTitleOfLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageIconTitleOfLeft == null) {
        break missingId;
      }

      id = R.id.imageTitleOfLeft;
      ImageView imageTitleOfLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleOfLeft == null) {
        break missingId;
      }

      id = R.id.titleOfLeft;
      TextView titleOfLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleOfLeft == null) {
        break missingId;
      }

      return new LeftTitleBinding((FrameLayout) rootView, imageIconTitleOfLeft, imageTitleOfLeft,
          titleOfLeft);
    }
    // Here id is the id whose lookup returned null; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
