/*
 * Inflates or wraps the sub_tab layout, returning its FrameLayout root and the one AppCompatButton
 * that bind finds by id, or throwing NullPointerException with that id's name when the button is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for sub_tab.xml: a FrameLayout root and the views its callers read.
 */
public final class SubTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only required child; the lookup is generic, so a view with this id that is not an
   * AppCompatButton throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton tabButton;

  public SubTabBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton tabButton) {
    this.rootView = rootView;
    this.tabButton = tabButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the tab itself; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabButton;
      AppCompatButton tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      // The cast runs after the button is found, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      return new SubTabBinding((FrameLayout) rootView, tabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
