/*
 * Binds a product item layout: a LinearLayout root, a LinearLayout click area, an item image,
 * price and status TextViews, and a ProgressBar with two progress TextViews and a progressLayout
 * LinearLayout. Both inflate overloads load the same layout and end in bind. bind finds all nine
 * children before it builds the instance. If a single child is absent bind throws, so a caller
 * never gets a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for vh_product_funding.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductFundingBinding implements ViewBinding {
  /**
   * Kept beside the children so getRoot returns the exact view that bind received.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subPriceText;

  public VhProductFundingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickArea,
      @NonNull ImageView imgItem, @NonNull TextView priceText, @NonNull ProgressBar progressBar,
      @NonNull TextView progressLabel, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressText, @NonNull TextView statusText,
      @NonNull TextView subPriceText) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.imgItem = imgItem;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.statusText = statusText;
    this.subPriceText = subPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductFundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root rather than parent, and bind needs
    // the root as its argument.
    View root = inflater.inflate(R.layout.vh_product_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductFundingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, from clickArea through subPriceText. If both priceText and
    // statusText were missing, only priceText would be reported, because the break comes at the
    // first null.
    missingId: {
      id = R.id.clickArea;
      LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subPriceText;
      TextView subPriceText = ViewBindings.findChildViewById(rootView, id);
      if (subPriceText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child was found. A root of another type
      // throws ClassCastException here.
      return new VhProductFundingBinding((LinearLayout) rootView, clickArea, imgItem, priceText,
          progressBar, progressLabel, progressLayout, progressText, statusText, subPriceText);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
