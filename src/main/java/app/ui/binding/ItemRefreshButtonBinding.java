/*
 * Wraps the refresh-button item layout in a binding that holds its FrameLayout root and one
 * required TextView. Both inflate overloads end in bind, and bind can also take a view that is
 * already inflated. bind looks the child up and throws if it is absent, so a binding returned from
 * bind has both fields set.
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
 * Binding for vh_refresh_button.xml: a FrameLayout root and the views its callers read.
 */
public final class ItemRefreshButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView moreBtnIconTextView;

  public ItemRefreshButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView moreBtnIconTextView) {
    this.rootView = rootView;
    this.moreBtnIconTextView = moreBtnIconTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefreshButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefreshButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is done by
    // hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vh_refresh_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moreBtnIconTextView;
      TextView moreBtnIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnIconTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ItemRefreshButtonBinding((FrameLayout) rootView, moreBtnIconTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
