/*
 * Wraps the live broadcast product layout in a binding that holds its ConstraintLayout root and
 * seventeen required child views. These cover the player, the preview controls, the images, and
 * the price and discount text. inflate inflates the layout, attaches it if asked, and hands the
 * root to bind. bind resolves each child by id in a fixed order and builds the binding only when
 * all seventeen are found. Callers then work with the public final fields directly, and no field
 * changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binding for vh_live_broadcast_product.xml: a ConstraintLayout root and the views its callers read.
 * LiveBroadcastProductViewHolder binds vh_live_broadcast_product with these field names;
 * VhLiveBroadcastProductBinding binds the same layout with its own.
 */
public final class LiveBroadcastProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartButton;

  @NonNull
  public final ImageView channelLogoImageView;

  /**
   * A ConstraintLayout Group, so setting its visibility also applies to the views it references.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final TextView discountRateTextView;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final ResponsiveImageView previewFullScreen;

  @NonNull
  public final AppCompatImageView previewImageView;

  @NonNull
  public final ResponsiveImageView previewPlay;

  @NonNull
  public final RelativeLayout previewPlayerLayout;

  @NonNull
  public final ResponsiveImageView previewSound;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitTextView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final AppCompatImageView thumbnailImageView;

  @NonNull
  public final TextView timeTextView;

  /**
   * The parameters follow the alphabetical field order, which is the same order bind passes them
   * in. Several of them share a type: four TextView, three ResponsiveImageView, two
   * AppCompatImageView and two ExcludeFontPaddingTextView. Swapping two parameters of the same
   * type still compiles and puts a view into the wrong field.
   */
  public LiveBroadcastProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartButton, @NonNull ImageView channelLogoImageView,
      @NonNull Group discountGroup, @NonNull TextView discountRateTextView,
      @NonNull ExoPlayerView exoPlayerView, @NonNull ProductUnitFlagView flagContainer,
      @NonNull ResponsiveImageView previewFullScreen, @NonNull AppCompatImageView previewImageView,
      @NonNull ResponsiveImageView previewPlay, @NonNull RelativeLayout previewPlayerLayout,
      @NonNull ResponsiveImageView previewSound, @NonNull ExcludeFontPaddingTextView priceTextView,
      @NonNull ExcludeFontPaddingTextView priceUnitTextView, @NonNull TextView productNameTextView,
      @NonNull TextView salePriceTextView, @NonNull AppCompatImageView thumbnailImageView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.channelLogoImageView = channelLogoImageView;
    this.discountGroup = discountGroup;
    this.discountRateTextView = discountRateTextView;
    this.exoPlayerView = exoPlayerView;
    this.flagContainer = flagContainer;
    this.previewFullScreen = previewFullScreen;
    this.previewImageView = previewImageView;
    this.previewPlay = previewPlay;
    this.previewPlayerLayout = previewPlayerLayout;
    this.previewSound = previewSound;
    this.priceTextView = priceTextView;
    this.priceUnitTextView = priceUnitTextView;
    this.productNameTextView = productNameTextView;
    this.salePriceTextView = salePriceTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBroadcastProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBroadcastProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params that match
    // that parent. Attaching is left to addView below, which throws a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.vh_live_broadcast_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBroadcastProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The seventeen lookups run in alphabetical order, from cartButton to timeTextView. Each
    // failure breaks out with id still set to the view that was just tried. For example, if
    // exoPlayerView were missing, the four lookups before it would succeed, the break would happen
    // there, and the twelve lookups after it would be skipped.
    missingId: {
      id = R.id.cartButton;
      // findChildViewById is generic, and its result type comes from this local variable. If a
      // view has this id but a different class, the assignment throws ClassCastException instead
      // of returning null.
      QuickCartIconView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.channelLogoImageView;
      ImageView channelLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoImageView == null) {
        break missingId;
      }

      id = R.id.discountGroup;
      Group discountGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountGroup == null) {
        break missingId;
      }

      id = R.id.discountRateTextView;
      TextView discountRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountRateTextView == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.previewFullScreen;
      ResponsiveImageView previewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (previewFullScreen == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      AppCompatImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.previewPlay;
      ResponsiveImageView previewPlay = ViewBindings.findChildViewById(rootView, id);
      if (previewPlay == null) {
        break missingId;
      }

      id = R.id.previewPlayerLayout;
      RelativeLayout previewPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerLayout == null) {
        break missingId;
      }

      id = R.id.previewSound;
      ResponsiveImageView previewSound = ViewBindings.findChildViewById(rootView, id);
      if (previewSound == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      ExcludeFontPaddingTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.priceUnitTextView;
      ExcludeFontPaddingTextView priceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitTextView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.salePriceTextView;
      TextView salePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      AppCompatImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of any other class throws
      // ClassCastException, and this happens only after every child lookup has already passed.
      return new LiveBroadcastProductBinding((ConstraintLayout) rootView, cartButton,
          channelLogoImageView, discountGroup, discountRateTextView, exoPlayerView, flagContainer,
          previewFullScreen, previewImageView, previewPlay, previewPlayerLayout, previewSound,
          priceTextView, priceUnitTextView, productNameTextView, salePriceTextView,
          thumbnailImageView, timeTextView);
    }
    // The message names the first missing view in the order above. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
