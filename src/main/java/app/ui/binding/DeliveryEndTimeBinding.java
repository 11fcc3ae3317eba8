/*
 * Binds the views of the vh_delivery_end_time layout, a ConstraintLayout root holding two
 * ImageViews and one ExcludeFontPaddingTextView. inflate creates the tree from the layout and
 * passes it to bind. bind finds each child in a fixed order and builds the holder only once all
 * three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DeliveryEndTimeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imgView;

  public final ExcludeFontPaddingTextView textView;

  public final ImageView truckImgView;

  public DeliveryEndTimeBinding(ConstraintLayout rootView, ImageView imgView,
      ExcludeFontPaddingTextView textView, ImageView truckImgView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.textView = textView;
    this.truckImgView = truckImgView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliveryEndTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params. Attaching is a separate step, so bind always
    // sees the root as inflated, and that step requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_delivery_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryEndTimeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names imgView first.
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.textView;
      ExcludeFontPaddingTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.truckImgView;
      ImageView truckImgView = ViewBindings.findChildViewById(rootView, id);
      if (truckImgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeliveryEndTimeBinding((ConstraintLayout) rootView, imgView, textView,
          truckImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
