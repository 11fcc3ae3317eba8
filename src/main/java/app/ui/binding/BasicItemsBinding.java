/*
 * Binds a LinearLayout holding twenty text views with IDs tvBasicItem0 to tvBasicItem19, and
 * exposes each one as a basicItem field without the tv prefix. There is no inflate method, so the
 * caller must already have the view tree and pass its root to bind. bind checks the twenty
 * children one at a time and either builds the binding or throws, naming the first child it could
 * not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Fields, constructor parameters and lookups all follow the string order of the names, not numeric
 * order: 0, 1, then 10 to 19, then 2 to 9.
 */
public final class BasicItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView basicItem0;

  @NonNull
  public final TextView basicItem1;

  /**
   * basicItem10 comes right after basicItem1 in every list in this class; a new field must keep
   * that same position in the constructor and in bind.
   */
  @NonNull
  public final TextView basicItem10;

  @NonNull
  public final TextView basicItem11;

  @NonNull
  public final TextView basicItem12;

  @NonNull
  public final TextView basicItem13;

  @NonNull
  public final TextView basicItem14;

  @NonNull
  public final TextView basicItem15;

  @NonNull
  public final TextView basicItem16;

  @NonNull
  public final TextView basicItem17;

  @NonNull
  public final TextView basicItem18;

  @NonNull
  public final TextView basicItem19;

  @NonNull
  public final TextView basicItem2;

  @NonNull
  public final TextView basicItem3;

  @NonNull
  public final TextView basicItem4;

  @NonNull
  public final TextView basicItem5;

  @NonNull
  public final TextView basicItem6;

  @NonNull
  public final TextView basicItem7;

  @NonNull
  public final TextView basicItem8;

  @NonNull
  public final TextView basicItem9;

  /**
   * The twenty-one views are taken by position, so the fourth argument is basicItem10 and the
   * fourteenth is basicItem2; swapping two TextView arguments still compiles but wires the wrong
   * view to a field.
   */
  public BasicItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView basicItem0,
      @NonNull TextView basicItem1, @NonNull TextView basicItem10, @NonNull TextView basicItem11,
      @NonNull TextView basicItem12, @NonNull TextView basicItem13, @NonNull TextView basicItem14,
      @NonNull TextView basicItem15, @NonNull TextView basicItem16, @NonNull TextView basicItem17,
      @NonNull TextView basicItem18, @NonNull TextView basicItem19, @NonNull TextView basicItem2,
      @NonNull TextView basicItem3, @NonNull TextView basicItem4, @NonNull TextView basicItem5,
      @NonNull TextView basicItem6, @NonNull TextView basicItem7, @NonNull TextView basicItem8,
      @NonNull TextView basicItem9) {
    this.rootView = rootView;
    this.basicItem0 = basicItem0;
    this.basicItem1 = basicItem1;
    this.basicItem10 = basicItem10;
    this.basicItem11 = basicItem11;
    this.basicItem12 = basicItem12;
    this.basicItem13 = basicItem13;
    this.basicItem14 = basicItem14;
    this.basicItem15 = basicItem15;
    this.basicItem16 = basicItem16;
    this.basicItem17 = basicItem17;
    this.basicItem18 = basicItem18;
    this.basicItem19 = basicItem19;
    this.basicItem2 = basicItem2;
    this.basicItem3 = basicItem3;
    this.basicItem4 = basicItem4;
    this.basicItem5 = basicItem5;
    this.basicItem6 = basicItem6;
    this.basicItem7 = basicItem7;
    this.basicItem8 = basicItem8;
    this.basicItem9 = basicItem9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicItemsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when any check breaks out, the throw
    // below can name that exact view.
    int id;
    missingId: {
      // A lookup returns null when no child with that ID exists under rootView, and the first null
      // stops the whole bind.
      id = R.id.tvBasicItem0;
      TextView basicItem0 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem0 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem1;
      TextView basicItem1 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem1 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem10;
      TextView basicItem10 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem10 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem11;
      TextView basicItem11 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem11 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem12;
      TextView basicItem12 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem12 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem13;
      TextView basicItem13 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem13 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem14;
      TextView basicItem14 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem14 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem15;
      TextView basicItem15 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem15 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem16;
      TextView basicItem16 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem16 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem17;
      TextView basicItem17 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem17 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem18;
      TextView basicItem18 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem18 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem19;
      TextView basicItem19 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem19 == null) {
        break missingId;
      }

      // tvBasicItem2 is searched only after tvBasicItem10 to tvBasicItem19 were all found, so if
      // both tvBasicItem2 and tvBasicItem15 are missing, the error names tvBasicItem15.
      id = R.id.tvBasicItem2;
      TextView basicItem2 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem2 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem3;
      TextView basicItem3 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem3 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem4;
      TextView basicItem4 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem4 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem5;
      TextView basicItem5 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem5 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem6;
      TextView basicItem6 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem6 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem7;
      TextView basicItem7 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem7 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem8;
      TextView basicItem8 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem8 == null) {
        break missingId;
      }

      id = R.id.tvBasicItem9;
      TextView basicItem9 = ViewBindings.findChildViewById(rootView, id);
      if (basicItem9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all twenty lookups have already succeeded.
      return new BasicItemsBinding((LinearLayout) rootView, basicItem0, basicItem1, basicItem10,
          basicItem11, basicItem12, basicItem13, basicItem14, basicItem15, basicItem16, basicItem17,
          basicItem18, basicItem19, basicItem2, basicItem3, basicItem4, basicItem5, basicItem6,
          basicItem7, basicItem8, basicItem9);
    }
    // This is reached only through a break, and the message ends with the full resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
