/*
 * Inflates or wraps the sticky_tab layout and returns its LinearLayout root with a View, a
 * RecyclerView and a nested SearchBarTabBinding. bind resolves the first two children, then finds
 * the searchBarTab child and passes it to SearchBarTabBinding.bind. That call checks its own three
 * children and casts the view to ConstraintLayout. The binding is built only after all of these
 * steps succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for sticky_tab.xml: a LinearLayout root and the views its callers read.
 */
public final class StickyTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView layoutSubTab;

  /**
   * Holds a binding, not a view; its getRoot returns the searchBarTab child that
   * SearchBarTabBinding.bind received.
   */
  @NonNull
  public final SearchBarTabBinding searchBarTab;

  public StickyTabBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull RecyclerView layoutSubTab, @NonNull SearchBarTabBinding searchBarTab) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.layoutSubTab = layoutSubTab;
    this.searchBarTab = searchBarTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the tab layout as the return value; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sticky_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.layoutSubTab;
      RecyclerView layoutSubTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTab == null) {
        break missingId;
      }

      id = R.id.searchBarTab;
      // Looked up as plain View because only SearchBarTabBinding.bind uses it; that call requires
      // searchBarLayout, tvTabNameEn and tvTabNameKo inside it, and a ConstraintLayout as its
      // root.
      View searchBarTab = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTab == null) {
        break missingId;
      }
      SearchBarTabBinding binding_searchBarTab = SearchBarTabBinding.bind(searchBarTab);

      return new StickyTabBinding((LinearLayout) rootView, bottomLine, layoutSubTab,
          binding_searchBarTab);
    }
    // Only the three ids checked here can reach this line. A child missing inside searchBarTab
    // throws from SearchBarTabBinding.bind with that child's id instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
