/*
 * Binds the views of layout item_pd_delivery_expanded_extra_fee_info: an ImageView and two
 * CharWrapTextViews under a ConstraintLayout root. Both inflate overloads end in bind, which
 * verifies the three children in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class DeliveryExpandedExtraFeeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDottedLine;

  @NonNull
  public final CharWrapTextView tvExpandedExtraFeeInfo;

  @NonNull
  public final CharWrapTextView tvExpandedExtraFeeText;

  public DeliveryExpandedExtraFeeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDottedLine, @NonNull CharWrapTextView tvExpandedExtraFeeInfo,
      @NonNull CharWrapTextView tvExpandedExtraFeeText) {
    this.rootView = rootView;
    this.ivDottedLine = ivDottedLine;
    this.tvExpandedExtraFeeInfo = tvExpandedExtraFeeInfo;
    this.tvExpandedExtraFeeText = tvExpandedExtraFeeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryExpandedExtraFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_width and layout_height are dropped until it is added somewhere. Passing
    // attachToParent as false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryExpandedExtraFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pd_delivery_expanded_extra_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryExpandedExtraFeeInfoBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    // The three ids are checked in this order. For example, if ivDottedLine exists but
    // tvExpandedExtraFeeInfo does not, the block breaks with id set to
    // R.id.tvExpandedExtraFeeInfo, and tvExpandedExtraFeeText is never looked up.
    missingId: {
      id = R.id.ivDottedLine;
      ImageView ivDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.tvExpandedExtraFeeInfo;
      CharWrapTextView tvExpandedExtraFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedExtraFeeInfo == null) {
        break missingId;
      }

      id = R.id.tvExpandedExtraFeeText;
      CharWrapTextView tvExpandedExtraFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedExtraFeeText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new DeliveryExpandedExtraFeeInfoBinding((ConstraintLayout) rootView, ivDottedLine,
          tvExpandedExtraFeeInfo, tvExpandedExtraFeeText);
    }
    // Resources.getResourceName gives the package:type/entry form of the id, and that form is used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
