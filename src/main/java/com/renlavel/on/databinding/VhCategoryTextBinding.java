/*
 * Binds the vh_category_text layout, a FrameLayout root holding nested containers, a GridLayout
 * and twelve plain View fields, to typed final fields. inflate creates the tree and passes the
 * root to bind, which checks every required id in a fixed order and either builds the binding or
 * throws an exception naming the first id not found. The root is stored twice, as rootView and as
 * rootCategoryText, so both refer to one object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/** A ViewBinding implementation for [vh_category_text]. */
public final class VhCategoryTextBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as LinearLayout regardless of its prefix; a view of another class under this id makes
   * bind throw ClassCastException.
   */
  @NonNull public final LinearLayout flCategorySingleLine;

  @NonNull public final FrameLayout flCategoryTwoLine;

  @NonNull public final GridLayout gridCategoryText;

  @NonNull public final LinearLayout llSecondCategoryTwoLine;

  /**
   * Filled from the root itself in bind, so it is the same object getRoot returns.
   */
  @NonNull public final FrameLayout rootCategoryText;

  /**
   * The twelve fields from here on are typed as plain View, so any view class under these ids is
   * accepted; the four single-line ids run first, second, third and last, and the eight two-line
   * ids run first through eighth, declared alphabetically rather than in ordinal order.
   */
  @NonNull public final View viewCategorySingleLineFirst;

  @NonNull public final View viewCategorySingleLineLast;

  @NonNull public final View viewCategorySingleLineSecond;

  @NonNull public final View viewCategorySingleLineThird;

  @NonNull public final View viewCategoryTwoLineEighth;

  @NonNull public final View viewCategoryTwoLineFifth;

  @NonNull public final View viewCategoryTwoLineFirst;

  @NonNull public final View viewCategoryTwoLineFourth;

  @NonNull public final View viewCategoryTwoLineSecond;

  @NonNull public final View viewCategoryTwoLineSeventh;

  @NonNull public final View viewCategoryTwoLineSixth;

  @NonNull public final View viewCategoryTwoLineThird;

  /**
   * Twelve consecutive parameters share the type View, so the argument order in bind must match
   * this list exactly; swapping two of them still compiles but fills the wrong fields.
   */
  private VhCategoryTextBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout flCategorySingleLine,
      @NonNull FrameLayout flCategoryTwoLine,
      @NonNull GridLayout gridCategoryText,
      @NonNull LinearLayout llSecondCategoryTwoLine,
      @NonNull FrameLayout rootCategoryText,
      @NonNull View viewCategorySingleLineFirst,
      @NonNull View viewCategorySingleLineLast,
      @NonNull View viewCategorySingleLineSecond,
      @NonNull View viewCategorySingleLineThird,
      @NonNull View viewCategoryTwoLineEighth,
      @NonNull View viewCategoryTwoLineFifth,
      @NonNull View viewCategoryTwoLineFirst,
      @NonNull View viewCategoryTwoLineFourth,
      @NonNull View viewCategoryTwoLineSecond,
      @NonNull View viewCategoryTwoLineSeventh,
      @NonNull View viewCategoryTwoLineSixth,
      @NonNull View viewCategoryTwoLineThird) {
    this.rootView = rootView;
    this.flCategorySingleLine = flCategorySingleLine;
    this.flCategoryTwoLine = flCategoryTwoLine;
    this.gridCategoryText = gridCategoryText;
    this.llSecondCategoryTwoLine = llSecondCategoryTwoLine;
    this.rootCategoryText = rootCategoryText;
    this.viewCategorySingleLineFirst = viewCategorySingleLineFirst;
    this.viewCategorySingleLineLast = viewCategorySingleLineLast;
    this.viewCategorySingleLineSecond = viewCategorySingleLineSecond;
    this.viewCategorySingleLineThird = viewCategorySingleLineThird;
    this.viewCategoryTwoLineEighth = viewCategoryTwoLineEighth;
    this.viewCategoryTwoLineFifth = viewCategoryTwoLineFifth;
    this.viewCategoryTwoLineFirst = viewCategoryTwoLineFirst;
    this.viewCategoryTwoLineFourth = viewCategoryTwoLineFourth;
    this.viewCategoryTwoLineSecond = viewCategoryTwoLineSecond;
    this.viewCategoryTwoLineSeventh = viewCategoryTwoLineSeventh;
    this.viewCategoryTwoLineSixth = viewCategoryTwoLineSixth;
    this.viewCategoryTwoLineThird = viewCategoryTwoLineThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoryTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; the false flag leaves attaching to the branch that
    // follows.
    View root = inflater.inflate(R.layout.vh_category_text, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoryTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the view that failed and
    // the later lookups are skipped.
    missingId: {
      id = R.id.flCategorySingleLine;
      LinearLayout flCategorySingleLine = rootView.findViewById(id);
      if (flCategorySingleLine == null) {
        break missingId;
      }

      id = R.id.flCategoryTwoLine;
      FrameLayout flCategoryTwoLine = rootView.findViewById(id);
      if (flCategoryTwoLine == null) {
        break missingId;
      }

      id = R.id.gridCategoryText;
      GridLayout gridCategoryText = rootView.findViewById(id);
      if (gridCategoryText == null) {
        break missingId;
      }

      id = R.id.llSecondCategoryTwoLine;
      LinearLayout llSecondCategoryTwoLine = rootView.findViewById(id);
      if (llSecondCategoryTwoLine == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a FrameLayout throws
      // ClassCastException here, after only four children have been checked.
      FrameLayout rootCategoryText = (FrameLayout) rootView;

      // From here the lookups follow alphabetical field order, not the first-to-last ordinals, so
      // if several views are missing the one reported is the earliest in this sequence.
      id = R.id.viewCategorySingleLineFirst;
      View viewCategorySingleLineFirst = rootView.findViewById(id);
      if (viewCategorySingleLineFirst == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineLast;
      View viewCategorySingleLineLast = rootView.findViewById(id);
      if (viewCategorySingleLineLast == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineSecond;
      View viewCategorySingleLineSecond = rootView.findViewById(id);
      if (viewCategorySingleLineSecond == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineThird;
      View viewCategorySingleLineThird = rootView.findViewById(id);
      if (viewCategorySingleLineThird == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineEighth;
      View viewCategoryTwoLineEighth = rootView.findViewById(id);
      if (viewCategoryTwoLineEighth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFifth;
      View viewCategoryTwoLineFifth = rootView.findViewById(id);
      if (viewCategoryTwoLineFifth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFirst;
      View viewCategoryTwoLineFirst = rootView.findViewById(id);
      if (viewCategoryTwoLineFirst == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFourth;
      View viewCategoryTwoLineFourth = rootView.findViewById(id);
      if (viewCategoryTwoLineFourth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSecond;
      View viewCategoryTwoLineSecond = rootView.findViewById(id);
      if (viewCategoryTwoLineSecond == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSeventh;
      View viewCategoryTwoLineSeventh = rootView.findViewById(id);
      if (viewCategoryTwoLineSeventh == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSixth;
      View viewCategoryTwoLineSixth = rootView.findViewById(id);
      if (viewCategoryTwoLineSixth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineThird;
      View viewCategoryTwoLineThird = rootView.findViewById(id);
      if (viewCategoryTwoLineThird == null) {
        break missingId;
      }

      // rootCategoryText appears twice because it fills both the private rootView and the public
      // root field.
      return new VhCategoryTextBinding(
          rootCategoryText,
          flCategorySingleLine,
          flCategoryTwoLine,
          gridCategoryText,
          llSecondCategoryTwoLine,
          rootCategoryText,
          viewCategorySingleLineFirst,
          viewCategorySingleLineLast,
          viewCategorySingleLineSecond,
          viewCategorySingleLineThird,
          viewCategoryTwoLineEighth,
          viewCategoryTwoLineFifth,
          viewCategoryTwoLineFirst,
          viewCategoryTwoLineFourth,
          viewCategoryTwoLineSecond,
          viewCategoryTwoLineSeventh,
          viewCategoryTwoLineSixth,
          viewCategoryTwoLineThird);
    }
    // Example: if only viewCategoryTwoLineSixth is missing, the ten lookups before it pass, id
    // stays R.id.viewCategoryTwoLineSixth, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
