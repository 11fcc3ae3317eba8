/*
 * Wraps the inflated content_product_store_pick_type_list_5item layout and holds typed references
 * to its image, two LinearLayout content groups and four ExcludeFontPaddingTextView text views, so
 * callers reach them without repeated lookups. Either inflate overload leads into bind. bind
 * resolves every view once, in a fixed order, and either returns a fully populated instance or
 * throws naming the first absent id. All fields are final and set only by the private constructor,
 * so a returned instance never holds a null view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ContentProductStorePickTypeList5itemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView img5Item;

  /**
   * Refers to the same object as the root, not to a child; bind fills it with the cast root view.
   */
  @NonNull
  public final ConstraintLayout ll5Item;

  @NonNull
  public final LinearLayout llHighlight5Content;

  @NonNull
  public final LinearLayout llNormal5Content;

  @NonNull
  public final ExcludeFontPaddingTextView tvItem5Name;

  @NonNull
  public final ExcludeFontPaddingTextView tvItem5OriginPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItem5Percent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItem5Price;

  private ContentProductStorePickTypeList5itemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView img5Item, @NonNull ConstraintLayout ll5Item,
      @NonNull LinearLayout llHighlight5Content, @NonNull LinearLayout llNormal5Content,
      @NonNull ExcludeFontPaddingTextView tvItem5Name,
      @NonNull ExcludeFontPaddingTextView tvItem5OriginPrice,
      @NonNull ExcludeFontPaddingTextView tvItem5Percent,
      @NonNull ExcludeFontPaddingTextView tvItem5Price) {
    this.rootView = rootView;
    this.img5Item = img5Item;
    this.ll5Item = ll5Item;
    this.llHighlight5Content = llHighlight5Content;
    this.llNormal5Content = llNormal5Content;
    this.tvItem5Name = tvItem5Name;
    this.tvItem5OriginPrice = tvItem5OriginPrice;
    this.tvItem5Percent = tvItem5Percent;
    this.tvItem5Price = tvItem5Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductStorePickTypeList5itemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductStorePickTypeList5itemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of the parent,
    // which is what bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.content_product_store_pick_type_list_5item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductStorePickTypeList5itemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break out of this labelled block skips the return. Reaching the code after the block
    // therefore means a lookup failed, and id holds that view's id.
    missingId: {
      id = R.id.img5Item;
      ResponsiveImageView img5Item = rootView.findViewById(id);
      if (img5Item == null) {
        break missingId;
      }

      // The root itself serves as ll5Item. If the layout's root is not a ConstraintLayout, this
      // cast throws ClassCastException instead of the missing-view error, and only after img5Item
      // was found.
      ConstraintLayout ll5Item = (ConstraintLayout) rootView;

      id = R.id.llHighlight5Content;
      LinearLayout llHighlight5Content = rootView.findViewById(id);
      if (llHighlight5Content == null) {
        break missingId;
      }

      id = R.id.llNormal5Content;
      LinearLayout llNormal5Content = rootView.findViewById(id);
      if (llNormal5Content == null) {
        break missingId;
      }

      id = R.id.tvItem5Name;
      ExcludeFontPaddingTextView tvItem5Name = rootView.findViewById(id);
      if (tvItem5Name == null) {
        break missingId;
      }

      id = R.id.tvItem5OriginPrice;
      ExcludeFontPaddingTextView tvItem5OriginPrice = rootView.findViewById(id);
      if (tvItem5OriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItem5Percent;
      ExcludeFontPaddingTextView tvItem5Percent = rootView.findViewById(id);
      if (tvItem5Percent == null) {
        break missingId;
      }

      id = R.id.tvItem5Price;
      ExcludeFontPaddingTextView tvItem5Price = rootView.findViewById(id);
      if (tvItem5Price == null) {
        break missingId;
      }

      return new ContentProductStorePickTypeList5itemBinding((ConstraintLayout) rootView, img5Item,
          ll5Item, llHighlight5Content, llNormal5Content, tvItem5Name, tvItem5OriginPrice,
          tvItem5Percent, tvItem5Price);
    }
    // Example: if img5Item is found but llHighlight5Content is not, id still equals
    // R.id.llHighlight5Content here. getResourceName yields that entry in package:type/entry form
    // for the message, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
