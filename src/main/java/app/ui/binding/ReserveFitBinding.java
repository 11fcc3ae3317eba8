/*
 * Binds a FrameLayout-rooted tree holding two images and a title text, found under layout IDs that
 * differ from the shorter field names. Only bind is provided, so the caller inflates the layout
 * and passes its root in.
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

public final class ReserveFitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitle;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final TextView title;

  public ReserveFitBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageIconTitle,
      @NonNull ImageView imageTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageIconTitle = imageIconTitle;
    this.imageTitle = imageTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveFitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the layout IDs. The IDs used in these lookups are the ones the
      // layout must define, not imageIconTitle, imageTitle or title.
      id = R.id.imageIconTitleOfReserveFit;
      ImageView imageIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageIconTitle == null) {
        break missingId;
      }

      id = R.id.imageTitleOfReserveFit;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      // bind needs this exact ID, titleOfReservieFit; the field name title has no effect on the
      // lookup.
      id = R.id.titleOfReservieFit;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after all three
      // children were found.
      return new ReserveFitBinding((FrameLayout) rootView, imageIconTitle, imageTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
