/*
 * Wraps the notice layer popup: a FrameLayout root holding a close image and a layer image, both
 * required. inflate builds the tree from the layout resource and passes it to bind. bind looks
 * both views up below the root and throws, naming the first missing id, or else stores all three
 * views in the final fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for dialog_velrito_notice_layer_popup.xml: a FrameLayout root and the views its callers read.
 */
public final class DialogVelritoNoticeLayerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView layerImageView;

  private DialogVelritoNoticeLayerPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView layerImageView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.layerImageView = layerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelritoNoticeLayerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelritoNoticeLayerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_velrito_notice_layer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelritoNoticeLayerPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeBtn;
      // Both lookups are typed as ImageView. A view with this id of another class throws
      // ClassCastException at this assignment rather than at construction.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This lookup is reached only after closeBtn was found. If both views are absent, the
      // message names closeBtn alone.
      id = R.id.layerImageView;
      ImageView layerImageView = ViewBindings.findChildViewById(rootView, id);
      if (layerImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException after both lookups have already
      // succeeded.
      return new DialogVelritoNoticeLayerPopupBinding((FrameLayout) rootView, closeBtn,
          layerImageView);
    }
    // id holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
