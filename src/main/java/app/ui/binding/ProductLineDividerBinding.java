/*
 * Binds the vh_pd_line_divider layout, whose root FrameLayout is the only view referenced. inflate
 * creates it and bind wraps it. Both fields, rootView and rootFrame, end up holding that same root
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class ProductLineDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Points to the same object as rootView, not to a child view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public ProductLineDividerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLineDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attached to the parent only when attachToParent is true, through the addView below.
    View root = inflater.inflate(R.layout.vh_pd_line_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLineDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a FrameLayout. The same root is
    // passed twice below.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new ProductLineDividerBinding((FrameLayout) rootView, rootFrame);
  }
}
