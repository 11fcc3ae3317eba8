/*
 * Inflates the vh_quick_menu_expandable_item layout and binds its required icon ImageView and text
 * view to a holder whose root is a ConstraintLayout. If either view is missing, bind stops with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class QuickMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView quickMenuIcon;

  @NonNull
  public final ExcludeFontPaddingTextView quickMenuText;

  public QuickMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quickMenuIcon, @NonNull ExcludeFontPaddingTextView quickMenuText) {
    this.rootView = rootView;
    this.quickMenuIcon = quickMenuIcon;
    this.quickMenuText = quickMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the root
   * itself when asked. parent must be non-null in that case.
   */
  @NonNull
  public static QuickMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_quick_menu_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the text, so if both are absent the message names ivQuickMenu.
    missingId: {
      id = R.id.ivQuickMenu;
      ImageView quickMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu;
      ExcludeFontPaddingTextView quickMenuText = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new QuickMenuItemBinding((ConstraintLayout) rootView, quickMenuIcon, quickMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
