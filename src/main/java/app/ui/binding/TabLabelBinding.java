/*
 * Binds an existing tab label view tree whose root is a RelativeLayout, holding a background
 * RelativeLayout and a text label. With no inflate method, callers supply the inflated root to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class TabLabelBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by id, separate from the root even though both have the same
   * type.
   */
  public final RelativeLayout tabBgLayout;

  public final ExcludeFontPaddingTextView tabLabelTextView;

  public TabLabelBinding(RelativeLayout rootView, RelativeLayout tabBgLayout,
      ExcludeFontPaddingTextView tabLabelTextView) {
    this.rootView = rootView;
    this.tabBgLayout = tabBgLayout;
    this.tabLabelTextView = tabLabelTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the RelativeLayout root; passing tabBgLayout itself would fail,
   * because only its children are searched and tabBgLayout would not be found.
   */
  public static TabLabelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabBgLayout;
      RelativeLayout tabBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBgLayout == null) {
        break missingId;
      }

      id = R.id.tabLabelTextView;
      ExcludeFontPaddingTextView tabLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new TabLabelBinding((RelativeLayout) rootView, tabBgLayout, tabLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
