/*
 * Inflates or wraps the sticky search category layout and keeps direct references to its root and
 * twelve child views, so callers reach them without repeated lookups. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each required id in turn and either
 * builds the binding or throws, naming the first id it could not find. All fields are final and
 * set once by the constructor, so a binding stays tied to the one view tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.ButtonGroupGridLayout;

/**
 * Binding for view_search_sticky_category.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewSearchStickyCategoryBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind fills it by casting the view it is
   * given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchCategoryRecyclerView;

  @NonNull
  public final View searchExpandBottomView;

  @NonNull
  public final ButtonGroupGridLayout searchRankingTabGridLayout;

  @NonNull
  public final LinearLayout searchStickyCategoryContainer;

  @NonNull
  public final ConstraintLayout searchStickyCategoryRoot;

  @NonNull
  public final RecyclerView searchStickyCateSubTabRecyclerView;

  @NonNull
  public final RecyclerView searchStickyCateTabRecyclerView;

  @NonNull
  public final ImageView searchStickyCloseButton;

  @NonNull
  public final View searchStickyDimView;

  @NonNull
  public final ImageView searchStickyFoldButton;

  @NonNull
  public final TextView searchStickyIgnoreButton;

  /**
   * Only stores the views it is given and does no lookups or checks; bind is the path that
   * verifies every view exists.
   */
  public ViewSearchStickyCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView searchCategoryRecyclerView,
      @NonNull View searchExpandBottomView,
      @NonNull ButtonGroupGridLayout searchRankingTabGridLayout,
      @NonNull LinearLayout searchStickyCategoryContainer,
      @NonNull ConstraintLayout searchStickyCategoryRoot,
      @NonNull RecyclerView searchStickyCateSubTabRecyclerView,
      @NonNull RecyclerView searchStickyCateTabRecyclerView,
      @NonNull ImageView searchStickyCloseButton, @NonNull View searchStickyDimView,
      @NonNull ImageView searchStickyFoldButton, @NonNull TextView searchStickyIgnoreButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchCategoryRecyclerView = searchCategoryRecyclerView;
    this.searchExpandBottomView = searchExpandBottomView;
    this.searchRankingTabGridLayout = searchRankingTabGridLayout;
    this.searchStickyCategoryContainer = searchStickyCategoryContainer;
    this.searchStickyCategoryRoot = searchStickyCategoryRoot;
    this.searchStickyCateSubTabRecyclerView = searchStickyCateSubTabRecyclerView;
    this.searchStickyCateTabRecyclerView = searchStickyCateTabRecyclerView;
    this.searchStickyCloseButton = searchStickyCloseButton;
    this.searchStickyDimView = searchStickyDimView;
    this.searchStickyFoldButton = searchStickyFoldButton;
    this.searchStickyIgnoreButton = searchStickyIgnoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add it later.
   */
  @NonNull
  public static ViewSearchStickyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchStickyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent is still used to
    // build its layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_search_sticky_category, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so an inflated layout that lacks a required view throws here rather
    // than later.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, which must be a FrameLayout because the constructor call
   * casts it.
   */
  @NonNull
  public static ViewSearchStickyCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if scrollView and searchCategoryRecyclerView are found but searchExpandBottomView
    // is not, the break leaves id at R.id.searchExpandBottomView, and the message names that view.
    missingId: {
      // The order of these checks decides which id is reported when several views are missing;
      // only the first is named.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchCategoryRecyclerView;
      RecyclerView searchCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchExpandBottomView;
      View searchExpandBottomView = ViewBindings.findChildViewById(rootView, id);
      if (searchExpandBottomView == null) {
        break missingId;
      }

      id = R.id.searchRankingTabGridLayout;
      ButtonGroupGridLayout searchRankingTabGridLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (searchRankingTabGridLayout == null) {
        break missingId;
      }

      id = R.id.searchStickyCategoryContainer;
      LinearLayout searchStickyCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyCategoryContainer == null) {
        break missingId;
      }

      id = R.id.searchStickyCategoryRoot;
      ConstraintLayout searchStickyCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyCategoryRoot == null) {
        break missingId;
      }

      id = R.id.searchStickyCateSubTabRecyclerView;
      RecyclerView searchStickyCateSubTabRecyclerView = ViewBindings.findChildViewById(rootView,
          id);
      if (searchStickyCateSubTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchStickyCateTabRecyclerView;
      RecyclerView searchStickyCateTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyCateTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchStickyCloseButton;
      ImageView searchStickyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyCloseButton == null) {
        break missingId;
      }

      id = R.id.searchStickyDimView;
      View searchStickyDimView = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyDimView == null) {
        break missingId;
      }

      id = R.id.searchStickyFoldButton;
      ImageView searchStickyFoldButton = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyFoldButton == null) {
        break missingId;
      }

      id = R.id.searchStickyIgnoreButton;
      TextView searchStickyIgnoreButton = ViewBindings.findChildViewById(rootView, id);
      if (searchStickyIgnoreButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a FrameLayout.
      return new ViewSearchStickyCategoryBinding((FrameLayout) rootView, scrollView,
          searchCategoryRecyclerView, searchExpandBottomView, searchRankingTabGridLayout,
          searchStickyCategoryContainer, searchStickyCategoryRoot,
          searchStickyCateSubTabRecyclerView, searchStickyCateTabRecyclerView,
          searchStickyCloseButton, searchStickyDimView, searchStickyFoldButton,
          searchStickyIgnoreButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
