/*
 * Wraps the inflated view_main_header layout in an object whose final fields point at its child
 * views. Both inflate overloads inflate the layout, optionally add it to a parent, and then hand
 * the root to bind. bind looks up every child by id in a fixed order and treats the root itself as
 * mainHeaderView. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Once built, the binding holds no other state and its
 * references never change.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Instances come only from bind, so every public field refers to a view in the tree under
 * getRoot().
 */
public final class ViewMainHeaderBinding implements ViewBinding {
  /**
   * Also stored as mainHeaderView; getRoot() returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView cartCount;

  @NonNull
  public final ImageView cartIcon;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View headerBottomDivider;

  @NonNull
  public final ImageView headerSearchIcon;

  @NonNull
  public final ImageView headerSearchImageView;

  @NonNull
  public final ExcludeFontPaddingTextView headerSearchText;

  @NonNull
  public final RelativeLayout headerSubInfoContainer;

  @NonNull
  public final FrameLayout mainCartBox;

  @NonNull
  public final LottieAnimationView mainEventHeader;

  @NonNull
  public final LottieAnimationView mainHeaderBgLottieView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout mainHeaderView;

  @NonNull
  public final RelativeLayout mainHeaderViewBottom;

  @NonNull
  public final FrameLayout mainHeaderViewTop;

  @NonNull
  public final RelativeLayout mainHeaderViewTopContent;

  @NonNull
  public final ImageView mainLogoImage;

  @NonNull
  public final RelativeLayout mainLogoImageContainer;

  @NonNull
  public final LottieAnimationView mainLogoLottieView;

  @NonNull
  public final ImageView mallMoveSideDownArrow;

  @NonNull
  public final RelativeLayout mallMoveSideDownArrowBox;

  @NonNull
  public final ImageView subLogoImage;

  @NonNull
  public final ImageView subTextArrow;

  @NonNull
  public final RelativeLayout subTextBox;

  @NonNull
  public final TextView topSubText;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of the stored
   * references is null even though nothing here checks them.
   */
  private ViewMainHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ExcludeFontPaddingTextView cartCount, @NonNull ImageView cartIcon,
      @NonNull View headerBottomDivider, @NonNull ImageView headerSearchIcon,
      @NonNull ImageView headerSearchImageView, @NonNull ExcludeFontPaddingTextView headerSearchText,
      @NonNull RelativeLayout headerSubInfoContainer, @NonNull FrameLayout mainCartBox,
      @NonNull LottieAnimationView mainEventHeader, @NonNull LottieAnimationView mainHeaderBgLottieView,
      @NonNull RelativeLayout mainHeaderView, @NonNull RelativeLayout mainHeaderViewBottom,
      @NonNull FrameLayout mainHeaderViewTop,
      @NonNull RelativeLayout mainHeaderViewTopContent, @NonNull ImageView mainLogoImage,
      @NonNull RelativeLayout mainLogoImageContainer,
      @NonNull LottieAnimationView mainLogoLottieView, @NonNull ImageView mallMoveSideDownArrow,
      @NonNull RelativeLayout mallMoveSideDownArrowBox, @NonNull ImageView subLogoImage,
      @NonNull ImageView subTextArrow, @NonNull RelativeLayout subTextBox,
      @NonNull TextView topSubText) {
    this.rootView = rootView;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.headerBottomDivider = headerBottomDivider;
    this.headerSearchIcon = headerSearchIcon;
    this.headerSearchImageView = headerSearchImageView;
    this.headerSearchText = headerSearchText;
    this.headerSubInfoContainer = headerSubInfoContainer;
    this.mainCartBox = mainCartBox;
    this.mainEventHeader = mainEventHeader;
    this.mainHeaderBgLottieView = mainHeaderBgLottieView;
    this.mainHeaderView = mainHeaderView;
    this.mainHeaderViewBottom = mainHeaderViewBottom;
    this.mainHeaderViewTop = mainHeaderViewTop;
    this.mainHeaderViewTopContent = mainHeaderViewTopContent;
    this.mainLogoImage = mainLogoImage;
    this.mainLogoImageContainer = mainLogoImageContainer;
    this.mainLogoLottieView = mainLogoLottieView;
    this.mallMoveSideDownArrow = mallMoveSideDownArrow;
    this.mallMoveSideDownArrowBox = mallMoveSideDownArrowBox;
    this.subLogoImage = subLogoImage;
    this.subTextArrow = subTextArrow;
    this.subTextBox = subTextBox;
    this.topSubText = topSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to turn the root's layout_ attributes into
   * layout params.
   */
  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching. The parent only
    // supplies layout params, and adding the view separately keeps root as the inflated view.
    // Inflating with attach true would return the parent, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.view_main_header, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, parent.addView
    // throws NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere; the lookups
   * run in declaration order and stop at the first miss.
   */
  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // break missingId skips the return at the end of the block and lands on the throw, with id
    // still holding the failed lookup. For example, if cartCount and cartIcon are found but
    // headerBottomDivider is not, id equals R.id.headerBottomDivider when control leaves.
    missingId: {
      id = R.id.cartCount;
      // findViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException instead of the missing-view error.
      ExcludeFontPaddingTextView cartCount = rootView.findViewById(id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      ImageView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.headerBottomDivider;
      View headerBottomDivider = rootView.findViewById(id);
      if (headerBottomDivider == null) {
        break missingId;
      }

      id = R.id.headerSearchIcon;
      ImageView headerSearchIcon = rootView.findViewById(id);
      if (headerSearchIcon == null) {
        break missingId;
      }

      id = R.id.headerSearchImageView;
      ImageView headerSearchImageView = rootView.findViewById(id);
      if (headerSearchImageView == null) {
        break missingId;
      }

      id = R.id.headerSearchText;
      ExcludeFontPaddingTextView headerSearchText = rootView.findViewById(id);
      if (headerSearchText == null) {
        break missingId;
      }

      id = R.id.headerSubInfoContainer;
      RelativeLayout headerSubInfoContainer = rootView.findViewById(id);
      if (headerSubInfoContainer == null) {
        break missingId;
      }

      id = R.id.mainCartBox;
      FrameLayout mainCartBox = rootView.findViewById(id);
      if (mainCartBox == null) {
        break missingId;
      }

      id = R.id.mainEventHeader;
      LottieAnimationView mainEventHeader = rootView.findViewById(id);
      if (mainEventHeader == null) {
        break missingId;
      }

      id = R.id.mainHeaderBgLottieView;
      LottieAnimationView mainHeaderBgLottieView = rootView.findViewById(id);
      if (mainHeaderBgLottieView == null) {
        break missingId;
      }

      // The root is cast, not searched, and id is not updated, so a root that is not a
      // RelativeLayout raises ClassCastException and is never reported as missing.
      RelativeLayout mainHeaderView = (RelativeLayout) rootView;

      id = R.id.mainHeaderViewBottom;
      RelativeLayout mainHeaderViewBottom = rootView.findViewById(id);
      if (mainHeaderViewBottom == null) {
        break missingId;
      }

      id = R.id.mainHeaderViewTop;
      FrameLayout mainHeaderViewTop = rootView.findViewById(id);
      if (mainHeaderViewTop == null) {
        break missingId;
      }

      id = R.id.mainHeaderViewTopContent;
      RelativeLayout mainHeaderViewTopContent = rootView.findViewById(id);
      if (mainHeaderViewTopContent == null) {
        break missingId;
      }

      id = R.id.mainLogoImage;
      ImageView mainLogoImage = rootView.findViewById(id);
      if (mainLogoImage == null) {
        break missingId;
      }

      id = R.id.mainLogoImageContainer;
      RelativeLayout mainLogoImageContainer = rootView.findViewById(id);
      if (mainLogoImageContainer == null) {
        break missingId;
      }

      id = R.id.mainLogoLottieView;
      LottieAnimationView mainLogoLottieView = rootView.findViewById(id);
      if (mainLogoLottieView == null) {
        break missingId;
      }

      id = R.id.mallMoveSideDownArrow;
      ImageView mallMoveSideDownArrow = rootView.findViewById(id);
      if (mallMoveSideDownArrow == null) {
        break missingId;
      }

      id = R.id.mallMoveSideDownArrowBox;
      RelativeLayout mallMoveSideDownArrowBox = rootView.findViewById(id);
      if (mallMoveSideDownArrowBox == null) {
        break missingId;
      }

      id = R.id.subLogoImage;
      ImageView subLogoImage = rootView.findViewById(id);
      if (subLogoImage == null) {
        break missingId;
      }

      id = R.id.subTextArrow;
      ImageView subTextArrow = rootView.findViewById(id);
      if (subTextArrow == null) {
        break missingId;
      }

      id = R.id.subTextBox;
      RelativeLayout subTextBox = rootView.findViewById(id);
      if (subTextBox == null) {
        break missingId;
      }

      id = R.id.topSubText;
      TextView topSubText = rootView.findViewById(id);
      if (topSubText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; rootView and mainHeaderView are passed as
      // the same object.
      return new ViewMainHeaderBinding((RelativeLayout) rootView, cartCount, cartIcon,
          headerBottomDivider, headerSearchIcon, headerSearchImageView, headerSearchText,
          headerSubInfoContainer, mainCartBox, mainEventHeader, mainHeaderBgLottieView,
          mainHeaderView, mainHeaderViewBottom, mainHeaderViewTop, mainHeaderViewTopContent,
          mainLogoImage, mainLogoImageContainer, mainLogoLottieView, mallMoveSideDownArrow,
          mallMoveSideDownArrowBox, subLogoImage, subTextArrow, subTextBox, topSubText);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing topSubText
    // gives a message ending in :id/topSubText.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always surfaces as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
