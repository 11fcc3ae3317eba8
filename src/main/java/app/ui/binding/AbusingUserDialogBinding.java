/*
 * Holds the views of the dialog_abusing_user layout and finds them by resource id. You get an
 * instance in one of two ways: inflate the layout and pass its root to bind, or call bind on a
 * root view you already have. bind looks up each of the seven child views in a fixed order. The
 * first one it cannot find stops the lookup and raises a NullPointerException that names that
 * view's id. Once built, the binding only holds the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AbusingUserDialogBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the inflated layout, returned by getRoot; bind gets it by
   * casting the view it is passed.
   */
  public final FrameLayout rootView;

  public final ImageView closeImageView;

  public final ConstraintLayout limitContainer;

  public final TextView limitPeriodTextView;

  public final TextView limitTextView;

  public final TextView mainMessageTextView;

  public final ConstraintLayout titleContainer;

  public final View underLine;

  public AbusingUserDialogBinding(FrameLayout rootView,
      ImageView closeImageView, ConstraintLayout limitContainer,
      TextView limitPeriodTextView, TextView limitTextView,
      TextView mainMessageTextView, ConstraintLayout titleContainer,
      View underLine) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.limitContainer = limitContainer;
    this.limitPeriodTextView = limitPeriodTextView;
    this.limitTextView = limitTextView;
    this.mainMessageTextView = mainMessageTextView;
    this.titleContainer = titleContainer;
    this.underLine = underLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AbusingUserDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the parent only supplies layout
    // params for the root; attaching is done by addView below. If attachToParent is true while
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_abusing_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AbusingUserDialogBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id holds the id of the first
    // missing view in this order. A layout missing both closeImageView and underLine reports only
    // closeImageView.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.limitContainer;
      ConstraintLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limitPeriodTextView;
      TextView limitPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitPeriodTextView == null) {
        break missingId;
      }

      id = R.id.limitTextView;
      TextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      id = R.id.mainMessageTextView;
      TextView mainMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageTextView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new AbusingUserDialogBinding((FrameLayout) rootView, closeImageView, limitContainer,
          limitPeriodTextView, limitTextView, mainMessageTextView, titleContainer, underLine);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
