/*
 * Binds the composite_item layout, a FrameLayout root holding a background ConstraintLayout and a
 * CharWrapTextView. Both inflate overloads end in bind, which finds the two children in order and
 * throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for composite_item.xml: a FrameLayout root and the views its callers read.
 */
public final class CompositeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final CharWrapTextView textView;

  /**
   * Stores the three references unchecked; bind is the path that finds them.
   */
  public CompositeItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bgLayout,
      @NonNull CharWrapTextView textView) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.composite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both children missing, only bgLayout is reported, because the break fires before
      // textView is searched.
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // Assignment casts to CharWrapTextView, so a different view class under this id throws
      // ClassCastException.
      CharWrapTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This layout's root is a FrameLayout, and the cast fails if that ever changes.
      return new CompositeItemBinding((FrameLayout) rootView, bgLayout, textView);
    }
    // Turns the remaining id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
