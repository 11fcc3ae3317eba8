/*
 * Holds typed references to the views of the vh_cate_brand_search_sticky_tab_item layout: inflate
 * builds the view tree and hands its root to bind, which looks up the one required text view and
 * wraps it, together with the root, in an immutable instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BrandSearchStickyTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  public BrandSearchStickyTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSearchStickyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but never attached here, so the inflater can give the root the
    // parent's layout parameters; attachment happens below only when asked, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_cate_brand_search_sticky_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSearchStickyTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the last resource id looked up, so the exception after the block can name the
      // view that was absent.
      id = R.id.tvTabItem;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      return new BrandSearchStickyTabItemBinding((ConstraintLayout) rootView, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
