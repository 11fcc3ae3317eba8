/*
 * Binds the vh_deal_category_item layout: a ConstraintLayout root holding an icon and a
 * CharWrapTextView label. inflate creates the tree and passes it to bind. bind finds the two
 * children by id and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class DealCategoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under the layout id ivDealCategory; the field name differs from the id, so search the
   * layout for ivDealCategory when changing it.
   */
  public final ImageView dealCategoryIcon;

  /**
   * Found under the layout id tvDealCategory and typed as the app's CharWrapTextView, so the
   * layout element must be that class.
   */
  public final CharWrapTextView dealCategoryText;

  public DealCategoryItemBinding(ConstraintLayout rootView,
      ImageView dealCategoryIcon, CharWrapTextView dealCategoryText) {
    this.rootView = rootView;
    this.dealCategoryIcon = dealCategoryIcon;
    this.dealCategoryText = dealCategoryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DealCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_deal_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealCategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order is icon first, so a layout missing both views reports ivDealCategory.
      id = R.id.ivDealCategory;
      ImageView dealCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvDealCategory;
      CharWrapTextView dealCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (dealCategoryText == null) {
        break missingId;
      }

      // The root is cast, so it must be a ConstraintLayout in the layout file.
      return new DealCategoryItemBinding((ConstraintLayout) rootView, dealCategoryIcon,
          dealCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
