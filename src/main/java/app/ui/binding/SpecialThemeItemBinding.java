/*
 * Wraps an existing LinearLayout root with two ExcludeFontPaddingTextView children, one for the
 * item text and one for its tag, and also exposes the root as container. Only bind is provided. It
 * casts the root first, then looks up tvSpecialThemeItem and tvSpecialThemeItemTag in that order,
 * throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SpecialThemeItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExcludeFontPaddingTextView itemText;

  @NonNull
  public final ExcludeFontPaddingTextView itemTagText;

  public SpecialThemeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ExcludeFontPaddingTextView itemText,
      @NonNull ExcludeFontPaddingTextView itemTagText) {
    this.rootView = rootView;
    this.container = container;
    this.itemText = itemText;
    this.itemTagText = itemTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both text views are present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvSpecialThemeItem;
      ExcludeFontPaddingTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tvSpecialThemeItemTag;
      ExcludeFontPaddingTextView itemTagText = ViewBindings.findChildViewById(rootView, id);
      if (itemTagText == null) {
        break missingId;
      }

      return new SpecialThemeItemBinding((LinearLayout) rootView, container, itemText, itemTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
