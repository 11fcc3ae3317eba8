/*
 * Wraps the category screen layout in a binding that holds its CoordinatorLayout root, the app bar
 * with its tabs, a RecyclerView, a search field and several image buttons. inflate inflates the
 * layout, attaches it if asked, and passes the root to bind. bind resolves ten children by id and
 * fails on the first one missing. rootContainer is not looked up; it is filled with the root
 * itself, so it always refers to the same object as rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.renlavel.R;

/**
 * Binding for lotte_on_category.xml: a CoordinatorLayout root and the views its callers read.
 */
public final class LotteOnCategoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView alarmButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout categoryTabs;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView mallList;

  /**
   * Always the same object as rootView, because bind passes the cast root for both. Changing one
   * of them changes the view the other refers to.
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView settingButton;

  /**
   * Takes the root twice, as rootView and as rootContainer. The remaining parameters are in
   * alphabetical order, and the ImageView parameters share one type, so swapping them would
   * compile.
   */
  public LotteOnCategoryBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView alarmButton,
      @NonNull AppBarLayout appBar, @NonNull TabLayout categoryTabs, @NonNull ImageView clearButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView mallList, @NonNull CoordinatorLayout rootContainer,
      @NonNull ImageView searchButton, @NonNull EditText searchEdit,
      @NonNull ImageView settingButton) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.appBar = appBar;
    this.categoryTabs = categoryTabs;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.headerLayout = headerLayout;
    this.mallList = mallList;
    this.rootContainer = rootContainer;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteOnCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteOnCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. addView below attaches the root, and
    // with attachToParent true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.lotte_on_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteOnCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten ids are checked in order, from alarmButton to settingButton, and the first null exits
    // the block with id still set to it. For example, if searchEdit were missing, the first eight
    // lookups would pass, and the error would name searchEdit without settingButton ever being
    // tried.
    missingId: {
      id = R.id.alarmButton;
      ImageView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.categoryTabs;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.mallList;
      RecyclerView mallList = ViewBindings.findChildViewById(rootView, id);
      if (mallList == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.settingButton;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // The same cast root fills both rootView and rootContainer. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after every child has been found.
      return new LotteOnCategoryBinding((CoordinatorLayout) rootView, alarmButton, appBar,
          categoryTabs, clearButton, closeButton, headerLayout, mallList,
          (CoordinatorLayout) rootView, searchButton, searchEdit, settingButton);
    }
    // getResourceName turns the id into a full resource name for the message and throws
    // Resources.NotFoundException if it cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
