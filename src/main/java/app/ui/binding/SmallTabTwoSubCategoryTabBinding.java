/*
 * Binds one sub-category tab of the small two-tab product view. inflate builds the tab layout and
 * bind finds its single text view, returning a binding that exposes that text view and the root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SmallTabTwoSubCategoryTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView tabTextView;

  public SmallTabTwoSubCategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallTabTwoSubCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the call returns the tab root; the parent, when given, only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.view_product_smalltab_two_sub_category_tab, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallTabTwoSubCategoryTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabTextView;
      // The search covers only the root's descendants, so the text view must sit below the root
      // and cannot be the root itself.
      ExcludeFontPaddingTextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the text
      // view was found.
      return new SmallTabTwoSubCategoryTabBinding((ConstraintLayout) rootView, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
