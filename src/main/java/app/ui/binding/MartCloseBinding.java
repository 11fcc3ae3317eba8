/*
 * Wraps a layout whose root is a FrameLayout and exposes no children. All three factory methods
 * end in the same cast of the root view, with no lookup by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/**
 * Binding for mart_close.xml: a FrameLayout root only.
 */
public final class MartCloseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MartCloseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MartCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MartCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. addView below throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mart_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MartCloseBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, this is the only check in bind. A null would
    // otherwise pass the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MartCloseBinding((FrameLayout) rootView);
  }
}
