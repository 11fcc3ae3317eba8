/*
 * Binds vh_live_broadcast_product to 21 typed child fields plus the root. inflate never attaches
 * while inflating; if asked, it adds the root to parent itself, so bind sees the layout root
 * either way. bind resolves each child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. Otherwise it casts the root to ConstraintLayout and calls
 * the constructor with the views in the order of its parameters.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhLiveBroadcastProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView channelLogoImageView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so toggling it affects more than one child at once.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final TextView liveLabelTextView;

  /**
   * Found anywhere under rootView, since findViewById searches the whole tree; its own children
   * could be looked up from rootView directly as well.
   */
  @NonNull
  public final ConstraintLayout originPriceLayout;

  @NonNull
  public final TextView originPriceTextView;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final ResponsiveImageView previewFullScreen;

  @NonNull
  public final AppCompatImageView previewImageView;

  @NonNull
  public final ResponsiveImageView previewPlay;

  @NonNull
  public final RelativeLayout previewRelativeLayout;

  @NonNull
  public final ResponsiveImageView previewSound;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeTextView;

  /**
   * Stores references only and does no checks, and being private it is reached only through bind.
   * Several parameters share a type (TextView, ResponsiveImageView, AppCompatImageView,
   * ExcludeFontPaddingTextView), so the argument order in bind must match this list exactly. A
   * swap compiles but binds the wrong view.
   */
  private VhLiveBroadcastProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull ImageView channelLogoImageView,
      @NonNull Group discountGroup, @NonNull TextView discountTextView,
      @NonNull ExoPlayerView exoPlayerView, @NonNull ProductUnitFlagView flagContainer,
      @NonNull TextView liveLabelTextView, @NonNull ConstraintLayout originPriceLayout,
      @NonNull TextView originPriceTextView, @NonNull CardView playerCardView,
      @NonNull ResponsiveImageView previewFullScreen, @NonNull AppCompatImageView previewImageView,
      @NonNull ResponsiveImageView previewPlay, @NonNull RelativeLayout previewRelativeLayout,
      @NonNull ResponsiveImageView previewSound,
      @NonNull ExcludeFontPaddingTextView priceTextView,
      @NonNull ExcludeFontPaddingTextView priceUnitTextView,
      @NonNull TextView productTitleTextView, @NonNull AppCompatImageView thumbnailImageView,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.channelLogoImageView = channelLogoImageView;
    this.discountGroup = discountGroup;
    this.discountTextView = discountTextView;
    this.exoPlayerView = exoPlayerView;
    this.flagContainer = flagContainer;
    this.liveLabelTextView = liveLabelTextView;
    this.originPriceLayout = originPriceLayout;
    this.originPriceTextView = originPriceTextView;
    this.playerCardView = playerCardView;
    this.previewFullScreen = previewFullScreen;
    this.previewImageView = previewImageView;
    this.previewPlay = previewPlay;
    this.previewRelativeLayout = previewRelativeLayout;
    this.previewSound = previewSound;
    this.priceTextView = priceTextView;
    this.priceUnitTextView = priceUnitTextView;
    this.productTitleTextView = productTitleTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.timeLayout = timeLayout;
    this.timeTextView = timeTextView;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveBroadcastProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveBroadcastProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_live_broadcast_product, parent, false);
    // Attaching here rather than through inflate keeps the return value the layout root. A true
    // flag with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveBroadcastProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 21 lookups share one exit: any null breaks to the code after the block, with id holding
    // the failed id.
    missingId: {
      // The order of these steps decides which id is reported when several are absent: the first
      // in this sequence wins, so cartIcon is named before timeTextView.
      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.channelLogoImageView;
      ImageView channelLogoImageView = rootView.findViewById(id);
      if (channelLogoImageView == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      Group discountGroup = rootView.findViewById(id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = rootView.findViewById(id);
      if (discountTextView == null) {
        break missingId;
      }

      // findViewById casts generically to the variable's type, so a view with this id but another
      // class throws ClassCastException at this assignment rather than returning null.
      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = rootView.findViewById(id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.liveLabelTextView;
      TextView liveLabelTextView = rootView.findViewById(id);
      if (liveLabelTextView == null) {
        break missingId;
      }

      id = R.id.originPriceLayout;
      ConstraintLayout originPriceLayout = rootView.findViewById(id);
      if (originPriceLayout == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      TextView originPriceTextView = rootView.findViewById(id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = rootView.findViewById(id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.previewFullScreen;
      ResponsiveImageView previewFullScreen = rootView.findViewById(id);
      if (previewFullScreen == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      AppCompatImageView previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.previewPlay;
      ResponsiveImageView previewPlay = rootView.findViewById(id);
      if (previewPlay == null) {
        break missingId;
      }

      id = R.id.previewRelativeLayout;
      RelativeLayout previewRelativeLayout = rootView.findViewById(id);
      if (previewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.previewSound;
      ResponsiveImageView previewSound = rootView.findViewById(id);
      if (previewSound == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      ExcludeFontPaddingTextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.priceUnitTextView;
      ExcludeFontPaddingTextView priceUnitTextView = rootView.findViewById(id);
      if (priceUnitTextView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      TextView productTitleTextView = rootView.findViewById(id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      AppCompatImageView thumbnailImageView = rootView.findViewById(id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-id message.
      return new VhLiveBroadcastProductBinding((ConstraintLayout) rootView, cartIcon,
          channelLogoImageView, discountGroup, discountTextView, exoPlayerView, flagContainer,
          liveLabelTextView, originPriceLayout, originPriceTextView, playerCardView,
          previewFullScreen, previewImageView, previewPlay, previewRelativeLayout, previewSound,
          priceTextView, priceUnitTextView, productTitleTextView, thumbnailImageView, timeLayout,
          timeTextView);
    }
    // getResourceName gives the full name with package, type and entry, for example ending in
    // id/timeTextView when only the last lookup failed. It throws if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException for every missing child, whichever view it is, so
    // callers that catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
