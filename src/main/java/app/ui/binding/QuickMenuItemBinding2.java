/*
 * Builds or wraps the vh_quick_menu_item2 view tree and exposes its ConstraintLayout root with an
 * icon, a label and a badge text. The three-argument inflate creates the tree and calls bind. bind
 * resolves the icon, label and badge in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for vh_quick_menu_item2.xml: one quick menu icon with its label and, for quick_menu_04,
 * a small badge over the icon.
 */
public final class QuickMenuItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuickMenu;

  @NonNull
  public final TextView tvQuickMenu;

  @NonNull
  public final TextView tvQuickMenuBadge;

  public QuickMenuItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQuickMenu,
      @NonNull TextView tvQuickMenu, @NonNull TextView tvQuickMenuBadge) {
    this.rootView = rootView;
    this.ivQuickMenu = ivQuickMenu;
    this.tvQuickMenu = tvQuickMenu;
    this.tvQuickMenuBadge = tvQuickMenuBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this overload, so callers always state a parent (or null) and whether
   * to attach.
   */
  @NonNull
  public static QuickMenuItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The addView call does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_quick_menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuItemBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the labeled block, it is the id
    // of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivQuickMenu;
      ImageView ivQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMenu == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu;
      TextView tvQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu == null) {
        break missingId;
      }

      // The badge is required like the other two views, so a layout without it cannot be bound
      // even if the icon and label are present.
      id = R.id.tvQuickMenuBadge;
      TextView tvQuickMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenuBadge == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and the root must be a ConstraintLayout for the
      // cast.
      return new QuickMenuItemBinding2((ConstraintLayout) rootView, ivQuickMenu, tvQuickMenu, tvQuickMenuBadge);
    }
    // For example, a tree with an icon but no label breaks at the second step, and the message
    // ends in id/tvQuickMenu; the badge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
