/*
 * Gives typed access to the best tab item layout, a FrameLayout root holding a single required
 * text view; inflate always goes through bind, which throws naming tabTextView if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for best_tab_item.xml: a FrameLayout root and the views its callers read.
 */
public final class BestTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabTextView;

  public BestTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; use the three-argument form to size it against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_tab_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, parent is left holding the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabTextView;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // Only one lookup precedes this, so any FrameLayout root with a TextView under tabTextView
      // yields a binding.
      return new BestTabItemBinding((FrameLayout) rootView, tabTextView);
    }
    // getResourceName turns R.id.tabTextView into its full package:id/tabTextView name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
