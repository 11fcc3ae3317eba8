/*
 * Inflates or wraps the quick_menu_item3 layout and exposes its LinearLayout root and four
 * required children as final fields. Both inflate overloads end in bind, which looks the children
 * up by id in a fixed order and builds the binding only when every lookup returns a view.
 * Otherwise bind throws, naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for quick_menu_item3: one cell of the shape-mix quick menu (an image card, its title and
 * the "new" badge).
 */
public final class QuickMenuItemBinding3 implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so the layout's top
   * element must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final FrameLayout cardContainer;

  public final ImageView imageView;

  public final ImageView quickMenuNewIconView;

  public final TextView quickMenuTitleView;

  public QuickMenuItemBinding3(LinearLayout rootView, FrameLayout cardContainer,
      ImageView imageView, ImageView quickMenuNewIconView, TextView quickMenuTitleView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.quickMenuNewIconView = quickMenuNewIconView;
    this.quickMenuTitleView = quickMenuTitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuickMenuItemBinding3 inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  public static QuickMenuItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false lets the parent supply layout params while inflate still returns
    // the inflated view rather than the parent; attaching happens below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.quick_menu_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuickMenuItemBinding3 bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, with cardContainer found but imageView absent, id is R.id.imageView when the
    // block ends.
    missingId: {
      id = R.id.cardContainer;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.quickMenuNewIconView;
      ImageView quickMenuNewIconView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuNewIconView == null) {
        break missingId;
      }

      id = R.id.quickMenuTitleView;
      TextView quickMenuTitleView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuTitleView == null) {
        break missingId;
      }

      return new QuickMenuItemBinding3((LinearLayout) rootView, cardContainer, imageView,
          quickMenuNewIconView, quickMenuTitleView);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
