/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView; rootLayout is the same object
 * as the root. inflate creates the layout, attaches it only if asked, and passes it to bind. bind
 * checks that the RecyclerView exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class HorizontalRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public HorizontalRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView horizontalRecyclerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the attach happens by hand below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_coupon_title_horizontal_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRecyclerBinding bind(@NonNull View rootView) {
    // With one required child, the presence check is inline rather than a labelled block, and it
    // names R.id.horizontalRecyclerView directly in the message.
    RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView,
        R.id.horizontalRecyclerView);
    if (horizontalRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.horizontalRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast once for rootLayout and again for rootView; either cast throws
    // ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new HorizontalRecyclerBinding((ConstraintLayout) rootView, horizontalRecyclerView,
        rootLayout);
  }
}
