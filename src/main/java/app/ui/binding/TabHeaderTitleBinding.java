/*
 * Binds a header title row with an arrow image, an icon image, a title text and a title container.
 * inflate builds the view tree and passes the root to bind. bind looks up the four children by ID
 * in that order and returns a binding with them and the root, or throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class TabHeaderTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView arrowView;

  public final ImageView iconView;

  /**
   * Looked up by ID beneath the root rather than cast from it, so it is a separate layout from
   * rootView.
   */
  public final ConstraintLayout titleContainer;

  public final TextView titleView;

  public TabHeaderTitleBinding(ConstraintLayout rootView, ImageView arrowView,
      ImageView iconView, ConstraintLayout titleContainer,
      TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabHeaderTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. If attachToParent is true, the addView below does it, and
    // a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.vh_product_tab_contents_comb_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabHeaderTitleBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before the search. If the arrow and the title are both
    // absent, the arrow is reported, because it is checked first.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new TabHeaderTitleBinding((ConstraintLayout) rootView, arrowView, iconView,
          titleContainer, titleView);
    }
    // Reached only after a break, when id is the first unfound ID; its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
