/*
 * Inflates item_header and holds its FrameLayout root with one image view, topButton, resolved by
 * id in bind. bind throws a NullPointerException naming the id when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for item_header.xml: a FrameLayout root and the views its callers read.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView topButton;

  /**
   * Plain assignment with no null check; bind is the checked route.
   */
  public ItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView topButton) {
    this.rootView = rootView;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets parent LayoutParams but is attached only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.topButton;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException on this cast.
      return new ItemHeaderBinding((FrameLayout) rootView, topButton);
    }
    // With one lookup, the only name this can report is topButton's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
