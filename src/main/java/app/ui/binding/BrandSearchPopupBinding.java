/*
 * Holds typed references to the views of the activity_brand_search_popup layout, whose root is a
 * ConstraintLayout. The static inflate methods build the view tree and hand it to bind, which
 * looks up each required child by id and passes them all to the constructor. getRoot then returns
 * the top-level layout. bind throws a NullPointerException naming the first child id it cannot
 * find, so a constructed binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class BrandSearchPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextSearchBar;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ImageView ivInputDeleteIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final RecyclerView recyclerViewBrandList;

  @NonNull
  public final CharWrapTextView titleTextView;

  /**
   * Stores the given views without checking them; bind supplies them all from one root view.
   */
  public BrandSearchPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText editTextSearchBar, @NonNull ImageView ivCloseBtn,
      @NonNull ImageView ivInputDeleteIcon, @NonNull ImageView ivSearchIcon,
      @NonNull ConstraintLayout layoutSearchBar, @NonNull RecyclerView recyclerViewBrandList,
      @NonNull CharWrapTextView titleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.editTextSearchBar = editTextSearchBar;
    this.ivCloseBtn = ivCloseBtn;
    this.ivInputDeleteIcon = ivInputDeleteIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearchBar = layoutSearchBar;
    this.recyclerViewBrandList = recyclerViewBrandList;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the addView step below. With attachToParent true, a null parent makes that call
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_brand_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSearchPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on the first null result and skips the rest.
    // The checks run in this order, so if divider and ivCloseBtn are both absent, only divider is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextSearchBar;
      EditText editTextSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchBar == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.ivInputDeleteIcon;
      ImageView ivInputDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInputDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBrandList;
      RecyclerView recyclerViewBrandList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrandList == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CharWrapTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BrandSearchPopupBinding((ConstraintLayout) rootView, divider, editTextSearchBar,
          ivCloseBtn, ivInputDeleteIcon, ivSearchIcon, layoutSearchBar, recyclerViewBrandList,
          titleTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
