/*
 * Inflates or wraps the vh_recent_product_one layout and hands back its LinearLayout root with one
 * image and four text views. Both inflate overloads lead into bind, which searches the five
 * children in field order. It returns a binding only when all are present, and otherwise throws
 * NullPointerException with the resource name of the first absent id.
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
 * Binding for vh_recent_product_one.xml: a LinearLayout root and the views its callers read.
 */
public final class RecentProductOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountPercentTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView title;

  public RecentProductOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountPercentTextView, @NonNull ImageView image, @NonNull TextView price,
      @NonNull TextView priceUnit, @NonNull TextView title) {
    this.rootView = rootView;
    this.discountPercentTextView = discountPercentTextView;
    this.image = image;
    this.price = price;
    this.priceUnit = priceUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentProductOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item view itself; the optional addView
    // below then attaches it, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.vh_recent_product_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null stops the chain, so views after a missing one are never searched and cannot
      // be reported in the same message.
      id = R.id.discountPercentTextView;
      TextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting only after every lookup means a non-LinearLayout root fails with
      // ClassCastException, not with the missing-view message.
      return new RecentProductOneBinding((LinearLayout) rootView, discountPercentTextView, image,
          price, priceUnit, title);
    }
    // With price missing, id still holds R.id.price here, so the message names price even though
    // discountPercentTextView and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
