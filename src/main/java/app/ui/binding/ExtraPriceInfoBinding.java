/*
 * Binds layout vh_extra_price_info: a ConstraintLayout root with an ImageView, three
 * ExcludeFontPaddingTextView children, and a plain View kept in viewDivider. inflate creates the
 * tree and calls bind. bind resolves the five children by id in field order and builds the binding
 * only when all of them exist. Callers then reach the views through the public final fields.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ExtraPriceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeliveryEmblem;

  @NonNull
  public final ExcludeFontPaddingTextView tvContentExtraPriceInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvExtraPriceInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvTitleExtraPriceInfo;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewDivider;

  public ExtraPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeliveryEmblem,
      @NonNull ExcludeFontPaddingTextView tvContentExtraPriceInfo,
      @NonNull ExcludeFontPaddingTextView tvExtraPriceInfo,
      @NonNull ExcludeFontPaddingTextView tvTitleExtraPriceInfo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDeliveryEmblem = ivDeliveryEmblem;
    this.tvContentExtraPriceInfo = tvContentExtraPriceInfo;
    this.tvExtraPriceInfo = tvExtraPriceInfo;
    this.tvTitleExtraPriceInfo = tvTitleExtraPriceInfo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_extra_price_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraPriceInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in this order and stop at the first null; id is reassigned before each one, so
    // the error below names that view. Example: if only tvTitleExtraPriceInfo is absent, the first
    // three lookups succeed, the fourth breaks, the message names tvTitleExtraPriceInfo, and
    // viewDivider is never searched.
    missingId: {
      id = R.id.ivDeliveryEmblem;
      ImageView ivDeliveryEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryEmblem == null) {
        break missingId;
      }

      id = R.id.tvContentExtraPriceInfo;
      ExcludeFontPaddingTextView tvContentExtraPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentExtraPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvExtraPriceInfo;
      ExcludeFontPaddingTextView tvExtraPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleExtraPriceInfo;
      ExcludeFontPaddingTextView tvTitleExtraPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExtraPriceInfo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ExtraPriceInfoBinding((ConstraintLayout) rootView, ivDeliveryEmblem,
          tvContentExtraPriceInfo, tvExtraPriceInfo, tvTitleExtraPriceInfo, viewDivider);
    }
    // Reached only after a break; the resource name replaces the raw integer id in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
