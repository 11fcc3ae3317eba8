/*
 * Wraps an existing ConstraintLayout root and the ExcludeFontPaddingTextView found under
 * titleTextView. Only bind exists, so the caller provides the root. bind returns the binding when
 * the text view is found, and otherwise throws NullPointerException with the id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TitleTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  public TitleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches below rootView for the id; a null result sends control past the return to the
      // throw.
      id = R.id.titleTextView;
      ExcludeFontPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleTextBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
