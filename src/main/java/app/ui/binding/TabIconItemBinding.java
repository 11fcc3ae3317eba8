/*
 * Gives callers direct references to a tab item's text and its underline view, inflated from the
 * tab icon item layout. inflate creates the tree, optionally attaches it, and delegates to bind.
 * bind checks tabTextView, then tabUnderLineView, and returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for tab_icon_item.xml: a LinearLayout root and the views its callers read.
 */
public final class TabIconItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabTextView;

  @NonNull
  public final View tabUnderLineView;

  public TabIconItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTextView,
      @NonNull View tabUnderLineView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
    this.tabUnderLineView = tabUnderLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any parent and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      id = R.id.tabUnderLineView;
      // Typed as plain View, so a view of any class with this id is accepted.
      View tabUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderLineView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new TabIconItemBinding((LinearLayout) rootView, tabTextView, tabUnderLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
