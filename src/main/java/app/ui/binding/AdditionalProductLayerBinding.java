/*
 * Gives typed access to the views of the additional product layer. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and builds the binding only when
 * all are found; otherwise it throws with the name of the first missing id. The collapse section
 * is wrapped in a nested CollapsedButtonBinding built from the view found under its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for additional_product_layer.xml: a RelativeLayout root and the views its callers read.
 */
public final class AdditionalProductLayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding built from the included collapse view rather than a plain view, so its
   * children are reached through this object.
   */
  @NonNull
  public final CollapsedButtonBinding collapseLayout;

  @NonNull
  public final View dimView;

  @NonNull
  public final RecyclerView optionRecycler;

  @NonNull
  public final TextView titleText;

  public AdditionalProductLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsedButtonBinding collapseLayout, @NonNull View dimView,
      @NonNull RecyclerView optionRecycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collapseLayout = collapseLayout;
    this.dimView = dimView;
    this.optionRecycler = optionRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalProductLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalProductLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view, while the parent
    // still shapes its layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.additional_product_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalProductLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.collapseLayout;
      View collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes here, before dimView and the later ids are
      // looked up.
      CollapsedButtonBinding binding_collapseLayout = CollapsedButtonBinding.bind(collapseLayout);

      id = R.id.dimView;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.optionRecycler;
      RecyclerView optionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not with the
      // missing-id message.
      return new AdditionalProductLayerBinding((RelativeLayout) rootView, binding_collapseLayout,
          dimView, optionRecycler, titleText);
    }
    // For a layout lacking dimView, getResourceName returns the full package:id/dimView form that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
