/*
 * Holds the views of a card benefit item: a ConstraintLayout root and one TextView. inflate builds
 * the view tree and delegates to bind. bind finds the text view by id and throws if it is missing,
 * so a binding it returns always has both fields set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_card_benefit_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ViewCardBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCardBenefitDesc;

  private ViewCardBenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCardBenefitDesc) {
    this.rootView = rootView;
    this.textCardBenefitDesc = textCardBenefitDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBenefitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textCardBenefitDesc;
      TextView textCardBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCardBenefitDesc == null) {
        break missingId;
      }

      // The cast is unchecked here, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ViewCardBenefitItemBinding((ConstraintLayout) rootView, textCardBenefitDesc);
    }
    // Turns the numeric id into its full resource name, in package:id/textCardBenefitDesc form, so
    // the exception can name the missing view. This lookup can itself throw
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
