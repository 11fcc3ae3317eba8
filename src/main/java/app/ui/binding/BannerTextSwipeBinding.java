/*
 * Binds the vh_banner_text_swipe layout: a ConstraintLayout root that holds a RecyclerView, a
 * LinearLayout and a separate scrollbar view. inflate builds the tree and calls bind. bind looks
 * up three required children in order and throws a NullPointerException naming the first one
 * missing. The root is exposed twice, as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BannerTextSwipeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout scrollView;

  public final View scrollbarView;

  public BannerTextSwipeBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, RecyclerView recyclerView,
      LinearLayout scrollView, View scrollbarView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.scrollbarView = scrollbarView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannerTextSwipeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_banner_text_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerTextSwipeBinding bind(View rootView) {
    int id;
    missingId: {
      // The content layout is the root itself, so this step needs no id lookup and cannot hit the
      // missing-view path; it does throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout id is scrollView, but the view found under it is a LinearLayout, not a
      // scrolling container; the type must match the layout or the assignment fails at run time.
      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      View scrollbarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarView == null) {
        break missingId;
      }

      // The root is passed as both rootView and contentLayout, so changes made through either
      // field affect the same view.
      return new BannerTextSwipeBinding((ConstraintLayout) rootView, contentLayout, recyclerView,
          scrollView, scrollbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
