/*
 * Binds a small title-and-description layout, with a ConstraintLayout root and two
 * font-padding-adjusted text views. It works only on a view the caller has already inflated: bind
 * looks up both text views by ID, and if either is absent it reports the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ItemDescTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView descTextView;

  @NonNull
  public final ExcludeFontPaddingTextView titleTextView;

  /**
   * Stores the references without checks; bind is the path that ensures both text views exist.
   */
  public ItemDescTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView descTextView,
      @NonNull ExcludeFontPaddingTextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // descTextView is checked before titleTextView, so when both are absent the error names
      // descTextView.
      id = R.id.descTextView;
      ExcludeFontPaddingTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ExcludeFontPaddingTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDescTitleBinding((ConstraintLayout) rootView, descTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
