/*
 * Wraps an existing item view with an icon and a text inside a ConstraintLayout root. bind
 * resolves the icon first and then the text, and fails on the first one missing, so callers get
 * both views or an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class MallMoveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mallMoveItemIcon;

  @NonNull
  public final CharWrapTextView mallMoveItemText;

  public MallMoveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mallMoveItemIcon, @NonNull CharWrapTextView mallMoveItemText) {
    this.rootView = rootView;
    this.mallMoveItemIcon = mallMoveItemIcon;
    this.mallMoveItemText = mallMoveItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallMoveItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the icon is present but the text is missing, id is R.id.mallMoveItemText when the break
    // fires, so the message names the text view rather than the icon.
    missingId: {
      id = R.id.mallMoveItemIcon;
      ImageView mallMoveItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mallMoveItemIcon == null) {
        break missingId;
      }

      id = R.id.mallMoveItemText;
      CharWrapTextView mallMoveItemText = ViewBindings.findChildViewById(rootView, id);
      if (mallMoveItemText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new MallMoveItemBinding((ConstraintLayout) rootView, mallMoveItemIcon,
          mallMoveItemText);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
