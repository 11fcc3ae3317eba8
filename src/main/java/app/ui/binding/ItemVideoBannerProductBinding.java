/*
 * Wraps the video banner product item layout in a binding that holds its LinearLayout root, one
 * image, one nested LinearLayout and six text views. Callers get an instance from inflate, which
 * inflates, optionally attaches, then calls bind, or they call bind on a view they already have.
 * bind looks up every required child by id before it calls the constructor. A binding returned
 * from bind therefore has no null view field; a missing child aborts with a named exception
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for item_video_banner_product.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemVideoBannerProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutOriginPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRentalPrefix;

  @NonNull
  public final TextView tvSalePercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no checks. Only bind makes sure that none of them is
   * null.
   */
  public ItemVideoBannerProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull LinearLayout layoutOriginPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvRentalPrefix,
      @NonNull TextView tvSalePercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutOriginPrice = layoutOriginPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRentalPrefix = tvRentalPrefix;
    this.tvSalePercent = tvSalePercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBannerProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBannerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching.
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_banner_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBannerProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order and stop at the first null, leaving id set to that view's id.
    // For example, if tvPriceUnit and tvTitle were both absent, the break would come at
    // tvPriceUnit, id would hold R.id.tvPriceUnit, and only that name would be reported. tvTitle
    // would never be checked.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      LinearLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvRentalPrefix;
      TextView tvRentalPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalPrefix == null) {
        break missingId;
      }

      id = R.id.tvSalePercent;
      TextView tvSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoBannerProductBinding((LinearLayout) rootView, imgItem, layoutOriginPrice,
          tvOriginPrice, tvPrice, tvPriceUnit, tvRentalPrefix, tvSalePercent, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, ending in "id/" and the entry
    // name, for the message. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
