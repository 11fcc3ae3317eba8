/*
 * Holds typed references into the module_product_recycler layout: a FrameLayout root and one
 * RecyclerView. The inflate overloads create the tree and pass it to bind, which looks up the
 * RecyclerView by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for module_product_recycler.xml: a FrameLayout root and the views its callers read.
 */
public final class ModuleProductRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  public ModuleProductRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleProductRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are not applied, and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleProductRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_product_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleProductRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.productRecyclerView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A root that is not a ViewGroup therefore finds nothing, and control jumps to the
      // throw.
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      return new ModuleProductRecyclerBinding((FrameLayout) rootView, productRecyclerView);
    }
    // getResourceName turns the stored id into its full resource name. A tree without
    // productRecyclerView therefore yields a message ending in id/productRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
