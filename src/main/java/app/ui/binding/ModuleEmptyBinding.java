/*
 * Holds typed references into the module_empty layout: its FrameLayout root and the emptyContainer
 * child. Both inflate overloads build the view tree and pass it to bind, which can also wrap an
 * existing tree. bind either returns a filled instance or throws if emptyContainer cannot be
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for module_empty.xml: a FrameLayout root and the views its callers read.
 */
public final class ModuleEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  public ModuleEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are resolved against it. Attaching is
    // always false here and is done by the addView below instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires the passed view itself to be a
      // FrameLayout; any other root class fails here with a ClassCastException.
      return new ModuleEmptyBinding((FrameLayout) rootView, emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
