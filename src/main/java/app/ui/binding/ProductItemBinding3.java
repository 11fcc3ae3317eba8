/*
 * Binds a product item whose ConstraintLayout root holds fifteen required children: a
 * LottieAnimationView, an ImageView, a Group, a plain View, an ExoPlayerView, a
 * ProductUnitFlagView, two ConstraintLayouts and seven text views. There is only bind, so the
 * caller supplies an already inflated tree. bind looks up the children in the same alphabetical
 * order as the fields, and either returns the binding or throws, naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class ProductItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final ImageView channelLogoImageView;

  /**
   * discountGroup is a constraint Group, found by ID like any other child, and it is just as
   * required as the visible views.
   */
  @NonNull
  public final Group discountGroup;

  @NonNull
  public final ExcludeFontPaddingTextView discountTextView;

  /**
   * divider is typed as plain View, so its lookup accepts a child of any view class with that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  @NonNull
  public final ProductUnitFlagView extraFlagContainer;

  @NonNull
  public final TextView liveLabelTextView;

  @NonNull
  public final ConstraintLayout originPriceLayout;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitTextView;

  @NonNull
  public final ExcludeFontPaddingTextView productTitleTextView;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeTextView;

  /**
   * All sixteen views are taken by position; originPriceTextView, priceTextView, priceUnitTextView
   * and productTitleTextView share one type, so swapping any two of them still compiles but binds
   * the wrong view.
   */
  public ProductItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cartAnimationView, @NonNull ImageView channelLogoImageView,
      @NonNull Group discountGroup, @NonNull ExcludeFontPaddingTextView discountTextView,
      @NonNull View divider, @NonNull ExoPlayerView exoPlayerView,
      @NonNull ProductUnitFlagView extraFlagContainer, @NonNull TextView liveLabelTextView,
      @NonNull ConstraintLayout originPriceLayout,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ExcludeFontPaddingTextView priceTextView,
      @NonNull ExcludeFontPaddingTextView priceUnitTextView,
      @NonNull ExcludeFontPaddingTextView productTitleTextView,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cartAnimationView = cartAnimationView;
    this.channelLogoImageView = channelLogoImageView;
    this.discountGroup = discountGroup;
    this.discountTextView = discountTextView;
    this.divider = divider;
    this.exoPlayerView = exoPlayerView;
    this.extraFlagContainer = extraFlagContainer;
    this.liveLabelTextView = liveLabelTextView;
    this.originPriceLayout = originPriceLayout;
    this.originPriceTextView = originPriceTextView;
    this.priceTextView = priceTextView;
    this.priceUnitTextView = priceUnitTextView;
    this.productTitleTextView = productTitleTextView;
    this.timeLayout = timeLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding3 bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the throw after the block can report it by name.
    int id;
    missingId: {
      // The generic lookup result is assigned straight to the field type, so a child with the
      // right ID but an incompatible class fails with ClassCastException, not with the
      // missing-view error.
      id = R.id.cartAnimationView;
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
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

      id = R.id.discountTextView;
      ExcludeFontPaddingTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.extraFlagContainer;
      ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      id = R.id.liveLabelTextView;
      TextView liveLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelTextView == null) {
        break missingId;
      }

      id = R.id.originPriceLayout;
      ConstraintLayout originPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (originPriceLayout == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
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

      id = R.id.productTitleTextView;
      ExcludeFontPaddingTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // timeTextView is the last lookup, so reaching the constructor call below means all fifteen
      // children were found.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout, after
      // every child lookup has already passed.
      return new ProductItemBinding3((ConstraintLayout) rootView, cartAnimationView,
          channelLogoImageView, discountGroup, discountTextView, divider, exoPlayerView,
          extraFlagContainer, liveLabelTextView, originPriceLayout, originPriceTextView,
          priceTextView, priceUnitTextView, productTitleTextView, timeLayout, timeTextView);
    }
    // Example: if discountGroup is missing, the lookups for cartAnimationView and
    // channelLogoImageView succeed, the third check breaks out, and the message ends with the
    // resource name of discountGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
