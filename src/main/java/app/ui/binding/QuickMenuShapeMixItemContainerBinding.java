/*
 * Binds a container that holds two quick menu entries. bind finds two includes under the root and
 * wraps each with QuickMenuItemBinding3, so callers use quickMenu01 and quickMenu02 as nested
 * bindings rather than raw views. Lookups stop at the first missing include or at the first
 * failure inside QuickMenuItemBinding3.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class QuickMenuShapeMixItemContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickMenuItemBinding3 quickMenu01;

  @NonNull
  public final QuickMenuItemBinding3 quickMenu02;

  public QuickMenuShapeMixItemContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickMenuItemBinding3 quickMenu01, @NonNull QuickMenuItemBinding3 quickMenu02) {
    this.rootView = rootView;
    this.quickMenu01 = quickMenu01;
    this.quickMenu02 = quickMenu02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMenuShapeMixItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind receives the container root; the given parent only supplies
    // layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.vh_quick_menu_shape_mix_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuShapeMixItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickMenu01;
      View quickMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenu01 == null) {
        break missingId;
      }
      // The nested bind does its own required-view checks, so an exception here can name an ID
      // from the included layout rather than quickMenu01.
      QuickMenuItemBinding3 binding_quickMenu01 = QuickMenuItemBinding3.bind(quickMenu01);

      id = R.id.quickMenu02;
      View quickMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (quickMenu02 == null) {
        break missingId;
      }
      // Runs only after quickMenu01 is fully bound; both entries use the same binding type over
      // separate subtrees.
      QuickMenuItemBinding3 binding_quickMenu02 = QuickMenuItemBinding3.bind(quickMenu02);

      return new QuickMenuShapeMixItemContainerBinding((ConstraintLayout) rootView,
          binding_quickMenu01, binding_quickMenu02);
    }
    // If quickMenu02 is absent, id still equals R.id.quickMenu02 and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
