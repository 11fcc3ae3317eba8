/*
 * Binds a banner layout with a ConstraintLayout root and two ExcludeFontPaddingTextView children,
 * a title and a description. bind takes an already inflated root and resolves both by id or
 * throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TextBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView descTextView;

  @NonNull
  public final ExcludeFontPaddingTextView titleTextView;

  public TextBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static TextBannerBinding bind(@NonNull View rootView) {
    int id;
    // descTextView is checked first, so when both are absent the message names descTextView.
    missingId: {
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

      // Both children exist; the cast fails with ClassCastException unless the root is a
      // ConstraintLayout.
      return new TextBannerBinding((ConstraintLayout) rootView, descTextView, titleTextView);
    }
    // Built from the id left by the break, which gives the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
