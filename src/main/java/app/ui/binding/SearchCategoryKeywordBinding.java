/*
 * Gives typed access to a category tab area whose two RecyclerViews, inner ConstraintLayout and
 * FrameLayout button sit under a ConstraintLayout root. Callers either call inflate, which hands
 * the new root to bind, or pass an existing root to bind directly. bind resolves cateSubTabLayout
 * before cateTabLayout, then the container, then the button. The first id it cannot find is named
 * in a NullPointerException built from getResourceName.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binds search_category_keyword: two tab lists, a container and a fold button. bind fails
 * unless all four are present.
 */
public final class SearchCategoryKeywordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateSubTabLayout;

  @NonNull
  public final RecyclerView cateTabLayout;

  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final FrameLayout foldButton;

  public SearchCategoryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateSubTabLayout, @NonNull RecyclerView cateTabLayout,
      @NonNull ConstraintLayout categoryContainer, @NonNull FrameLayout foldButton) {
    this.rootView = rootView;
    this.cateSubTabLayout = cateSubTabLayout;
    this.cateTabLayout = cateTabLayout;
    this.categoryContainer = categoryContainer;
    this.foldButton = foldButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which is what bind needs.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.search_category_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cateSubTabLayout;
      // The sub tab list is checked first, so a layout missing both lists reports
      // cateSubTabLayout.
      RecyclerView cateSubTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cateSubTabLayout == null) {
        break missingId;
      }

      id = R.id.cateTabLayout;
      RecyclerView cateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cateTabLayout == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      // The generic lookup casts on assignment, so a view with this id of a class other than
      // ConstraintLayout fails with ClassCastException here instead of the missing-id message.
      ConstraintLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.foldButton;
      FrameLayout foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root of another type throws
      // ClassCastException, not the missing-id error.
      return new SearchCategoryKeywordBinding((ConstraintLayout) rootView, cateSubTabLayout,
          cateTabLayout, categoryContainer, foldButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
