/*
 * Gives typed access to the vh_velrito_event_item row: inflate builds the view tree and passes its
 * root to bind, which looks up five child views by id in order and constructs the binding only if
 * every one is found. Four of the five are ExcludeFontPaddingTextView, so the layout must declare
 * that class at those ids.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Typed access to the views of R.layout.vh_velrito_event_item. All fields are non-null, because
 * bind throws before construction if any view is absent.
 */
public final class VhVelritoEventItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; each child field was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ExcludeFontPaddingTextView eventBenefitTextView;

  @NonNull
  public final ExcludeFontPaddingTextView eventDateTextView;

  @NonNull
  public final ExcludeFontPaddingTextView eventResultTextView;

  @NonNull
  public final ExcludeFontPaddingTextView eventTitleTextView;

  /**
   * Private, so the only path to an instance is bind, which passes no null view.
   */
  private VhVelritoEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull ExcludeFontPaddingTextView eventBenefitTextView,
      @NonNull ExcludeFontPaddingTextView eventDateTextView,
      @NonNull ExcludeFontPaddingTextView eventResultTextView,
      @NonNull ExcludeFontPaddingTextView eventTitleTextView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.eventBenefitTextView = eventBenefitTextView;
    this.eventDateTextView = eventDateTextView;
    this.eventResultTextView = eventResultTextView;
    this.eventTitleTextView = eventTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root and, when attachToParent is true, receives it;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static VhVelritoEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row itself, not parent, and bind searches the
    // row.
    View root = inflater.inflate(R.layout.vh_velrito_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block through break with id naming that view. For instance, if
    // arrowView and eventBenefitTextView are found but eventDateTextView is not, the message
    // reports R.id.eventDateTextView and eventResultTextView and eventTitleTextView are never
    // checked.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.eventBenefitTextView;
      // The type is checked at this assignment, so a plain TextView at this id throws
      // ClassCastException rather than the missing-view exception.
      ExcludeFontPaddingTextView eventBenefitTextView = rootView.findViewById(id);
      if (eventBenefitTextView == null) {
        break missingId;
      }

      id = R.id.eventDateTextView;
      ExcludeFontPaddingTextView eventDateTextView = rootView.findViewById(id);
      if (eventDateTextView == null) {
        break missingId;
      }

      id = R.id.eventResultTextView;
      ExcludeFontPaddingTextView eventResultTextView = rootView.findViewById(id);
      if (eventResultTextView == null) {
        break missingId;
      }

      id = R.id.eventTitleTextView;
      ExcludeFontPaddingTextView eventTitleTextView = rootView.findViewById(id);
      if (eventTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new VhVelritoEventItemBinding((ConstraintLayout) rootView, arrowView,
          eventBenefitTextView, eventDateTextView, eventResultTextView, eventTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
