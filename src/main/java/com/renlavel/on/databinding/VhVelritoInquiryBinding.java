/*
 * Binds the layout vh_velrito_inquiry, whose ConstraintLayout root holds two TextViews, an
 * ImageView and a RecyclerView found by id. inflate builds the tree and delegates to bind, which
 * either returns a binding holding all four or throws naming the first absent id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Typed access to the views of R.layout.vh_velrito_inquiry. Every field is non-null after
 * construction.
 */
public final class VhVelritoInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreArrowView;

  @NonNull
  public final TextView moreListTextView;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * attach both before the list lays out any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private VhVelritoInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreArrowView, @NonNull TextView moreListTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.moreArrowView = moreArrowView;
    this.moreListTextView = moreListTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not applied until it is added to a
   * container with its own LayoutParams.
   */
  @NonNull
  public static VhVelritoInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout itself; parent, when given, only shapes
    // its LayoutParams unless attachToParent adds it below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_velrito_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoInquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id on the lookup that failed.
    // Example: with moreArrowView and moreListTextView found but recyclerView missing, the message
    // names R.id.recyclerView and titleTextView is never searched.
    missingId: {
      id = R.id.moreArrowView;
      ImageView moreArrowView = rootView.findViewById(id);
      if (moreArrowView == null) {
        break missingId;
      }

      id = R.id.moreListTextView;
      TextView moreListTextView = rootView.findViewById(id);
      if (moreListTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic findViewById casts here, so a non-RecyclerView at this id throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded.
      return new VhVelritoInquiryBinding((ConstraintLayout) rootView, moreArrowView, moreListTextView,
          recyclerView, titleTextView);
    }
    // getResourceName gives the package:type/entry form, so the message carries the id's name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
