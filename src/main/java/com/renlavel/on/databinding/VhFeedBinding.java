/*
 * Binds the vh_feed layout: a GridLayout root holding eighteen ImageViews in three numbered sets
 * of six. Both inflate overloads inflate the layout and then call bind, which also accepts a root
 * that already exists. bind resolves all eighteen ids in a fixed order: the six icProduct views,
 * then the six icType views, then the six item views. The first id it cannot find stops it with a
 * NullPointerException naming that resource. Only when all eighteen are found does the private
 * constructor run, so every field of a returned binding is non-null.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_feed.xml: a GridLayout root and the views its callers read.
 */
public final class VhFeedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as the androidx GridLayout at the top of the layout.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * The image fields form three sets named icProduct, icType and item, each numbered 1st to 6th.
   * bind fills them set by set in exactly this order.
   */
  @NonNull
  public final ImageView icProduct1st;

  @NonNull
  public final ImageView icProduct2nd;

  @NonNull
  public final ImageView icProduct3rd;

  @NonNull
  public final ImageView icProduct4th;

  @NonNull
  public final ImageView icProduct5th;

  @NonNull
  public final ImageView icProduct6th;

  @NonNull
  public final ImageView icType1st;

  @NonNull
  public final ImageView icType2nd;

  @NonNull
  public final ImageView icType3rd;

  @NonNull
  public final ImageView icType4th;

  @NonNull
  public final ImageView icType5th;

  @NonNull
  public final ImageView icType6th;

  @NonNull
  public final ImageView item1st;

  @NonNull
  public final ImageView item2nd;

  @NonNull
  public final ImageView item3rd;

  @NonNull
  public final ImageView item4th;

  @NonNull
  public final ImageView item5th;

  @NonNull
  public final ImageView item6th;

  /**
   * All eighteen view parameters share the ImageView type, so the argument order in bind is the
   * only thing tying each view to its field. Reordering either list would compile and still mix up
   * the images.
   */
  private VhFeedBinding(@NonNull GridLayout rootView, @NonNull ImageView icProduct1st,
      @NonNull ImageView icProduct2nd, @NonNull ImageView icProduct3rd,
      @NonNull ImageView icProduct4th, @NonNull ImageView icProduct5th,
      @NonNull ImageView icProduct6th, @NonNull ImageView icType1st, @NonNull ImageView icType2nd,
      @NonNull ImageView icType3rd, @NonNull ImageView icType4th, @NonNull ImageView icType5th,
      @NonNull ImageView icType6th, @NonNull ImageView item1st, @NonNull ImageView item2nd,
      @NonNull ImageView item3rd, @NonNull ImageView item4th, @NonNull ImageView item5th,
      @NonNull ImageView item6th) {
    this.rootView = rootView;
    this.icProduct1st = icProduct1st;
    this.icProduct2nd = icProduct2nd;
    this.icProduct3rd = icProduct3rd;
    this.icProduct4th = icProduct4th;
    this.icProduct5th = icProduct5th;
    this.icProduct6th = icProduct6th;
    this.icType1st = icType1st;
    this.icType2nd = icType2nd;
    this.icType3rd = icType3rd;
    this.icType4th = icType4th;
    this.icType5th = icType5th;
    this.icType6th = icType6th;
    this.item1st = item1st;
    this.item2nd = item2nd;
    this.item3rd = item3rd;
    this.item4th = item4th;
    this.item5th = item5th;
    this.item6th = item6th;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the GridLayout root is returned. When attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first of eighteen checks. Each one reassigns id before its lookup, so a break leaves
      // id naming the view that was not found.
      id = R.id.icProduct1st;
      ImageView icProduct1st = ViewBindings.findChildViewById(rootView, id);
      if (icProduct1st == null) {
        break missingId;
      }

      id = R.id.icProduct2nd;
      ImageView icProduct2nd = ViewBindings.findChildViewById(rootView, id);
      if (icProduct2nd == null) {
        break missingId;
      }

      id = R.id.icProduct3rd;
      ImageView icProduct3rd = ViewBindings.findChildViewById(rootView, id);
      if (icProduct3rd == null) {
        break missingId;
      }

      id = R.id.icProduct4th;
      ImageView icProduct4th = ViewBindings.findChildViewById(rootView, id);
      if (icProduct4th == null) {
        break missingId;
      }

      id = R.id.icProduct5th;
      ImageView icProduct5th = ViewBindings.findChildViewById(rootView, id);
      if (icProduct5th == null) {
        break missingId;
      }

      id = R.id.icProduct6th;
      ImageView icProduct6th = ViewBindings.findChildViewById(rootView, id);
      if (icProduct6th == null) {
        break missingId;
      }

      // The icType set is checked only after all six icProduct views are found. So with both
      // icType5th and item2nd absent, the exception names icType5th.
      id = R.id.icType1st;
      ImageView icType1st = ViewBindings.findChildViewById(rootView, id);
      if (icType1st == null) {
        break missingId;
      }

      id = R.id.icType2nd;
      ImageView icType2nd = ViewBindings.findChildViewById(rootView, id);
      if (icType2nd == null) {
        break missingId;
      }

      id = R.id.icType3rd;
      ImageView icType3rd = ViewBindings.findChildViewById(rootView, id);
      if (icType3rd == null) {
        break missingId;
      }

      id = R.id.icType4th;
      ImageView icType4th = ViewBindings.findChildViewById(rootView, id);
      if (icType4th == null) {
        break missingId;
      }

      id = R.id.icType5th;
      ImageView icType5th = ViewBindings.findChildViewById(rootView, id);
      if (icType5th == null) {
        break missingId;
      }

      id = R.id.icType6th;
      ImageView icType6th = ViewBindings.findChildViewById(rootView, id);
      if (icType6th == null) {
        break missingId;
      }

      // The item set comes last, so an absent item view is reported only when all twelve icon
      // views are present.
      id = R.id.item1st;
      ImageView item1st = ViewBindings.findChildViewById(rootView, id);
      if (item1st == null) {
        break missingId;
      }

      id = R.id.item2nd;
      ImageView item2nd = ViewBindings.findChildViewById(rootView, id);
      if (item2nd == null) {
        break missingId;
      }

      id = R.id.item3rd;
      ImageView item3rd = ViewBindings.findChildViewById(rootView, id);
      if (item3rd == null) {
        break missingId;
      }

      id = R.id.item4th;
      ImageView item4th = ViewBindings.findChildViewById(rootView, id);
      if (item4th == null) {
        break missingId;
      }

      id = R.id.item5th;
      ImageView item5th = ViewBindings.findChildViewById(rootView, id);
      if (item5th == null) {
        break missingId;
      }

      id = R.id.item6th;
      ImageView item6th = ViewBindings.findChildViewById(rootView, id);
      if (item6th == null) {
        break missingId;
      }

      // The root must be an androidx GridLayout for this cast; any other type throws a
      // ClassCastException.
      return new VhFeedBinding((GridLayout) rootView, icProduct1st, icProduct2nd, icProduct3rd,
          icProduct4th, icProduct5th, icProduct6th, icType1st, icType2nd, icType3rd, icType4th,
          icType5th, icType6th, item1st, item2nd, item3rd, item4th, item5th, item6th);
    }
    // Reached only by a break. The remembered id becomes a package:type/entry name, for example
    // one ending in id/item6th when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
