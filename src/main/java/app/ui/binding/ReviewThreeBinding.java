/*
 * Binds the review layout whose only required child is a RecyclerView. inflate builds the view
 * tree and bind checks for that list, returning the binding or throwing with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ReviewThreeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView reviewThreeRecyclerView;

  public ReviewThreeBinding(ConstraintLayout rootView,
      RecyclerView reviewThreeRecyclerView) {
    this.rootView = rootView;
    this.reviewThreeRecyclerView = reviewThreeRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReviewThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView below does so when requested, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.vh_review_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewThreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reviewThreeRecyclerView;
      // The result is cast to RecyclerView at this assignment, so any other view class at this ID
      // throws ClassCastException.
      RecyclerView reviewThreeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewThreeRecyclerView == null) {
        break missingId;
      }

      return new ReviewThreeBinding((ConstraintLayout) rootView, reviewThreeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
