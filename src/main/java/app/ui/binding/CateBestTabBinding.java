/*
 * Binds the vh_cate_best_tab layout, exposing a RecyclerView, a ComposeView for the title, and the
 * root itself as container. inflate produces the tree and calls bind. bind looks up the
 * RecyclerView, takes container from the root, then looks up the ComposeView, and throws with the
 * missing id's name if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CateBestTabBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind assigns it the root view, so it and rootView refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView titleComposeView;

  public CateBestTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull ComposeView titleComposeView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleComposeView = titleComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.vh_cate_best_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBestTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root by a cast between the two lookups; it needs no null check because
      // rootView is annotated non-null.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleComposeView;
      ComposeView titleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (titleComposeView == null) {
        break missingId;
      }

      return new CateBestTabBinding((ConstraintLayout) rootView, recyclerView, container,
          titleComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
