/*
 * Wraps an existing ConstraintLayout root and its single ExcludeFontPaddingTextView found under
 * popupMessageLeft. Only bind is offered, so the caller supplies the already inflated root. bind
 * throws NullPointerException naming the id when the text view is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PopupMessageLeftBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView messageLeftText;

  public PopupMessageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView messageLeftText) {
    this.rootView = rootView;
    this.messageLeftText = messageLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageLeftBinding bind(@NonNull View rootView) {
    // Holds the looked-up id so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.popupMessageLeft;
      ExcludeFontPaddingTextView messageLeftText = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftText == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a ConstraintLayout makes this
      // cast throw.
      return new PopupMessageLeftBinding((ConstraintLayout) rootView, messageLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
