/*
 * Binds the vh_no_data layout, whose root doubles as container and which has one required child,
 * tvMessage. inflate creates the view, adds it to a parent only when asked and calls bind. With a
 * single id to check, bind throws directly instead of breaking out of a labeled block, and a
 * missing tvMessage is reported by its resource name.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot's result, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExcludeFontPaddingTextView tvMessage;

  private VhNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ExcludeFontPaddingTextView tvMessage) {
    this.rootView = rootView;
    this.container = container;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNoDataBinding bind(@NonNull View rootView) {
    // The cast comes first here, so a root of the wrong class fails with a ClassCastException
    // before tvMessage is searched for.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.tvMessage;
    ExcludeFontPaddingTextView tvMessage = rootView.findViewById(id);
    if (tvMessage == null) {
      // The id's resource name, not its number, goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VhNoDataBinding((ConstraintLayout) rootView, container, tvMessage);
  }
}
