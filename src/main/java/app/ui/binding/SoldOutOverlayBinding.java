/*
 * Inflates or wraps the sold_out_overlay layout and returns its ConstraintLayout root with two
 * text views. bind finds both by id in order and builds the binding when both exist. If either is
 * missing, it throws NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for sold_out_overlay.xml: a ConstraintLayout root and the views its callers read.
 */
public final class SoldOutOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView titleTextView;

  public SoldOutOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldOutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the overlay root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoldOutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the overlay itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sold_out_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoldOutOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // descTextView is searched first; if it is missing, titleTextView is never looked up.
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point, so a root of another type fails here with
      // ClassCastException.
      return new SoldOutOverlayBinding((ConstraintLayout) rootView, descTextView, titleTextView);
    }
    // With only titleTextView missing, id is R.id.titleTextView, which getResourceName turns into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
