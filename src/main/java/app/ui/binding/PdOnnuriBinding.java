/*
 * Collects the eight child views of vh_pd_onnuri into final fields for a holder to fill. inflate
 * builds the tree detached, attaches it to parent on request, then calls bind. bind resolves
 * lineDivider through payInfoTextView in order and either returns a complete instance or throws
 * with the first missing id. Two of the fields, onnuriTitleLayout and onnuriView, are
 * ConstraintLayout containers found by id like any leaf view.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PdOnnuriBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ImageView onnuriArrowImageView;

  @NonNull
  public final ImageView onnuriImageView;

  @NonNull
  public final ExcludeFontPaddingTextView onnuriSubTitleTextView;

  @NonNull
  public final ConstraintLayout onnuriTitleLayout;

  @NonNull
  public final ExcludeFontPaddingTextView onnuriTitleTextView;

  @NonNull
  public final ConstraintLayout onnuriView;

  /**
   * Declared as a plain TextView while the other two text fields use ExcludeFontPaddingTextView,
   * so any TextView, including a subclass, satisfies this id.
   */
  @NonNull
  public final TextView payInfoTextView;

  /**
   * Parameter order mirrors the field order and bind's lookup order; bind is the only shown
   * caller.
   */
  public PdOnnuriBinding(@NonNull ConstraintLayout rootView, @NonNull View lineDivider,
      @NonNull ImageView onnuriArrowImageView, @NonNull ImageView onnuriImageView,
      @NonNull ExcludeFontPaddingTextView onnuriSubTitleTextView,
      @NonNull ConstraintLayout onnuriTitleLayout,
      @NonNull ExcludeFontPaddingTextView onnuriTitleTextView,
      @NonNull ConstraintLayout onnuriView, @NonNull TextView payInfoTextView) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.onnuriArrowImageView = onnuriArrowImageView;
    this.onnuriImageView = onnuriImageView;
    this.onnuriSubTitleTextView = onnuriSubTitleTextView;
    this.onnuriTitleLayout = onnuriTitleLayout;
    this.onnuriTitleTextView = onnuriTitleTextView;
    this.onnuriView = onnuriView;
    this.payInfoTextView = payInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdOnnuriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.vh_pd_onnuri, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdOnnuriBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Ids are checked in field order. For example, if only onnuriView is absent, six lookups
    // succeed and the exception names onnuriView.
    missingId: {
      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.onnuriArrowImageView;
      ImageView onnuriArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (onnuriArrowImageView == null) {
        break missingId;
      }

      id = R.id.onnuriImageView;
      ImageView onnuriImageView = ViewBindings.findChildViewById(rootView, id);
      if (onnuriImageView == null) {
        break missingId;
      }

      id = R.id.onnuriSubTitleTextView;
      // The assignment casts to ExcludeFontPaddingTextView, so a view of another class under this
      // id throws ClassCastException before the null check is reached.
      ExcludeFontPaddingTextView onnuriSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onnuriSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.onnuriTitleLayout;
      ConstraintLayout onnuriTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (onnuriTitleLayout == null) {
        break missingId;
      }

      id = R.id.onnuriTitleTextView;
      ExcludeFontPaddingTextView onnuriTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (onnuriTitleTextView == null) {
        break missingId;
      }

      id = R.id.onnuriView;
      ConstraintLayout onnuriView = ViewBindings.findChildViewById(rootView, id);
      if (onnuriView == null) {
        break missingId;
      }

      id = R.id.payInfoTextView;
      TextView payInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoTextView == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout root is a ConstraintLayout.
      return new PdOnnuriBinding((ConstraintLayout) rootView, lineDivider, onnuriArrowImageView,
          onnuriImageView, onnuriSubTitleTextView, onnuriTitleLayout, onnuriTitleTextView,
          onnuriView, payInfoTextView);
    }
    // getResourceName yields the package-qualified package:type/entry form that ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
