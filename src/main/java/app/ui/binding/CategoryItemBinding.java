/*
 * Holds typed references to the views of the category item layout. inflate builds the view tree
 * and passes its root to bind. bind looks up the two required children by ID and returns a binding
 * only when both are present; otherwise it throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CategoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView categorySelectImageView;

  public final ExcludeFontPaddingTextView categoryTextView;

  public CategoryItemBinding(ConstraintLayout rootView,
      ImageView categorySelectImageView,
      ExcludeFontPaddingTextView categoryTextView) {
    this.rootView = rootView;
    this.categorySelectImageView = categorySelectImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters.
    // Attaching is done by the explicit addView below, which throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found. The image view is checked before the text view.
    missingId: {
      id = R.id.categorySelectImageView;
      ImageView categorySelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      ExcludeFontPaddingTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) rootView, categorySelectImageView,
          categoryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
