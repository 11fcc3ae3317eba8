/*
 * Gives typed access to the vh_pd_price_v2_promotion_desc layout, a ConstraintLayout root holding
 * two discount text views, an arrow image and a Group. The inflate overloads create the layout and
 * hand its root to bind, which looks up the four children in a fixed order and builds the binding
 * only if all are found. A missing child ends binding with a NullPointerException naming the first
 * view not found, so later views are never checked.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhPdPriceV2PromotionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView discountQuantityAddText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it may
   * show or hide several views at once.
   */
  @NonNull
  public final Group discountQuantityAddTextLayout;

  @NonNull
  public final ImageView discountQuantityArrow;

  @NonNull
  public final ExcludeFontPaddingTextView discountQuantityText;

  /**
   * Private, reached only from bind once all four children are non-null.
   */
  private VhPdPriceV2PromotionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView discountQuantityAddText,
      @NonNull Group discountQuantityAddTextLayout, @NonNull ImageView discountQuantityArrow,
      @NonNull ExcludeFontPaddingTextView discountQuantityText) {
    this.rootView = rootView;
    this.discountQuantityAddText = discountQuantityAddText;
    this.discountQuantityAddTextLayout = discountQuantityAddTextLayout;
    this.discountQuantityArrow = discountQuantityArrow;
    this.discountQuantityText = discountQuantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdPriceV2PromotionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdPriceV2PromotionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; the parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.vh_pd_price_v2_promotion_desc, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdPriceV2PromotionDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; if both the arrow and the text were absent, only the arrow
    // would be reported, as it is checked first.
    missingId: {
      id = R.id.discountQuantityAddText;
      ExcludeFontPaddingTextView discountQuantityAddText = rootView.findViewById(id);
      if (discountQuantityAddText == null) {
        break missingId;
      }

      id = R.id.discountQuantityAddTextLayout;
      // The Group is looked up like any other view, so it must also carry its id in the layout or
      // binding fails.
      Group discountQuantityAddTextLayout = rootView.findViewById(id);
      if (discountQuantityAddTextLayout == null) {
        break missingId;
      }

      id = R.id.discountQuantityArrow;
      ImageView discountQuantityArrow = rootView.findViewById(id);
      if (discountQuantityArrow == null) {
        break missingId;
      }

      id = R.id.discountQuantityText;
      ExcludeFontPaddingTextView discountQuantityText = rootView.findViewById(id);
      if (discountQuantityText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view error.
      return new VhPdPriceV2PromotionDescBinding((ConstraintLayout) rootView,
          discountQuantityAddText, discountQuantityAddTextLayout, discountQuantityArrow,
          discountQuantityText);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
