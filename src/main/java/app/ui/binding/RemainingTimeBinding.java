/*
 * Binds an already built timer view tree. bind checks that two image views and two text views
 * exist beneath the root and returns them with the root, or throws, naming the first ID not found.
 * Only bind is offered, so the caller supplies a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

// 타이머
public final class RemainingTimeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconTime;

  public final ImageView imageBG;

  public final TextView tvRemainingTime;

  public final TextView tvTime;

  public RemainingTimeBinding(ConstraintLayout rootView, ImageView iconTime,
      ImageView imageBG, TextView tvRemainingTime, TextView tvTime) {
    this.rootView = rootView;
    this.iconTime = iconTime;
    this.imageBG = imageBG;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RemainingTimeBinding bind(View rootView) {
    int id;
    // The checks run in the order icon, background image, remaining-time text, time text. Because
    // id is set before each search, a layout missing both text views reports tvRemainingTime.
    missingId: {
      id = R.id.iconTime;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.imageBG;
      ImageView imageBG = ViewBindings.findChildViewById(rootView, id);
      if (imageBG == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another type throws
      // ClassCastException here instead of the missing-ID exception.
      return new RemainingTimeBinding((ConstraintLayout) rootView, iconTime, imageBG,
          tvRemainingTime, tvTime);
    }
    // Reached only through a break, when id holds a real but unfound resource ID, so
    // getResourceName has a name to return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
