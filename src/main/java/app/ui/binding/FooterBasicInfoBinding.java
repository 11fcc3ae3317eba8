/*
 * Wraps an inflated footer_basic_info layout, a LinearLayout holding twenty TextViews, in an
 * object whose final fields point straight at those views, so callers skip repeated id lookups.
 * Both inflate overloads end in bind. bind finds every view under the root by its R.id, stops at
 * the first missing one and throws, or else hands all twenty to the constructor. The fields never
 * change after construction, so the binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for footer_basic_info.xml: a LinearLayout root and the views its callers read.
 */
public final class FooterBasicInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it gets to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The twenty text fields are ordered and named by string sorting, not by number: basicInfoText10
   * through 19 come between 1 and 2, and 20 comes between 2 and 3.
   */
  @NonNull
  public final TextView basicInfoText1;

  @NonNull
  public final TextView basicInfoText10;

  @NonNull
  public final TextView basicInfoText11;

  @NonNull
  public final TextView basicInfoText12;

  @NonNull
  public final TextView basicInfoText13;

  @NonNull
  public final TextView basicInfoText14;

  @NonNull
  public final TextView basicInfoText15;

  @NonNull
  public final TextView basicInfoText16;

  @NonNull
  public final TextView basicInfoText17;

  @NonNull
  public final TextView basicInfoText18;

  @NonNull
  public final TextView basicInfoText19;

  @NonNull
  public final TextView basicInfoText2;

  @NonNull
  public final TextView basicInfoText20;

  @NonNull
  public final TextView basicInfoText3;

  @NonNull
  public final TextView basicInfoText4;

  @NonNull
  public final TextView basicInfoText5;

  @NonNull
  public final TextView basicInfoText6;

  @NonNull
  public final TextView basicInfoText7;

  @NonNull
  public final TextView basicInfoText8;

  @NonNull
  public final TextView basicInfoText9;

  public FooterBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView basicInfoText1,
      @NonNull TextView basicInfoText10, @NonNull TextView basicInfoText11,
      @NonNull TextView basicInfoText12, @NonNull TextView basicInfoText13,
      @NonNull TextView basicInfoText14, @NonNull TextView basicInfoText15,
      @NonNull TextView basicInfoText16, @NonNull TextView basicInfoText17,
      @NonNull TextView basicInfoText18, @NonNull TextView basicInfoText19,
      @NonNull TextView basicInfoText2, @NonNull TextView basicInfoText20,
      @NonNull TextView basicInfoText3, @NonNull TextView basicInfoText4,
      @NonNull TextView basicInfoText5, @NonNull TextView basicInfoText6,
      @NonNull TextView basicInfoText7, @NonNull TextView basicInfoText8,
      @NonNull TextView basicInfoText9) {
    this.rootView = rootView;
    this.basicInfoText1 = basicInfoText1;
    this.basicInfoText10 = basicInfoText10;
    this.basicInfoText11 = basicInfoText11;
    this.basicInfoText12 = basicInfoText12;
    this.basicInfoText13 = basicInfoText13;
    this.basicInfoText14 = basicInfoText14;
    this.basicInfoText15 = basicInfoText15;
    this.basicInfoText16 = basicInfoText16;
    this.basicInfoText17 = basicInfoText17;
    this.basicInfoText18 = basicInfoText18;
    this.basicInfoText19 = basicInfoText19;
    this.basicInfoText2 = basicInfoText2;
    this.basicInfoText20 = basicInfoText20;
    this.basicInfoText3 = basicInfoText3;
    this.basicInfoText4 = basicInfoText4;
    this.basicInfoText5 = basicInfoText5;
    this.basicInfoText6 = basicInfoText6;
    this.basicInfoText7 = basicInfoText7;
    this.basicInfoText8 = basicInfoText8;
    this.basicInfoText9 = basicInfoText9;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout_ attributes on the XML root are not
   * turned into layout params until the view is added somewhere.
   */
  @NonNull
  public static FooterBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build layout params for the root, and always passes
    // false for attach. Attaching is done by hand below, so bind receives the inflated root itself
    // rather than parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.footer_basic_info, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same string-sorted order as the fields, and that order decides which id
    // is reported. If both basicInfoText2 and basicInfoText10 are missing, basicInfoText10 is
    // checked first and named in the exception.
    missingId: {
      id = R.id.basicInfoText1;
      // findChildViewById takes its result type from the variable. A view with this id that is not
      // a TextView therefore throws ClassCastException here rather than the NullPointerException
      // below.
      TextView basicInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText1 == null) {
        break missingId;
      }

      id = R.id.basicInfoText10;
      TextView basicInfoText10 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText10 == null) {
        break missingId;
      }

      id = R.id.basicInfoText11;
      TextView basicInfoText11 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText11 == null) {
        break missingId;
      }

      id = R.id.basicInfoText12;
      TextView basicInfoText12 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText12 == null) {
        break missingId;
      }

      id = R.id.basicInfoText13;
      TextView basicInfoText13 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText13 == null) {
        break missingId;
      }

      id = R.id.basicInfoText14;
      TextView basicInfoText14 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText14 == null) {
        break missingId;
      }

      id = R.id.basicInfoText15;
      TextView basicInfoText15 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText15 == null) {
        break missingId;
      }

      id = R.id.basicInfoText16;
      TextView basicInfoText16 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText16 == null) {
        break missingId;
      }

      id = R.id.basicInfoText17;
      TextView basicInfoText17 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText17 == null) {
        break missingId;
      }

      id = R.id.basicInfoText18;
      TextView basicInfoText18 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText18 == null) {
        break missingId;
      }

      id = R.id.basicInfoText19;
      TextView basicInfoText19 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText19 == null) {
        break missingId;
      }

      id = R.id.basicInfoText2;
      TextView basicInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText2 == null) {
        break missingId;
      }

      id = R.id.basicInfoText20;
      TextView basicInfoText20 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText20 == null) {
        break missingId;
      }

      id = R.id.basicInfoText3;
      TextView basicInfoText3 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText3 == null) {
        break missingId;
      }

      id = R.id.basicInfoText4;
      TextView basicInfoText4 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText4 == null) {
        break missingId;
      }

      id = R.id.basicInfoText5;
      TextView basicInfoText5 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText5 == null) {
        break missingId;
      }

      id = R.id.basicInfoText6;
      TextView basicInfoText6 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText6 == null) {
        break missingId;
      }

      id = R.id.basicInfoText7;
      TextView basicInfoText7 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText7 == null) {
        break missingId;
      }

      id = R.id.basicInfoText8;
      TextView basicInfoText8 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText8 == null) {
        break missingId;
      }

      id = R.id.basicInfoText9;
      TextView basicInfoText9 = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoText9 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast to LinearLayout is the last check
      // and throws if the root is some other view.
      return new FooterBasicInfoBinding((LinearLayout) rootView, basicInfoText1, basicInfoText10,
          basicInfoText11, basicInfoText12, basicInfoText13, basicInfoText14, basicInfoText15,
          basicInfoText16, basicInfoText17, basicInfoText18, basicInfoText19, basicInfoText2,
          basicInfoText20, basicInfoText3, basicInfoText4, basicInfoText5, basicInfoText6,
          basicInfoText7, basicInfoText8, basicInfoText9);
    }
    // id still holds the last value assigned before the break, which is the first missing one.
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind with this exception, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
