/*
 * Binds the vh_option_margin layout, whose root FrameLayout is its only bound view. bind does no
 * child lookup: it checks the root for null and uses it for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class OptionMarginBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout container;

  public OptionMarginBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OptionMarginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_option_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionMarginBinding bind(View rootView) {
    // Without this check the casts below would accept null and build a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    // bind passes the same FrameLayout as both rootView and container.
    return new OptionMarginBinding((FrameLayout) rootView, container);
  }
}
