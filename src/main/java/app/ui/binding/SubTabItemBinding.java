/*
 * Binds layout vh_pd_tab_n03_sub_tab_item, a ConstraintLayout root with an ImageView and a
 * TextView. inflate builds the tree and calls bind, which looks up brandImageView, then
 * brandNameTextView, and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class SubTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final TextView brandNameTextView;

  public SubTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandImageView, @NonNull TextView brandNameTextView) {
    this.rootView = rootView;
    this.brandImageView = brandImageView;
    this.brandNameTextView = brandNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root, which is what bind expects, while
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.vh_pd_tab_n03_sub_tab_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTabItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if brandImageView is present but brandNameTextView is missing, id holds
    // R.id.brandNameTextView at the break, and the message names that view.
    missingId: {
      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubTabItemBinding((ConstraintLayout) rootView, brandImageView, brandNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
