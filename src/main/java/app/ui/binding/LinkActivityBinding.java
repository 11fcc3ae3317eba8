/*
 * Wraps the activity_link layout, whose root is a CoordinatorLayout. bind exposes that root twice,
 * as rootView and as container, and also finds one required PdTracerWaitLayerView child by id. A
 * one-argument inflate inflates with no parent, and a missing child id makes bind throw a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.PdTracerWaitLayerView;

public final class LinkActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final PdTracerWaitLayerView tracerWaitView;

  public LinkActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull PdTracerWaitLayerView tracerWaitView) {
    this.rootView = rootView;
    this.container = container;
    this.tracerWaitView = tracerWaitView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView attaches the
    // root and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkActivityBinding bind(@NonNull View rootView) {
    // container is not looked up: it is the root itself, so container and rootView refer to the
    // same object. The cast throws ClassCastException unless the root is a CoordinatorLayout.
    CoordinatorLayout container = (CoordinatorLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // Only tracerWaitView is searched for, so a break always reports that id.
    missingId: {
      id = R.id.tracerWaitView;
      PdTracerWaitLayerView tracerWaitView = ViewBindings.findChildViewById(rootView, id);
      if (tracerWaitView == null) {
        break missingId;
      }

      // Passes the same root object for both rootView and container.
      return new LinkActivityBinding((CoordinatorLayout) rootView, container, tracerWaitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
