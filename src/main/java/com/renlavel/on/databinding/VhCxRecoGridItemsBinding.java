/*
 * Wraps the views of R.layout.vh_cx_reco_grid_items in final fields so callers skip repeated
 * lookups. Both inflate overloads build the hierarchy and pass it to bind. bind looks up all
 * seventeen child views and throws a NullPointerException naming the first one that is absent; it
 * can also be called on its own for a view inflated elsewhere. The fields come in parallel sets
 * numbered 1 to 3 (button, video icon, image, text, text layout), plus two line views, and an
 * instance only holds these references without querying the tree again.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhCxRecoGridItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dibsBtn1;

  @NonNull
  public final ImageView dibsBtn2;

  @NonNull
  public final ImageView dibsBtn3;

  @NonNull
  public final ImageView icVideo1;

  @NonNull
  public final ImageView icVideo2;

  @NonNull
  public final ImageView icVideo3;

  @NonNull
  public final ResponsiveImageView image1;

  @NonNull
  public final ResponsiveImageView image2;

  @NonNull
  public final ResponsiveImageView image3;

  @NonNull
  public final ResponsiveImageView line1;

  @NonNull
  public final ResponsiveImageView line2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final LinearLayout textLayout1;

  @NonNull
  public final LinearLayout textLayout2;

  @NonNull
  public final LinearLayout textLayout3;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private VhCxRecoGridItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dibsBtn1, @NonNull ImageView dibsBtn2, @NonNull ImageView dibsBtn3,
      @NonNull ImageView icVideo1, @NonNull ImageView icVideo2, @NonNull ImageView icVideo3,
      @NonNull ResponsiveImageView image1, @NonNull ResponsiveImageView image2,
      @NonNull ResponsiveImageView image3, @NonNull ResponsiveImageView line1,
      @NonNull ResponsiveImageView line2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull LinearLayout textLayout1,
      @NonNull LinearLayout textLayout2, @NonNull LinearLayout textLayout3) {
    this.rootView = rootView;
    this.dibsBtn1 = dibsBtn1;
    this.dibsBtn2 = dibsBtn2;
    this.dibsBtn3 = dibsBtn3;
    this.icVideo1 = icVideo1;
    this.icVideo2 = icVideo2;
    this.icVideo3 = icVideo3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.line1 = line1;
    this.line2 = line2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textLayout1 = textLayout1;
    this.textLayout2 = textLayout2;
    this.textLayout3 = textLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCxRecoGridItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against, so the caller supplies layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCxRecoGridItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vh_cx_reco_grid_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the returned object is the same whether or not
    // the root joined parent.
    return bind(root);
  }

  @NonNull
  public static VhCxRecoGridItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The ids for the buttons, video icons, images and texts are read from com.renlavel.R, while
      // the line and text-layout ids below come from com.renlavel.on.R; each findViewById searches
      // rootView and its descendants.
      id = com.renlavel.R.id.dibsBtn1;
      ImageView dibsBtn1 = rootView.findViewById(id);
      if (dibsBtn1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.dibsBtn2;
      ImageView dibsBtn2 = rootView.findViewById(id);
      if (dibsBtn2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.dibsBtn3;
      ImageView dibsBtn3 = rootView.findViewById(id);
      if (dibsBtn3 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.icVideo1;
      ImageView icVideo1 = rootView.findViewById(id);
      if (icVideo1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.icVideo2;
      ImageView icVideo2 = rootView.findViewById(id);
      if (icVideo2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.icVideo3;
      ImageView icVideo3 = rootView.findViewById(id);
      if (icVideo3 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.image1;
      ResponsiveImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.image2;
      ResponsiveImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.image3;
      ResponsiveImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.line1;
      ResponsiveImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ResponsiveImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textLayout1;
      LinearLayout textLayout1 = rootView.findViewById(id);
      if (textLayout1 == null) {
        break missingId;
      }

      id = R.id.textLayout2;
      LinearLayout textLayout2 = rootView.findViewById(id);
      if (textLayout2 == null) {
        break missingId;
      }

      id = R.id.textLayout3;
      LinearLayout textLayout3 = rootView.findViewById(id);
      if (textLayout3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, after every
      // child check.
      return new VhCxRecoGridItemsBinding((ConstraintLayout) rootView, dibsBtn1, dibsBtn2, dibsBtn3,
          icVideo1, icVideo2, icVideo3, image1, image2, image3, line1, line2, text1, text2, text3,
          textLayout1, textLayout2, textLayout3);
    }
    // id still holds the last id tried, which is the one whose lookup came back null. For example,
    // if image2 is absent, the checks pass dibsBtn1 through image1 and the message names image2
    // only, even if text3 is also missing. getResourceName yields the package:type/entry form and
    // throws Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
