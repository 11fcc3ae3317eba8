/*
 * Binds the ad-list layout, whose root is a CoordinatorLayout, to final fields for its app bar,
 * error container, two RecyclerViews, three text views and a tab bar. Either inflate overload
 * creates the tree and calls bind. bind checks each id in turn and either throws naming the first
 * missing view or builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braroto.oss.barista.tabs.ANTabBar;
import com.google.android.material.appbar.AppBarLayout;

import com.renlavel.R;

/**
 * Binding for fragment_ad_list.xml: a CoordinatorLayout root and the views its callers read.
 */
public final class FragmentAdListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout errorView;

  /**
   * listView and tagListView are two distinct RecyclerViews looked up under different ids, so
   * swapping their ids in the layout swaps what each field points to.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView pointAmountText;

  @NonNull
  public final TextView pointDescriptionText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final ANTabBar tabBar;

  @NonNull
  public final RecyclerView tagListView;

  /**
   * Stores the nine views unchanged. No checks are made, so views passed here directly must
   * already sit under rootView for getRoot to be meaningful.
   */
  public FragmentAdListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout errorView, @NonNull RecyclerView listView,
      @NonNull TextView pointAmountText, @NonNull TextView pointDescriptionText,
      @NonNull TextView sortText, @NonNull ANTabBar tabBar, @NonNull RecyclerView tagListView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorView = errorView;
    this.listView = listView;
    this.pointAmountText = pointAmountText;
    this.pointDescriptionText = pointDescriptionText;
    this.sortText = sortText;
    this.tabBar = tabBar;
    this.tagListView = tagListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent afterwards, so bind always gets the
    // CoordinatorLayout and not parent.
    View root = inflater.inflate(R.layout.fragment_ad_list, parent, false);
    // With attachToParent true, a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pointAmountText;
      TextView pointAmountText = ViewBindings.findChildViewById(rootView, id);
      if (pointAmountText == null) {
        break missingId;
      }

      id = R.id.pointDescriptionText;
      TextView pointDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointDescriptionText == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.tabBar;
      // A view under this id of any class other than ANTabBar throws ClassCastException at this
      // assignment.
      ANTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tagListView;
      RecyclerView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all eight lookups pass, so a wrong root type is
      // reported after any missing child.
      return new FragmentAdListBinding((CoordinatorLayout) rootView, appBar, errorView, listView,
          pointAmountText, pointDescriptionText, sortText, tabBar, tagListView);
    }
    // Converts the recorded id, one of the R.id values assigned above, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
