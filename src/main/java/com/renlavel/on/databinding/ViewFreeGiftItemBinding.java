/*
 * Binds a free gift item: a LinearLayout root holding a dotted line, two images and a text view.
 * bind resolves the four children by id in declaration order and throws on the first one that is
 * missing. inflate feeds a freshly inflated root into bind. Callers then read the public final
 * fields directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_free_gift_item.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewFreeGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View, so no particular widget subclass is required for this id.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final ImageView imageFreeGift;

  @NonNull
  public final ImageView imageSoldOutFreeGift;

  @NonNull
  public final TextView textFreeGift;

  private ViewFreeGiftItemBinding(@NonNull LinearLayout rootView, @NonNull View dottedLine,
      @NonNull ImageView imageFreeGift, @NonNull ImageView imageSoldOutFreeGift,
      @NonNull TextView textFreeGift) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.imageFreeGift = imageFreeGift;
    this.imageSoldOutFreeGift = imageSoldOutFreeGift;
    this.textFreeGift = textFreeGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_free_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both
      // dottedLine and textFreeGift absent, the exception names dottedLine, because the first
      // break ends the block.
      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.imageFreeGift;
      ImageView imageFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (imageFreeGift == null) {
        break missingId;
      }

      id = R.id.imageSoldOutFreeGift;
      ImageView imageSoldOutFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (imageSoldOutFreeGift == null) {
        break missingId;
      }

      id = R.id.textFreeGift;
      TextView textFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (textFreeGift == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is unchecked, so any other class fails here with
      // ClassCastException.
      return new ViewFreeGiftItemBinding((LinearLayout) rootView, dottedLine, imageFreeGift,
          imageSoldOutFreeGift, textFreeGift);
    }
    // Converts the id left by the failed lookup into its package:id/name form for the message. An
    // id that is unknown to the resources throws here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
