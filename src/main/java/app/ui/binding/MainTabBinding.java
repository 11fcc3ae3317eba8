/*
 * Binds the view_main_tab layout, one tab item with a ConstraintLayout root. It holds two
 * indicator views in a LinearLayout, an icon view, an image, and a main label and a second label.
 * inflate builds the tree and calls bind. bind looks up seven required children in declaration
 * order and stops at the first one missing, throwing a NullPointerException with that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class MainTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A plain View; it and indicatorSecond sit next to indicatorLayout but are looked up from the
   * root, not from inside that layout.
   */
  public final View indicatorFirst;

  public final LinearLayout indicatorLayout;

  public final View indicatorSecond;

  /**
   * Typed as plain View rather than ImageView, so callers cannot set an image on it through this
   * field without a cast.
   */
  public final View tabIcon;

  public final ImageView tabImage;

  public final ExcludeFontPaddingTextView tabLabel;

  /**
   * A second text label, bound separately from tabLabel; both are required.
   */
  public final ExcludeFontPaddingTextView tabMktLabel;

  public MainTabBinding(ConstraintLayout rootView, View indicatorFirst,
      LinearLayout indicatorLayout, View indicatorSecond, View tabIcon,
      ImageView tabImage, ExcludeFontPaddingTextView tabLabel,
      ExcludeFontPaddingTextView tabMktLabel) {
    this.rootView = rootView;
    this.indicatorFirst = indicatorFirst;
    this.indicatorLayout = indicatorLayout;
    this.indicatorSecond = indicatorSecond;
    this.tabIcon = tabIcon;
    this.tabImage = tabImage;
    this.tabLabel = tabLabel;
    this.tabMktLabel = tabMktLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainTabBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups search the children of rootView by id, so each view is found anywhere under the
      // root, whatever layout nests it.
      id = R.id.indicatorFirst;
      View indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicatorSecond;
      View indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      View tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      ExcludeFontPaddingTextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // Last in the order, so this id is reported only when every earlier view is present.
      id = R.id.tabMktLabel;
      ExcludeFontPaddingTextView tabMktLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabMktLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root in the layout is not a ConstraintLayout.
      return new MainTabBinding((ConstraintLayout) rootView, indicatorFirst, indicatorLayout,
          indicatorSecond, tabIcon, tabImage, tabLabel, tabMktLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
