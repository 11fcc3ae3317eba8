/*
 * Binds the vh_category_text layout to typed fields: a FrameLayout root, four container views
 * including a GridLayout, and twelve further views whose IDs are named as single-line and two-line
 * items. inflate creates the hierarchy from the layout resource and passes its root to bind. bind
 * resolves the children one at a time in a fixed order and returns the holder only when every
 * lookup succeeds. The first missing ID ends the search and is reported by name in a
 * NullPointerException. A root that is not a FrameLayout throws ClassCastException when bind
 * reaches the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * All eighteen fields are final and set once by the constructor, so a holder stays tied to the one
 * view tree it was built from.
 */
public final class CategoryTextBinding implements ViewBinding {
  /**
   * Same instance as rootFrame; both come from the view passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as a LinearLayout, so the layout must declare this ID on a LinearLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout flCategorySingleLine;

  @NonNull
  public final FrameLayout flCategoryTwoLine;

  @NonNull
  public final GridLayout gridCategoryText;

  @NonNull
  public final LinearLayout llSecondCategoryTwoLine;

  /**
   * Filled by casting the root rather than by an ID lookup, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * The single-line and two-line fields drop the view prefix their IDs carry, so this field is
   * found by R.id.viewCategorySingleLineFirst.
   */
  @NonNull
  public final View categorySingleLineFirst;

  @NonNull
  public final View categorySingleLineLast;

  @NonNull
  public final View categorySingleLineSecond;

  @NonNull
  public final View categorySingleLineThird;

  /**
   * Declared and looked up in alphabetical order of the word after TwoLine, so Eighth comes before
   * First; the order matters only in choosing which missing ID is reported first.
   */
  @NonNull
  public final View categoryTwoLineEighth;

  @NonNull
  public final View categoryTwoLineFifth;

  @NonNull
  public final View categoryTwoLineFirst;

  @NonNull
  public final View categoryTwoLineFourth;

  @NonNull
  public final View categoryTwoLineSecond;

  @NonNull
  public final View categoryTwoLineSeventh;

  @NonNull
  public final View categoryTwoLineSixth;

  @NonNull
  public final View categoryTwoLineThird;

  /**
   * The constructor does no null checks of its own; bind is the path that ensures every argument
   * was found.
   */
  public CategoryTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flCategorySingleLine, @NonNull FrameLayout flCategoryTwoLine,
      @NonNull GridLayout gridCategoryText, @NonNull LinearLayout llSecondCategoryTwoLine,
      @NonNull FrameLayout rootFrame, @NonNull View categorySingleLineFirst,
      @NonNull View categorySingleLineLast, @NonNull View categorySingleLineSecond,
      @NonNull View categorySingleLineThird, @NonNull View categoryTwoLineEighth,
      @NonNull View categoryTwoLineFifth, @NonNull View categoryTwoLineFirst,
      @NonNull View categoryTwoLineFourth, @NonNull View categoryTwoLineSecond,
      @NonNull View categoryTwoLineSeventh, @NonNull View categoryTwoLineSixth,
      @NonNull View categoryTwoLineThird) {
    this.rootView = rootView;
    this.flCategorySingleLine = flCategorySingleLine;
    this.flCategoryTwoLine = flCategoryTwoLine;
    this.gridCategoryText = gridCategoryText;
    this.llSecondCategoryTwoLine = llSecondCategoryTwoLine;
    this.rootFrame = rootFrame;
    this.categorySingleLineFirst = categorySingleLineFirst;
    this.categorySingleLineLast = categorySingleLineLast;
    this.categorySingleLineSecond = categorySingleLineSecond;
    this.categorySingleLineThird = categorySingleLineThird;
    this.categoryTwoLineEighth = categoryTwoLineEighth;
    this.categoryTwoLineFifth = categoryTwoLineFifth;
    this.categoryTwoLineFirst = categoryTwoLineFirst;
    this.categoryTwoLineFourth = categoryTwoLineFourth;
    this.categoryTwoLineSecond = categoryTwoLineSecond;
    this.categoryTwoLineSeventh = categoryTwoLineSeventh;
    this.categoryTwoLineSixth = categoryTwoLineSixth;
    this.categoryTwoLineThird = categoryTwoLineThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout handed to bind without any lookup.
    return rootView;
  }

  @NonNull
  public static CategoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not the
    // parent; the attach, if asked for, follows.
    View root = inflater.inflate(R.layout.vh_category_text, parent, false);
    // addView needs a parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after the root has been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static CategoryTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Because id is updated before each lookup, breaking out leaves it on the failing ID; with the
    // first four children present and viewCategorySingleLineFirst absent, the message names that
    // ID.
    missingId: {
      id = R.id.flCategorySingleLine;
      // findChildViewById searches below the root and casts to the declared type, so a child of
      // another class throws ClassCastException here instead of being reported as missing.
      LinearLayout flCategorySingleLine = ViewBindings.findChildViewById(rootView, id);
      if (flCategorySingleLine == null) {
        break missingId;
      }

      id = R.id.flCategoryTwoLine;
      FrameLayout flCategoryTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (flCategoryTwoLine == null) {
        break missingId;
      }

      id = R.id.gridCategoryText;
      GridLayout gridCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryText == null) {
        break missingId;
      }

      id = R.id.llSecondCategoryTwoLine;
      LinearLayout llSecondCategoryTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (llSecondCategoryTwoLine == null) {
        break missingId;
      }

      // The cast comes after the four container lookups, so a root that is not a FrameLayout is
      // only detected once those four were found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.viewCategorySingleLineFirst;
      View categorySingleLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleLineFirst == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineLast;
      View categorySingleLineLast = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleLineLast == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineSecond;
      View categorySingleLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleLineSecond == null) {
        break missingId;
      }

      id = R.id.viewCategorySingleLineThird;
      View categorySingleLineThird = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleLineThird == null) {
        break missingId;
      }

      // From here the eight two-line views are checked; any one missing stops bind with no holder
      // created.
      id = R.id.viewCategoryTwoLineEighth;
      View categoryTwoLineEighth = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineEighth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFifth;
      View categoryTwoLineFifth = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineFifth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFirst;
      View categoryTwoLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineFirst == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineFourth;
      View categoryTwoLineFourth = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineFourth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSecond;
      View categoryTwoLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineSecond == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSeventh;
      View categoryTwoLineSeventh = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineSeventh == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineSixth;
      View categoryTwoLineSixth = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineSixth == null) {
        break missingId;
      }

      id = R.id.viewCategoryTwoLineThird;
      View categoryTwoLineThird = ViewBindings.findChildViewById(rootView, id);
      if (categoryTwoLineThird == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the root is passed twice, as rootView and as
      // rootFrame.
      return new CategoryTextBinding((FrameLayout) rootView, flCategorySingleLine, flCategoryTwoLine,
          gridCategoryText, llSecondCategoryTwoLine, rootFrame, categorySingleLineFirst,
          categorySingleLineLast, categorySingleLineSecond, categorySingleLineThird,
          categoryTwoLineEighth, categoryTwoLineFifth, categoryTwoLineFirst, categoryTwoLineFourth,
          categoryTwoLineSecond, categoryTwoLineSeventh, categoryTwoLineSixth, categoryTwoLineThird);
    }
    // getResourceName gives the package:type/entry form of the failed ID and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
